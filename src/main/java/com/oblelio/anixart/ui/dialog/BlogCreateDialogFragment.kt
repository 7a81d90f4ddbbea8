package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.listeners2.MultiClickListener
import app.ui.dialog.DispatchingClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.databinding.DialogBlogCreateBinding
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.setVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

/**
 * Asks before a blog is created. Creating needs a rating of at least the minimum; the create
 * button hands "CREATE_BLOG_BUTTON" to the fragment that showed the dialog, which creates the blog.
 */
@AndroidEntryPoint
class BlogCreateDialogFragment : Hilt_BlogCreateDialogFragment<DialogBlogCreateBinding>() {
    companion object {
        fun newInstance(minRating: Int, rating: Int): BlogCreateDialogFragment {
            val fragment = BlogCreateDialogFragment()
            fragment.arguments = bundleOf("MIN_RATING_VALUE" to minRating, "RATING_VALUE" to rating)
            return fragment
        }
    }

    var minRating = 0
    var reputation = 0
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both scores read 0, so creating is allowed.
        minRating = arguments?.getInt("MIN_RATING_VALUE") ?: 0
        reputation = arguments?.getInt("RATING_VALUE") ?: 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val binding = DialogBlogCreateBinding.inflate(requireActivity().layoutInflater).also { this.binding = it }
        builder.setView(binding.root)
        val dialog = builder.create()
        // The create button's listener reads the dialog when clicked, to close it.
        val dialogRef = Ref.ObjectRef<AlertDialog>()
        dialogRef.element = dialog

        binding.apply {
            hide(iconAudio)
            minRatingScore.text = minRating.toString()
            ratingScore.text = reputation.toString()
            linearProgressIndicator.max = maxOf(minRating, 1)
            linearProgressIndicator.progress = reputation.coerceIn(0, maxOf(minRating, 1))
            val levelTooLow = reputation < minRating
            // Below the minimum the progress towards it shows, with the hint on how to improve.
            setVisible(levelProgressLayout, levelTooLow)
            setVisible(hint, levelTooLow)
            positiveButton.isEnabled = !levelTooLow
            positiveButton.setOnClickListener(MultiClickListener(0, this@BlogCreateDialogFragment, dialogRef))
            negativeButton.setOnClickListener { dialog.dismiss() }
            hint.setOnClickListener(DispatchingClickListener(this@BlogCreateDialogFragment, 9))
        }
        return dialog
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
