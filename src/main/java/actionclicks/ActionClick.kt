package actionclicks

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.oblelio.anixart.ui.bottom.ArticleMoreBottomFragment

/**
 * Boost (type 1) of the article sheet: the sheet holds no boost flow, so the host gets the article
 * with the "BOOST" action.
 */
class ActionClick(private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type != 1) return
        val fragment = FragmentManager.findFragment<ArticleMoreBottomFragment>(v)
        fragment.notifyListener(Intent().putExtra("ARTICLE_VALUE", fragment.article), "BOOST")
        fragment.dismiss()
    }
}
