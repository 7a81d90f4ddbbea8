/*
 * On type 1, builds the article's address from its id, copies it to the clipboard as plain text,
 * shows the "link copied" toast and dismisses the sheet.
 */
package viewclicks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.bottom.ArticleMoreBottomFragment
import com.oblelio.anixart.utils.DialogUtils

/**
 * Copy link (type 1) of the article sheet: puts the article's address on the clipboard.
 */
class ViewClick(private val type: Int, private val view: View, private val fragment: ArticleMoreBottomFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Any other type leaves the click with no effect.
        if (type != 1) return
        val context = view.context
        val url = "https://app.example/article/${fragment.article.id}"
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("data", url))
        DialogUtils.showToast(context, context.getString(R.string.link_copied), 0)
        // The sheet closes only after the copy and the toast.
        fragment.dismiss()
    }
}
