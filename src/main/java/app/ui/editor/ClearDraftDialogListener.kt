/*
 * Dialog click listener for the article editor. Kind 0 clears the draft, and any other kind leaves
 * the editor; which is not checked, so the action depends only on kind.
 */
package app.ui.editor

import android.content.DialogInterface
import com.oblelio.anixart.databinding.FragmentArticleEditorBinding
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.hide

class ClearDraftDialogListener(private val fragment: ArticleEditorFragment, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // Clearing hides the keyboard, calls clearDraft() inside the editor page through a
                // javascript: URL, and then hides the draft info button.
                Keyboard.hide(fragment)
                val binding = fragment.binding!! as FragmentArticleEditorBinding
                binding.webView.loadUrl("javascript:clearDraft()")
                binding.draftInfoButton.hide()
            }
            else -> fragment.navigation!!.navigateBack()
        }
    }
}
