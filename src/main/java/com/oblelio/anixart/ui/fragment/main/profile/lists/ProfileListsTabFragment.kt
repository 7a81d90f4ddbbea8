/*
 * Shows one profile list tab through a Moxy presenter: its uiLogic holds the profile id, list
 * status, page and load flags, and its uiController supplies the rows. onCreate copies the
 * arguments into uiLogic and starts the first load. onViewCreated attaches the controller and a
 * scroll listener that asks for later pages. The presenter then drives the spinner, the error view
 * and navigation through the view methods. List-status events from the event bus go to the
 * presenter for as long as the fragment exists.
 */
package com.oblelio.anixart.ui.fragment.main.profile.lists

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblelio.anixart.presentation.main.profile.lists.ProfileListsTabPresenter
import com.oblelio.anixart.presentation.main.profile.lists.ProfileListsTabView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.OnFetchProfileListStatus
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A profile's releases of one list (STATUS_VALUE; 0: all its lists), page by page.
 */
class ProfileListsTabFragment : Hilt_ProfileListsTabFragment(), ProfileListsTabView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileListsTabPresenter>
    /**
     * Moxy keeps the presenter when the fragment is recreated, so uiLogic state such as the page
     * and isLoaded outlives the view.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered here and unregistered in onDestroy, so events still arrive while the
        // view is destroyed but the fragment lives.
        registerEventBus(this)
        // Missing arguments give 0 for both the profile id and the status.
        presenter.uiLogic.profileId = arguments?.getLong(PROFILE_ID_VALUE) ?: 0L
        presenter.uiLogic.status = arguments?.getInt(STATUS_VALUE) ?: 0
        // A kept presenter already has isLoaded set, so a recreated fragment does not fetch the
        // first page again.
        if (!presenter.uiLogic.isLoaded) presenter.loadList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.error.root.hide()
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(presenter.uiController)
        // The listener gets the same layout manager the list uses, so it reads positions from it.
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The request is skipped when no page is left or one is already loading. From page
                // N, a scroll to the end asks for N + 1 once, even if the listener fires again
                // during that load.
                if (!presenter.uiLogic.hasMore || presenter.uiLogic.isLoading) return
                presenter.uiLogic.page++
                presenter.loadList()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    // The list chooser (ReleaseListClickListener) moved a release between the viewer's lists.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchProfileListStatus(event: OnFetchProfileListStatus) =
        presenter.onListStatus(event.position, event.selection, event.releaseId)

    override fun refresh() = presenter.refresh()

    /**
     * showLoading and showRefresh both drive the same swipe-refresh spinner.
     */
    override fun showLoading() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.refresh?.isRefreshing = false
    }

    override fun showRefresh() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideRefresh() {
        binding?.refresh?.isRefreshing = false
    }

    override fun onRelease(releaseId: Long) {
        navigation.navigateTo(ReleaseFragment.newInstance(releaseId))
    }

    override fun onFailed() {
        binding?.error?.root?.show()
    }

    companion object {
        private const val PROFILE_ID_VALUE = "PROFILE_ID_VALUE"
        private const val STATUS_VALUE = "STATUS_VALUE"

        /**
         * The keys are the private constants that onCreate reads back.
         */
        fun newInstance(profileId: Long, status: Int): ProfileListsTabFragment = ProfileListsTabFragment().apply {
            arguments = Bundle().apply {
                putLong(PROFILE_ID_VALUE, profileId)
                putInt(STATUS_VALUE, status)
            }
        }
    }
}
