/*
 * newInstance puts the episode in the arguments as a Serializable, and onCreateDialog reads it
 * back into episode. Tapping a radio row sets selectedDownloader from the row's view id. The
 * ask-always checkbox goes to DispatchingClickListener case 14. Continue is rewired once the
 * dialog shows, so that it calls DialogClickListener case 4 with the positive button instead of
 * using the builder's default handling.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.callback.DialogClickListener
import app.ui.dialog.DispatchingClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.databinding.DialogChooseDownloadBinding
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup

/**
 * Asks which downloader saves the episode: 0 the system's, 1 an external app. Continue hands the
 * host the choice (DialogClickListener 4) and stays open until it is taken.
 */
class ChooseDownloaderDialogFragment : BaseDialogFragment<DialogChooseDownloadBinding>() {

    /**
     * Stays -1 until a row is tapped, and also for any view id other than the two rows.
     */
    var selectedDownloader = -1
    var episode: Episode? = null

    /**
     * getSerializable(String) is deprecated on newer Android, and the suppression covers that
     * call.
     */
    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing episode gives null; requireArguments throws only when no arguments bundle was
        // set.
        episode = requireArguments().getSerializable(EPISODE_VALUE) as Episode?
        val binding = DialogChooseDownloadBinding.inflate(layoutInflater)
        this.binding = binding
        binding.cbAskAlways.setOnClickListener(DispatchingClickListener(this, 14))
        binding.containerCustom.setOnRadioClickListener(object : CustomRadioGroup.OnRadioButtonListener {
            override fun onClick(view: View) {
                selectedDownloader = when (view.id) {
                    R.id.itemSystemLoader -> 0
                    R.id.itemExternalLoader -> 1
                    else -> -1
                }
            }
        })
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.text_continue, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Called by hand with the positive button constant, so the listener gets the same
                // arguments a handler set through the builder would get.
                DialogClickListener(this, 4).onClick(dialog, AlertDialog.BUTTON_POSITIVE)
            }
        }
        return dialog
    }

    companion object {
        const val EPISODE_VALUE = "EPISODE_VALUE"

        fun newInstance(episode: Episode): ChooseDownloaderDialogFragment {
            val fragment = ChooseDownloaderDialogFragment()
            fragment.arguments = Bundle().apply { putSerializable(EPISODE_VALUE, episode) }
            return fragment
        }
    }
}
