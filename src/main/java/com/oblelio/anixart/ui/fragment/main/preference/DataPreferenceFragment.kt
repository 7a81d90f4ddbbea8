/*
 * Shows the image cache limit as a row summary, opens CacheSizeDialogFragment with the current
 * value on click, and on a dialog result stores the new value and redraws the summary. The value
 * lives under GLIDE_CACHE_SIZE in megabytes, with 512 used whenever it is unset.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.preference.DataPreferencePresenter
import com.oblelio.anixart.presentation.main.preference.DataPreferenceView
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.CacheSizeDialogFragment
import com.oblelio.anixart.utils.StorageUtils
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Data settings: the image cache limit, in megabytes, that the image loader reads at start.
 */
@AndroidEntryPoint
class DataPreferenceFragment : Hilt_DataPreferenceFragment(), DataPreferenceView,
    BaseDialogFragment.BaseDialogListener {

    @Inject
    lateinit var presenterProvider: Lazy<DataPreferencePresenter>

    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Assigned in onCreatePreferences; showCacheSize before that throws.
     */
    lateinit var cacheSizePreference: Preference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_data, rootKey)
        // Fails at once if the XML has no row with this key.
        cacheSizePreference = findPreference("GLIDE_CACHE_SIZE")!!
        showCacheSize()
        cacheSizePreference.setOnPreferenceClickListener {
            CacheSizeDialogFragment().apply {
                // The dialog starts from the stored value, or 512 when nothing is stored yet.
                arguments = Bundle().apply { putLong("CACHE_SIZE_VALUE", cacheSize()) }
            }.show(childFragmentManager, "CACHE_SIZE_DIALOG")
            // Returning true marks the click as handled.
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.titleView.text = getString(R.string.preference_data)
        binding.backButton.setOnClickListener(SwitchClickListener(this, 29))
        return binding.root
    }

    override fun onDialogResult(data: Intent, tag: String?, action: String): Boolean {
        // Any action is accepted; if the extra is missing 512 is stored, and apply writes to disk
        // in the background.
        presenter.prefs.preferences.edit().putLong("GLIDE_CACHE_SIZE", data.getLongExtra("CACHE_SIZE_VALUE", 512L)).apply()
        showCacheSize()
        return true
    }

    private fun cacheSize() = presenter.prefs.preferences.getLong("GLIDE_CACHE_SIZE", 512L)

    private fun showCacheSize() {
        // Megabytes become bytes in Long arithmetic, so 512 becomes 536870912 before StorageUtils
        // formats it.
        cacheSizePreference.summary = StorageUtils.formatSize(cacheSize() * 1024 * 1024)
    }
}
