/*
 * Reads the episode's addresses, cookie, titles and downloader index from the arguments, hides
 * each quality row that has no matching address, and stores the tapped row's position in
 * selectedQuality. The continue button is bound inside the show listener instead of through the
 * builder, so a click goes to DialogClickListener with code 5 in place of the default handling.
 * The fragment must be made through newInstance, because onCreateDialog calls requireArguments and
 * throws when no arguments are set.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.listeners2.MultiClickListener
import app.ui.callback.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogChooseQualityBinding
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup
import com.oblelio.anixart.utils.hide

/**
 * Asks in which quality an episode plays. urls[0] is the referer and urls[n + 1] the address of
 * quality n; qualities with no address are hidden. Continue hands the host the choice
 * (DialogClickListener 5) and stays open until it is taken.
 */
class ChooseEpisodeQualityDialogFragment : BaseDialogFragment<DialogChooseQualityBinding>() {

    /**
     * Stays -1 until a row is tapped. After that it holds the row's position in buttons, from 0
     * for default to 4 for ultra high, or -1 if the tapped view is none of them.
     */
    var selectedQuality = -1
    /**
     * Read from the arguments with -1 as the fallback. This class only stores it and never reads
     * it.
     */
    var selectedDownloader = -1
    var urls: Array<String> = emptyArray()
    var cookie: String? = null
    var releaseTitle: String? = null
    var episodeTitle: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // A missing array becomes empty, and then all five rows below are hidden.
        urls = arguments.getStringArray(URLS_VALUE) ?: emptyArray()
        cookie = arguments.getString(COOKIE_VALUE)
        releaseTitle = arguments.getString(RELEASE_TITLE_VALUE)
        episodeTitle = arguments.getString(EPISODE_TITLE_VALUE)
        selectedDownloader = arguments.getInt(SELECTED_DOWNLOADER_VALUE, -1)
        val binding = DialogChooseQualityBinding.inflate(layoutInflater)
        this.binding = binding
        // This order sets the index selectedQuality takes for each row, and which urls entry each
        // row needs.
        val buttons = listOf(binding.itemQualityDefault, binding.itemQualityLow, binding.itemQualityMedium, binding.itemQualityHigh, binding.itemQualityUltraHigh)
        // Row i needs urls[i + 1]. With 3 urls (the referer plus two addresses), rows 0 and 1 stay
        // visible. Rows 2, 3 and 4 are hidden because 3, 4 and 5 are not below 3.
        buttons.forEachIndexed { index, button -> if (index + 1 >= urls.size) button.hide() }
        binding.cbAskAlways.setOnClickListener(MultiClickListener(1, binding.cbAskAlways, this))
        binding.qualities.setOnRadioClickListener(object : CustomRadioGroup.OnRadioButtonListener {
            override fun onClick(view: View) {
                // indexOfFirst returns -1 when the clicked view's id matches none of the five
                // rows.
                selectedQuality = buttons.indexOfFirst { it.id == view.id }
            }
        })
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.text_continue, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // getButton returns the button only after the dialog is shown, so the listener is attached
        // here. Setting it replaces the built-in click handling that would dismiss the dialog.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                DialogClickListener(this, 5).onClick(dialog, AlertDialog.BUTTON_POSITIVE)
            }
        }
        return dialog
    }

    companion object {
        const val URLS_VALUE = "URLS_VALUE"
        const val COOKIE_VALUE = "COOKIE"
        const val RELEASE_TITLE_VALUE = "RELEASE_TITLE_VALUE"
        const val EPISODE_TITLE_VALUE = "EPISODE_TITLE_VALUE"
        const val SELECTED_DOWNLOADER_VALUE = "SELECTED_DOWNLOADER_VALUE"

        /**
         * selectedDownloader defaults to -1, the same value onCreateDialog falls back to when the
         * key is missing.
         */
        fun newInstance(urls: Array<String>, cookie: String?, releaseTitle: String?, episodeTitle: String?, selectedDownloader: Int = -1): ChooseEpisodeQualityDialogFragment {
            val fragment = ChooseEpisodeQualityDialogFragment()
            fragment.arguments = Bundle().apply {
                putStringArray(URLS_VALUE, urls)
                putString(COOKIE_VALUE, cookie)
                putString(RELEASE_TITLE_VALUE, releaseTitle)
                putString(EPISODE_TITLE_VALUE, episodeTitle)
                putInt(SELECTED_DOWNLOADER_VALUE, selectedDownloader)
            }
            return fragment
        }
    }
}
