/*
 * Applies the choice made in the comments spoiler bottom sheet: kind 0 sets
 * presenter.uiLogic.isSpoiler to true and any other kind sets it to false. Each click then syncs
 * both radios, rewrites the fragment's spoilerTextView label and posts a DialogDismissRunnable for
 * the dialog. CommentsClickListener reads the same flag to pre-check the radios the next time it
 * opens the sheet.
 */
package app.comments.ui

import android.os.Handler
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblelio.anixart.databinding.BottomSheetSpoilerBinding
import com.oblelio.anixart.databinding.FragmentCommentsBinding
import com.oblelio.anixart.ui.fragment.main.comments.CommentsFragment
import app.article.DialogDismissRunnable

/**
 * {@link View.OnClickListener} for the spoiler choice in the comments bottom sheet.
 */
class CommentsSpoilerListener(
    val fragment: CommentsFragment<*, *, *, *>,
    val binding: BottomSheetSpoilerBinding,
    val dialog: BottomSheetDialog,
    val kind: Int, // 0 = setIsSpoiler, 1 = setIsntSpoiler
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.presenter.uiLogic.isSpoiler = true
                // Both radios are set so that exactly one stays checked. The label write that
                // follows throws if fragment.binding is null or is not a FragmentCommentsBinding.
                binding.rbIsSpoiler.isChecked = true
                binding.rbIsNotSpoiler.isChecked = false
                (fragment.binding!! as FragmentCommentsBinding).spoilerTextView.text = "\u0441\u043e\u0434\u0435\u0440\u0436\u0438\u0442"
                // Handler() uses the looper of the calling thread, which is the UI thread for a
                // click, so the runnable runs there 150 ms later rather than at once.
                Handler().postDelayed(DialogDismissRunnable(dialog, 5), 150L)
            }
            else -> {
                // Same steps as kind 0, with the flag cleared and a different kind passed to
                // DialogDismissRunnable.
                fragment.presenter.uiLogic.isSpoiler = false
                binding.rbIsNotSpoiler.isChecked = true
                binding.rbIsSpoiler.isChecked = false
                (fragment.binding!! as FragmentCommentsBinding).spoilerTextView.text = "\u043d\u0435 \u0441\u043e\u0434\u0435\u0440\u0436\u0438\u0442"
                Handler().postDelayed(DialogDismissRunnable(dialog, 4), 150L)
            }
        }
    }
}
