/*
 * Reads an episode and a show-more flag from the arguments, shows two or three player rows, and
 * stores the tapped row as a number in selectedPlayer. The show-more link reveals the third row
 * and then hides itself. It also sets showMorePlayers so the field matches what is on screen.
 * Continue is bound in the show listener and sent to DialogClickListener with code 6, in place of
 * the default click handling.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.callback.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.databinding.DialogChoosePlayerBinding
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup
import com.oblelio.anixart.utils.hide

/**
 * Asks which player plays the episode: 0 built-in, 1 web, 2 third-party. Continue hands the host
 * the choice (DialogClickListener 6) and stays open until it is taken.
 */
class ChoosePlayerDialogFragment : BaseDialogFragment<DialogChoosePlayerBinding>() {

    /**
     * Stays -1 until a row is tapped. It returns to -1 if a tap lands on a view that is none of
     * the three rows.
     */
    var selectedPlayer = -1
    var showMorePlayers = false
    /**
     * Null when the argument is missing. Nothing in this class reads it after onCreateDialog.
     */
    var episode: Episode? = null

    /**
     * getSerializable(String) is deprecated on newer Android in favour of a typed overload, and
     * this annotation silences that warning.
     */
    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // Casting a missing value to the nullable type gives null instead of throwing.
        episode = arguments.getSerializable(EPISODE_VALUE) as Episode?
        showMorePlayers = arguments.getBoolean(SHOW_MORE_PLAYERS_VALUE, false)
        val binding = DialogChoosePlayerBinding.inflate(layoutInflater)
        this.binding = binding
        // Without "more players" only the built-in and web players are offered.
        if (!showMorePlayers) binding.itemThirdPartyPlayer.hide()
        // Once the link is pressed, the third row stays visible for this instance. This is the
        // only place that sets showMorePlayers to true.
        binding.showMorePlayers.setOnClickListener {
            showMorePlayers = true
            binding.itemThirdPartyPlayer.visibility = View.VISIBLE
            binding.showMorePlayers.hide()
        }
        binding.containerCustom.setOnRadioClickListener(object : CustomRadioGroup.OnRadioButtonListener {
            override fun onClick(view: View) {
                selectedPlayer = when (view.id) {
                    R.id.itemSwiftPlayer -> 0
                    R.id.itemWebPlayer -> 1
                    R.id.itemThirdPartyPlayer -> 2
                    else -> -1
                }
            }
        })
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.text_continue, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The positive button exists only after show. The explicit listener replaces the handling
        // that would dismiss the dialog.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                DialogClickListener(this, 6).onClick(dialog, AlertDialog.BUTTON_POSITIVE)
            }
        }
        return dialog
    }

    companion object {
        const val EPISODE_VALUE = "EPISODE_VALUE"
        const val SHOW_MORE_PLAYERS_VALUE = "SHOW_MORE_PLAYERS_VALUE"

        /**
         * The Episode must be Serializable to be stored in the Bundle.
         */
        fun newInstance(episode: Episode, showMorePlayers: Boolean): ChoosePlayerDialogFragment {
            val fragment = ChoosePlayerDialogFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(EPISODE_VALUE, episode)
                putBoolean(SHOW_MORE_PLAYERS_VALUE, showMorePlayers)
            }
            return fragment
        }
    }
}
