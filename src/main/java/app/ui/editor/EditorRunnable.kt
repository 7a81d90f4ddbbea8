/*
 * Runnable that applies one of three UI updates to the article editor, picked by kind: an error
 * toast, hiding the draft info button, or ending the loading state. Each update does nothing once
 * the fragment's view is unavailable.
 */
package app.ui.editor

import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentArticleEditorBinding
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show

class EditorRunnable(private val fragment: ArticleEditorFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (fragment.isViewAvailable()) {
                    val context = fragment.context
                    // The fragment's context is null while it is detached from its host, and in
                    // that case no toast is shown.
                    if (context != null) {
                        val message = fragment.getString(R.string.something_went_wrong)
                        DialogUtils.showToast(context, message, 0)
                    }
                }
            }
            1 -> {
                if (fragment.isViewAvailable()) {
                    val binding = fragment.binding!! as FragmentArticleEditorBinding
                    binding.draftInfoButton.hide()
                }
            }
            else -> {
                if (fragment.isViewAvailable()) {
                    val binding = fragment.binding!! as FragmentArticleEditorBinding
                    binding.webView.show()
                    binding.progressBar.hide()
                    binding.createOrEditButton.isEnabled = true
                    binding.createOrEditButton.alpha = 1f
                }
            }
        }
    }
}
