/*
 * Lists all videos of one profile page by page through a Moxy presenter: its uiLogic holds the
 * profile id, page and loaded flag, and its uiController builds the rows. onCreate copies the
 * profile id from the arguments. onViewCreated wires back navigation, pull-to-refresh, retry and
 * an endless scroll listener, then either rebuilds kept rows or loads the first page. The
 * presenter reports progress, refresh state, completion, a chosen video or failure through the
 * view methods.
 */
package com.oblelio.anixart.ui.fragment.main.profile.videos

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.DispatchCallback
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.databinding.FragmentProfileVoteBinding
import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideosTabPresenter
import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideosView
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
 * All videos a profile keeps (argument "PROFILE_ID_VALUE").
 */
@AndroidEntryPoint
class ProfileReleaseVideosAllFragment : Hilt_ProfileReleaseVideosAllFragment<FragmentProfileVoteBinding>(FragmentProfileVoteBinding::class), ProfileReleaseVideosView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileReleaseVideosTabPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * This is created in onViewCreated and needed by refresh, so refresh can only run after that.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; newInstance always sets
        // them, and this literal key must match the one it writes. The id is set on every
        // onCreate, so a recreated fragment takes it again from its arguments.
        presenter.uiLogic.profileId = requireArguments().getLong("PROFILE_ID_VALUE")
    }

    companion object {
        fun newInstance(profileId: Long): ProfileReleaseVideosAllFragment = ProfileReleaseVideosAllFragment().apply {
            arguments = Bundle().apply { putLong("PROFILE_ID_VALUE", profileId) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener { navigation.navigateBack() }
        binding.swipeRefreshLayout.setOnRefreshListener(DispatchCallback(this, 7))
        binding.error.repeatButton.setOnClickListener {
            binding.error.container.hide()
            presenter.loadVideos()
        }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // There is no end or in-flight check: each call raises the page by one and asks
                // for it.
                presenter.uiLogic.page++
                presenter.loadVideos(false, false)
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.uiController)
        // Kept data, as after the view is recreated, is redrawn without a new fetch.
        if (presenter.uiLogic.isLoaded) presenter.uiController.requestModelBuild() else presenter.loadVideos()
    }

    fun refresh() {
        // The list scrolls to the top and the listener's counts are reset before the presenter
        // reloads, so paging starts over with the new first page.
        binding?.recyclerView?.smoothScrollToPosition(0)
        endlessRecyclerViewScrollListener.resetState()
        presenter.refresh()
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun showRefresh() {
        binding?.swipeRefreshLayout?.isRefreshing = true
    }

    override fun hideRefresh() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Makes the list visible again once a refresh finishes.
     */
    override fun onRefreshVideosComplete() {
        binding?.recyclerView?.show()
    }

    /**
     * Nothing happens here on this screen.
     */
    override fun onRefreshFeedComplete() {}

    override fun showVideo(video: ReleaseVideo) {
        // A video without a URL is ignored.
        val url = video.url ?: return
        Common.openUrl(context, url)
    }

    override fun onFailed() {
        binding?.error?.container?.show()
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }
}
