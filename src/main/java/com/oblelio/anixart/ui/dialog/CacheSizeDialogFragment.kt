/*
 * Shows a dialog where the user picks a cache limit from five fixed megabyte sizes with a slider
 * whose value is an index into cacheSizeOptions. onCreate reads the current limit from the
 * "CACHE_SIZE_VALUE" argument, defaulting to 512. onCreateDialog then inflates the binding, places
 * the slider on that limit's index and attaches a change listener that receives this fragment.
 * showSelectedSize renders a megabyte count as a formatted byte size, so it needs the binding
 * inflated first. The cancel and save buttons get dispatching listeners built with the dialog, and
 * save also receives the binding and this fragment.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogCacheSizeBinding
import com.oblelio.anixart.utils.StorageUtils
import app.ui.dialog.DispatchingClickListener
import app.listeners2.CacheSizeChangeListener
import app.listeners2.DispatchClickListener

class CacheSizeDialogFragment : BaseDialogFragment<DialogCacheSizeBinding>() {

    private var cacheSize: Long = 512L

    companion object {
        // Selectable cache limits in megabytes
        val cacheSizeOptions: List<Long> = listOf(
            128L,
            512L,
            1024L,
            5120L,
            10240L
        )
    }

    fun showSelectedSize(selectedSize: Long) {
        // Megabytes become bytes before formatting, so 1024 is passed as 1073741824.
        binding!!.selectedSize.text = getString(
            R.string.cache_size_selected,
            StorageUtils.formatSize(selectedSize * 1024 * 1024)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
            ?.getLong("CACHE_SIZE_VALUE", 512L)
            ?.let { this.cacheSize = it }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        activity?.layoutInflater?.let {
            binding = DialogCacheSizeBinding.inflate(it)
            builder.setView(binding!!.root)
            builder.setTitle(R.string.cache_size_limit)
            val dialogInstance = builder.create()

            // indexOf gives -1 when the stored limit is not one of the options, for example 2048,
            // and the fallback index 1 shows 512 MB instead.
            val initIndex = cacheSizeOptions
                .indexOf(cacheSize)
                .takeIf { index -> index != -1 } ?: 1

            binding!!
                .cacheSizeSlider
                .apply {
                    value = initIndex.toFloat()
                    addOnChangeListener(CacheSizeChangeListener(this@CacheSizeDialogFragment))
                }
            showSelectedSize(cacheSizeOptions[initIndex])

            binding!!.cancelButton.setOnClickListener(
                DispatchingClickListener(dialogInstance, 11)
            )

            binding!!.saveButton.setOnClickListener(
                DispatchClickListener(binding!!, this, dialogInstance, 1)
            )

            return dialogInstance
        }

        // Reached only without an activity, giving a dialog with no view or title.
        return builder.create()
    }

}
