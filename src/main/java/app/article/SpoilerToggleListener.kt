/*
 * Applies a spoiler choice from the bottom sheet: kind 0 marks the article as a spoiler and any
 * other kind clears it. It writes the flag to the presenter's ArticleUiLogic, syncs the two radio
 * buttons, and updates the fragment's spoiler label. It then dismisses the dialog after 150 ms
 * through DialogDismissRunnable.
 */
package app.article

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblelio.anixart.databinding.BottomSheetSpoilerBinding
import com.oblelio.anixart.databinding.FragmentArticleBinding
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.logic.main.articles.ArticleUiLogic

class SpoilerToggleListener(fragment: ArticleFragment, binding: BottomSheetSpoilerBinding, dialog: BottomSheetDialog, kind: Int) : android.view.View.OnClickListener {
    private val kind: Int
    private val fragment: ArticleFragment
    private val binding: BottomSheetSpoilerBinding
    private val dialog: BottomSheetDialog
        private get() = field
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                (fragment.presenter.uiLogic as ArticleUiLogic).isSpoiler = true
                binding.rbIsSpoiler.setChecked(true)
                binding.rbIsNotSpoiler.setChecked(false)
                (fragment.binding!! as FragmentArticleBinding).textViewSpoiler.setText("содержит")
                val dialogDismissRunnable = DialogDismissRunnable(dialog, 0)
                // The new radio state stays visible for 150 ms before the sheet closes; Handler()
                // uses the calling thread's looper, which for a click is the main thread.
                android.os.Handler().postDelayed(dialogDismissRunnable, 150)
            }
            else -> {
                (fragment.presenter.uiLogic as ArticleUiLogic).isSpoiler = false
                binding.rbIsNotSpoiler.setChecked(true)
                binding.rbIsSpoiler.setChecked(false)
                (fragment.binding!! as FragmentArticleBinding).textViewSpoiler.setText("не содержит")
                val dialogDismissRunnable2 = DialogDismissRunnable(dialog, 1)
                android.os.Handler().postDelayed(dialogDismissRunnable2, 150)
                return
            }
        }
    }

    init {
        this.fragment = fragment
        this.binding = binding
        this.dialog = dialog
        this.kind = kind
    }
}
