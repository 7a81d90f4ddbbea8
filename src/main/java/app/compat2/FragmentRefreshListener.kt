package app.compat2

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.oblelio.anixart.presentation.main.articles.ArticlePresenter
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.ui.logic.main.articles.ArticleUiLogic

/**
 * Pull-to-refresh and permission-result callbacks of the article screens; [kind] selects the host
 * that [target] is cast to.
 */
class FragmentRefreshListener(
    val target: Any,
    val kind: Int
) : SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {

    /**
     * Kind 2: the article screen reloads as its repeat button does, from an empty comment list.
     */
    override fun onRefresh() {
        val fragment = target as ArticleFragment
        val logic = fragment.presenter.uiLogic as ArticleUiLogic
        if (logic.isAttached) {
            logic.isLoaded = false
            logic.comments.clear()
            ArticlePresenter.loadArticle(fragment.presenter)
        }
    }

    /**
     * Kind 6: the article editor's image permission request answers through its permissions
     * manager.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        (target as ArticleEditorFragment).permissionsManager.onPermissionsResult(result)
    }
}
