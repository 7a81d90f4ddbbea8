/*
 * Lists the viewer's video appeals page by page through a Moxy presenter: uiLogic holds the page
 * and loaded flag, and uiController builds the RecyclerView rows. onViewCreated wires back
 * navigation, pull-to-refresh, a retry button and an endless scroll listener. It then either
 * rebuilds the rows from kept data or starts the first load. The presenter reports back through
 * the progress, refresh, video and failure methods.
 */
package com.oblelio.anixart.ui.fragment.main.profile.videos

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.DispatchCallback
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.databinding.FragmentProfileVoteBinding
import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideoAppealsPresenter
import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideoAppealsView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The viewer's video appeals.
 */
@AndroidEntryPoint
class ProfileReleaseVideoAppealsFragment : Hilt_ProfileReleaseVideoAppealsFragment<FragmentProfileVoteBinding>(FragmentProfileVoteBinding::class), ProfileReleaseVideoAppealsView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileReleaseVideoAppealsPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * This is set in onViewCreated and used by refresh, so refresh must not run before the view is
     * created.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener { navigation.navigateBack() }
        binding.swipeRefreshLayout.setOnRefreshListener(DispatchCallback(this, 6))
        // Retry hides the error view first, then loads again with the default arguments.
        binding.error.repeatButton.setOnClickListener {
            binding.error.container.hide()
            presenter.loadAppeals()
        }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            // There is no check here for more pages or a running load; each call raises the page
            // by one before loading it.
            override fun onLoadMore() {
                presenter.uiLogic.page++
                presenter.loadAppeals(false, false)
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.uiController)
        // When the presenter already has data, as after the view is recreated, only the rows are
        // rebuilt and nothing is fetched.
        if (presenter.uiLogic.isLoaded) presenter.uiController.requestModelBuild() else presenter.loadAppeals()
    }

    fun refresh() {
        binding?.recyclerView?.smoothScrollToPosition(0)
        // The reset makes the listener's counts match the list that refresh reloads from the top.
        endlessRecyclerViewScrollListener.resetState()
        presenter.refresh()
    }

    override fun showProgressView() {
        binding?.progressBar?.show()
    }

    override fun hideProgressView() {
        binding?.progressBar?.hide()
    }

    override fun showRefreshView() {
        binding?.swipeRefreshLayout?.isRefreshing = true
    }

    override fun hideRefreshView() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun showVideo(video: ReleaseVideo) {
        // A video without a URL opens nothing.
        val url = video.url ?: return
        Common.openUrl(context, url)
    }

    /**
     * Shows the error view with its retry button, plus a toast.
     */
    override fun onFailed() {
        binding?.error?.container?.show()
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }
}
