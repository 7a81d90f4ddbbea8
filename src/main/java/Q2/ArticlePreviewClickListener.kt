/*
 * Handles clicks on the article preview screen, chosen by kind: 0 navigates back, 1 asks the
 * presenter to create or edit, others long-click the more button.
 */
package Q2

import android.view.View

import com.oblelio.anixart.databinding.FragmentArticlePreviewBinding
import com.oblelio.anixart.ui.fragment.main.articles.editor.preview.ArticlePreviewFragment

class ArticlePreviewClickListener(
    val fragment: ArticlePreviewFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) { with(fragment) {
        when (kind) {
            0 -> navigation!!.navigateBack()
            1 -> presenter.onCreateOrEditArticle()
            else -> (binding!! as FragmentArticlePreviewBinding).moreButton.performLongClick()
        }
    }}
}
