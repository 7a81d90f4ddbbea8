/*
 * Builds an info dialog from its layout, with a cancel button that dismisses it. When the dialog
 * is dismissed, a listener that was set resumes playback if the player was running and then
 * applies the enhancement values it holds to the player activity.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.databinding.DialogVideoEnhancementInfoBinding
import com.oblelio.anixart.ui.activity.swiftplayer.PlayerControlsListener

class VideoEnhancementInfoDialogFragment :
    Hilt_VideoEnhancementInfoDialogFragment<DialogVideoEnhancementInfoBinding>() {
    /**
     * Must be assigned by the caller. While it is null, dismissing the dialog does not touch the
     * player.
     */
    var playerControlsListener: PlayerControlsListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = MaterialAlertDialogBuilder(requireContext())
        // Without an activity there is no inflater, so the fallback on the last line returns an
        // empty dialog with no layout.
        val inflater = activity?.layoutInflater
        val dialog = inflater?.let {
            // binding is assigned here before the non-null access below reads it.
            binding = DialogVideoEnhancementInfoBinding.inflate(it).also {
                alertDialog.setView(it.root)
            }
            val dialog = alertDialog.create()
            binding!!.apply {
                cancel.setOnClickListener { dismiss() }
            }
            dialog
        }
        return dialog ?: alertDialog.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Playback resumes only if the player is initialized and it was playing before. The
        // enhancement is applied either way.
        playerControlsListener?.apply {
            val host = playerActivity
            if (host.isPlayerInitialized && host.wasPlaying) {
                host.player.play()
            }
            // The index, value, extra and name are all read from the listener.
            host.applyVideoEnhancement(
                enhancementIndex,
                enhancementValue,
                enhancementExtra,
                enhancementName
            )
        }
    }
}
