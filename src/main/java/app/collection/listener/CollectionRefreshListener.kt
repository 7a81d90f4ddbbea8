package app.collection.listener

import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.loader.ImageLoader
import com.oblelio.anixart.glide.GlideRequests
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.logic.main.collection.CollectionUiLogic
import com.oblelio.anixart.utils.Common

class CollectionRefreshListener(
    val fragment: CollectionFragment,
) : SwipeRefreshLayout.OnRefreshListener, ImageLoader<String> {
    override fun onRefresh() {
        fragment.endlessRecyclerViewScrollListener.resetState()
        // After resetState the page counter is forced to 2 rather than left at its reset value.
        fragment.endlessRecyclerViewScrollListener.currentPage = 2
        val presenter = fragment.presenter
        // The collection reloads only while hasMore is true; otherwise refreshing only resets the
        // scroll listener.
        if ((presenter.uiController as CollectionUiLogic).hasMore) {
            (presenter.uiController as CollectionUiLogic).reset()
            presenter.loadCollection(false, true)
        }
    }

    /**
     * The URL uses the stored imageHost preference.
     */
    override fun loadImage(view: ImageView, s: String) {
        (Glide.b(fragment.context).d(fragment) as GlideRequests)
            .load(Common.getImageUrl(s, fragment.presenter.prefs.imageHost()))
            .into(view)
    }
}
