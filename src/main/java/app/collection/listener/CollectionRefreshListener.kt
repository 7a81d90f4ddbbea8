package app.collection.listener

import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.stfalcon.imageviewer.loader.ImageLoader
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.logic.main.collection.CollectionUiLogic
import com.oblelio.anixart.utils.Common

class CollectionRefreshListener(
    val fragment: CollectionFragment,
) : SwipeRefreshLayout.OnRefreshListener, ImageLoader<String> {
    override fun onRefresh() {
        fragment.endlessRecyclerViewScrollListener.resetState()
        val presenter = fragment.presenter
        // The collection reloads from its first page, also once every page has been loaded.
        (presenter.uiLogic as CollectionUiLogic).reset()
        presenter.loadCollection(false, true)
    }

    /**
     * The URL uses the stored image host preference.
     */
    override fun loadImage(view: ImageView, s: String) {
        com.oblelio.anixart.utils.loadImage(Common.getImageUrl(s, fragment.presenter.prefs.imageServer), view)
    }
}
