/*
 * Click listener for the article editor that, depending on kind, either triggers the options
 * button's long-press action or starts the close flow.
 */
package app.ui.editor

import android.view.View
import com.oblelio.anixart.databinding.FragmentArticleEditorBinding
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.utils.Keyboard

class EditorClickListener(private val fragment: ArticleEditorFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = fragment.binding!! as FragmentArticleEditorBinding
                // A plain click is forwarded as a long click, so the options button's long-click
                // handler runs.
                binding.optionsButton.performLongClick()
            }
            else -> {
                // The keyboard is hidden before the close confirmation appears.
                Keyboard.hide(fragment)
                fragment.showCloseConfirmation()
            }
        }
    }
}
