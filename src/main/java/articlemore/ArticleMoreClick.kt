package articlemore

import android.content.Intent
import android.view.View
import com.oblelio.anixart.ui.bottom.ArticleMoreBottomFragment

/**
 * Rows of the article sheet: mute (1), unmute (2), pin (3) and unpin (5) run in the sheet's
 * presenter; report (0), hide (4), save (6), unsave (7), edit (8) and delete (9) go to the host
 * with the article, and the sheet closes.
 */
class ArticleMoreClick(private val fragment: ArticleMoreBottomFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val article = fragment.article
        when (type) {
            1, 2 -> fragment.presenter.muteArticle(article, type == 1)
            3, 5 -> fragment.presenter.editPinned(article, type == 3)
            else -> {
                fragment.notifyListener(Intent().putExtra("ARTICLE_VALUE", article), ACTIONS.getValue(type))
                fragment.dismiss()
            }
        }
    }

    companion object {
        val ACTIONS = mapOf(
            0 to "REPORT", 4 to "HIDE", 6 to "SAVE_IN_FAVORITES", 7 to "UNSAVE_FROM_FAVORITES",
            8 to "EDIT", 9 to "DELETE"
        )
    }
}
