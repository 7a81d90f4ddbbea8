/*
 * Shows one profile's comments in an endlessly scrolling list. The list's state lives in
 * presenter.uiLogic, and presenter.uiController draws the rows. The profile id must reach uiLogic
 * in onCreate, before onViewCreated can start the first load. Scrolling near the end bumps
 * uiLogic.page and loads more, and pull-to-refresh resets the scroll listener and reloads. A
 * failed load shows an error panel whose repeat button retries. Taps reported by the presenter
 * open comment replies or another profile.
 */
package com.oblelio.anixart.ui.fragment.main.profile.comments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentProfileVoteBinding
import com.oblelio.anixart.presentation.main.profile.comments.ProfileCommentsTabPresenter
import com.oblelio.anixart.presentation.main.profile.comments.ProfileCommentsTabView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * All release comments a profile wrote (argument "PROFILE_ID_VALUE"), behind the profile's
 * comments "all".
 */
@AndroidEntryPoint
class ProfileCommentsTabFragment : Hilt_ProfileCommentsTabFragment<FragmentProfileVoteBinding>(FragmentProfileVoteBinding::class), ProfileCommentsTabView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileCommentsTabPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments, and a missing key reads as 0.
        presenter.uiLogic.profileId = requireArguments().getLong("PROFILE_ID_VALUE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener { navigation.navigateBack() }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.error.repeatButton.setOnClickListener {
            // The panel is hidden before retrying, and onFailed shows it again if the load fails
            // once more.
            binding.error.container.hide()
            presenter.loadComments()
        }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // Kept in a field so onRefresh can reset it. Because the property is lateinit, calling
        // onRefresh before this line runs throws.
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Skips when there are no more pages or a load is already running, so a burst of
                // scroll events bumps the page once. For example, page 1 with hasMore true and
                // nothing loading becomes page 2.
                if (!presenter.uiLogic.hasMore || presenter.uiLogic.isLoading) return
                presenter.uiLogic.page++
                presenter.loadComments(false, false)
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.uiController)
        // When the view is rebuilt after data has loaded, the existing uiLogic is drawn again
        // instead of being loaded again.
        if (presenter.uiLogic.isLoaded) presenter.uiController.setData(presenter.uiLogic) else presenter.loadComments()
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

    override fun onRefresh() {
        // Reset first so the listener starts counting again for the reloaded list.
        endlessRecyclerViewScrollListener.resetState()
        presenter.refresh()
    }

    override fun onComment(releaseId: Long, commentId: Long, parentId: Long) {
        // The order differs here: parentId goes second and commentId third.
        navigation.navigateTo(ReleaseCommentRepliesFragment.newInstance(releaseId, parentId, commentId, true, true))
    }

    override fun onProfile(profileId: Long) {
        navigation.navigateTo(ProfileFragment.newInstance(profileId))
    }

    override fun onFailed() {
        binding?.error?.container?.show()
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    companion object {
        fun newInstance(profileId: Long): ProfileCommentsTabFragment = ProfileCommentsTabFragment().apply {
            // This is the same key that onCreate reads.
            arguments = Bundle().apply { putLong("PROFILE_ID_VALUE", profileId) }
        }
    }
}
