/*
 * Shows one bookmarks list, driven by a Moxy presenter built from an injected provider. The
 * presenter's uiLogic holds the inner-tab key and a loaded flag, and its uiController feeds the
 * RecyclerView. onCreate sets the key from the arguments and starts the first load. onViewCreated
 * connects each new view to the presenter and, if data is already loaded, asks the presenter to
 * push its state again. Bus events and view callbacks pass through to the presenter or to
 * navigation.
 */
package com.oblelio.anixart.ui.fragment.main.bookmarks

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.oblelio.anixart.presentation.main.bookmarks.BookmarksTabPresenter
import com.oblelio.anixart.presentation.main.bookmarks.BookmarksTabView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.OnSearch
import com.oblelio.anixart.utils.OnFetchProfileListStatus
import com.oblelio.anixart.utils.OnFetchRelease
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One inner tab of the bookmarks page (INNER_TAB_VALUE), with its count, sort and search header.
 */
class BookmarksTabFragment : Hilt_BookmarksTabFragment(), BookmarksTabView {

    /**
     * dagger.Lazy delays building the presenter until moxyPresenter first asks for it.
     */
    @Inject
    lateinit var presenterProvider: Lazy<BookmarksTabPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bus is registered from onCreate until onDestroy, so events still reach the presenter
        // while this page has no view.
        registerEventBus(this)
        // If the argument is missing, the key the presenter already holds is kept.
        presenter.uiLogic.innerTab = arguments?.getString(INNER_TAB_VALUE) ?: presenter.uiLogic.innerTab
        // No load is started when uiLogic already marks the data as loaded.
        if (!presenter.uiLogic.isLoaded) presenter.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Every new view starts with the error hidden. Only onFailed shows it.
        binding.error.root.hide()
        // A span count of 1 gives a single-column list.
        val layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(presenter.uiController)
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() = presenter.loadMore()
        })
        // A new view after the data has loaded gets the current state without a refetch.
        if (presenter.uiLogic.isLoaded) presenter.updateState()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    // The list chooser (ReleaseListClickListener) moved a release between the viewer's lists.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchProfileListStatus(event: OnFetchProfileListStatus) =
        presenter.onListStatus(event.position, event.selection, event.releaseId)

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the presenter and the views are
     * used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchRelease(event: OnFetchRelease) = presenter.onReleaseFetched(event.release)

    override fun refresh() = presenter.refresh()

    /**
     * Progress and refresh share the same swipe indicator. The binding?. calls do nothing when
     * there is no view.
     */
    override fun showProgressView() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideProgressView() {
        binding?.refresh?.isRefreshing = false
    }

    override fun showRefreshView() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideRefreshView() {
        binding?.refresh?.isRefreshing = false
    }

    override fun onRelease(releaseId: Long) {
        navigation.navigateTo(ReleaseFragment.newInstance(releaseId))
    }

    override fun onCollection(collectionId: Long) {
        navigation.navigateTo(CollectionFragment.newInstance(collectionId))
    }

    // The host searches within the inner tab shown, which the page announced (OnInnerTab).
    override fun onSearch() = postEvent(OnSearch())

    /**
     * The error view stays shown until a new view is created.
     */
    override fun onFailed() {
        binding?.error?.root?.show()
    }

    companion object {
        private const val INNER_TAB_VALUE = "INNER_TAB_VALUE"

        /**
         * The key stored here is read back in onCreate.
         */
        fun newInstance(innerTab: String): BookmarksTabFragment = BookmarksTabFragment().apply {
            arguments = Bundle().apply { putString(INNER_TAB_VALUE, innerTab) }
        }
    }
}
