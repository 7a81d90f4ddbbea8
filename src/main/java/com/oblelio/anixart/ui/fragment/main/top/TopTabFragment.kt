/*
 * Shows the ranked releases in a list fed by the presenter's uiController and grows that list page
 * by page. onCreate starts the first load only when the presenter has not loaded yet, so a
 * recreated fragment reuses the data the presenter kept. onViewCreated binds the list and adds an
 * endless-scroll listener that moves the page forward in the presenter's uiLogic before asking for
 * more. The loading and refresh callbacks both drive the pull-to-refresh spinner. A failure shows
 * the error view that is hidden when the view is created.
 */
package com.oblelio.anixart.ui.fragment.main.top

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblelio.anixart.presentation.main.top.TopTabPresenter
import com.oblelio.anixart.presentation.main.top.TopTabView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * One page of the top lists, loaded page by page as it scrolls.
 */
class TopTabFragment : Hilt_TopTabFragment(), TopTabView {

    @Inject
    lateinit var presenterProvider: Lazy<TopTabPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before the view exists. Callbacks that arrive before then do nothing,
        // because they go through binding?.
        if (!presenter.uiLogic.isLoaded) presenter.loadReleases(true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.error.root.hide()
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(presenter.uiController)
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Advances the page kept in the presenter's uiLogic, then asks for the next load.
                presenter.uiLogic.page++
                presenter.loadReleases(false, false)
            }
        })
    }

    override fun refresh() {
        presenter.refresh()
    }

    override fun onShowLoadingView() {
        // Loading and refreshing share the one pull-to-refresh spinner, so both pairs of callbacks
        // set the same flag.
        binding?.refresh?.isRefreshing = true
    }

    override fun onHideLoadingView() {
        binding?.refresh?.isRefreshing = false
    }

    override fun onShowRefreshView() {
        binding?.refresh?.isRefreshing = true
    }

    override fun onHideRefreshView() {
        binding?.refresh?.isRefreshing = false
    }

    /**
     * Nothing in this fragment hides the error view again until a new view is created.
     */
    override fun onFailed() {
        binding?.error?.root?.show()
    }

    override fun onReleaseClick(id: Long) {
        navigation.navigateTo(ReleaseFragment.newInstance(id))
    }
}
