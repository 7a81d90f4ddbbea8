/*
 * Lists the releases being watched, with paging, pull-to-refresh and a retry view, all driven by a
 * Moxy presenter. The paging state lives in the presenter's uiLogic: page, totalPages, isLoading
 * and isLoaded. The scroll listener reads and writes that state, and the fragment only decides
 * when to ask for more. The first load runs in onViewCreated, and only if the presenter has not
 * loaded before. Progress, refresh and error views are toggled through the nullable binding, so
 * callbacks that arrive after the view is gone do nothing.
 */
package com.oblelio.anixart.ui.fragment.main.watching

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.ActionDispatcher
import app.ui.dialog.DispatchingClickListener
import com.oblelio.anixart.databinding.FragmentWatchingBinding
import com.oblelio.anixart.presentation.main.watching.WatchingPresenter
import com.oblelio.anixart.presentation.main.watching.WatchingView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * "Watching now": the releases being watched, page by page, with pull-to-refresh.
 */
class WatchingFragment : Hilt_WatchingFragment<FragmentWatchingBinding>(FragmentWatchingBinding::class), WatchingView {

    @Inject
    lateinit var presenterProvider: Lazy<WatchingPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backButton.setOnClickListener(DispatchingClickListener(this, 2))
        // Pull-to-refresh is routed through an ActionDispatcher with code 3.
        binding.refresh.setOnRefreshListener(ActionDispatcher(this, 3))
        binding.errorBinding.root.hide()
        // Retry hides the error view first, then reloads without the refresh spinner.
        binding.errorBinding.repeatButton.setOnClickListener {
            binding.errorBinding.root.hide()
            presenter.reload(showRefresh = false)
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(presenter.uiController)
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Skips while a load is running, and once the next page would reach totalPages.
                // For example, with totalPages 3 and page 2, 2 + 1 >= 3, so no further load is
                // made.
                if (presenter.uiLogic.isLoading || presenter.uiLogic.page + 1 >= presenter.uiLogic.totalPages) return
                presenter.uiLogic.page++
                presenter.loadWatching(showProgress = false, showRefresh = false)
            }
        })
        if (!presenter.uiLogic.isLoaded) presenter.loadWatching(showProgress = true, showRefresh = false)
    }

    /**
     * Unlike retry, this reload shows the pull-to-refresh spinner.
     */
    fun refresh() {
        presenter.reload(showRefresh = true)
    }

    override fun showProgressView() {
        binding?.progressBar?.show()
    }

    override fun hideProgressView() {
        binding?.progressBar?.hide()
    }

    override fun showRefreshView() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideRefreshView() {
        binding?.refresh?.isRefreshing = false
    }

    override fun onFailed() {
        binding?.errorBinding?.root?.show()
    }

    override fun openRelease(id: Long) {
        navigation.navigateTo(ReleaseFragment.newInstance(id))
    }
}
