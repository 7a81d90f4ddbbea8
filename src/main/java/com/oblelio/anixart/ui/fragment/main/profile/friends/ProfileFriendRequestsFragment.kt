/*
 * Shows a paged list of friend requests with pull-to-refresh and an error screen with a retry
 * button. The paging state lives in the presenter's uiLogic rather than in the fragment: the page
 * number, total count, loaded requests, last-page flag and initialized flag. onCreateView wires
 * scrolling, refresh and retry to that state. onViewCreated then either redraws data that is
 * already loaded or starts the first fetch. The presenter reports back through the view methods to
 * toggle progress, refreshing and the error screen. Sticky profile-status events from EventBus
 * either drop one request or reload from page 0.
 */
package com.oblelio.anixart.ui.fragment.main.profile.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.databinding.FragmentProfileFriendsBinding
import com.oblelio.anixart.presentation.main.profile.friends.ProfileFriendRequestsPresenter
import com.oblelio.anixart.presentation.main.profile.friends.ProfileFriendRequestsView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.OnFetchProfileFriendStatus
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import javax.inject.Inject
import kotlin.math.max
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFriendRequestsFragment :
    Hilt_ProfileFriendRequestsFragment<FragmentProfileFriendsBinding>(
        FragmentProfileFriendsBinding::class
    ), ProfileFriendRequestsView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileFriendRequestsPresenter>

    @JvmField
    var friendRequestsType: Int = 0

    /**
     * Built lazily from the injected provider the first time Moxy asks for the presenter.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Assigned in onCreateView, so refresh and onSaveInstanceState must not run before it.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    companion object {
        const val FRIEND_REQUESTS_TYPE_KEY = "FRIEND_REQUESTS_TYPE_VALUE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy, so events are received for the fragment's
        // whole lifetime, not only while its view exists.
        registerEventBus(this)
        arguments?.let { friendRequestsType = it.getInt(FRIEND_REQUESTS_TYPE_KEY) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = binding!!
        binding.back.setOnClickListener { requireActivity().onBackPressed() }
        val recyclerView = binding.recyclerView
        // Gets the same bundle that its saveState wrote in onSaveInstanceState.
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(recyclerView.layoutManager, savedInstanceState) {
            override fun onLoadMore() {
                // The page is raised before fetching so that the fetch asks for the next page. For
                // example, after page 0 has loaded, reaching the end of the list requests page 1.
                presenter.uiLogic.page++
                presenter.fetchFriendRequests()
            }
        }
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        recyclerView.setController(presenter.uiController)

        val refreshLayout = binding.refresh
        refreshLayout.setColorSchemeResources(R.color.refresh_progress)
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        refreshLayout.setOnRefreshListener { refresh() }

        binding.error.helpButton.onClick { }
        binding.error.repeatButton.onClick {
            // onFailed hid the list and showed the error; this undoes the error side, and refresh
            // shows the list again.
            binding.refresh.isEnabled = true
            binding.error.container.hide()
            refresh()
        }

        EventBus.getDefault().post(OnContentPaddings(recyclerView, 0))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }
        val uiLogic = presenter.uiLogic
        // The data is already in uiLogic, for example after the view was recreated, so only the
        // list is redrawn and nothing is fetched again.
        if (uiLogic.isInitialized) {
            presenter.updateController(false)
            return
        }
        // First start: remember the requests type and load the first page
        uiLogic.friendRequestsType = friendRequestsType
        uiLogic.isInitialized = true
        presenter.fetchFriendRequests()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.saveState(outState)
        endlessRecyclerViewScrollListener.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    fun refresh() {
        val binding = binding!!
        binding.recyclerView.show()
        binding.recyclerView.smoothScrollToPosition(0)
        // Resets the scroll listener so that its load-more tracking also starts over with the
        // emptied list.
        endlessRecyclerViewScrollListener.resetState()
        val uiLogic = presenter.uiLogic
        // Before the first load there is nothing to reset, so a refresh does nothing.
        if (uiLogic.isInitialized) {
            // Drop the loaded pages and reload from the start
            uiLogic.page = 0
            uiLogic.totalCount = 0L
            uiLogic.friendRequests.clear()
            uiLogic.isLastPage = false
            presenter.fetchFriendRequests(false, true)
        }
    }

    override fun showProgress() {
        binding?.progressBar?.show()
    }

    override fun hideProgress() {
        binding?.progressBar?.hide()
    }

    override fun onFailed() {
        val binding = binding ?: return
        binding.recyclerView.hide()
        binding.error.container.show()
    }

    override fun showErrorMessage() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    override fun hideRefreshing() {
        binding?.refresh?.isRefreshing = false
    }

    override fun showRefreshing() {
        binding?.refresh?.isRefreshing = true
    }

    override fun onItemRemoved(id: Long) {
        val uiLogic = presenter.uiLogic
        // removeAll returns true only when at least one item matched, so the count drops by one
        // per call. max keeps it from going below 0: a count of 0 stays 0.
        if (uiLogic.friendRequests.removeAll { it.id == id }) {
            uiLogic.totalCount = max(uiLogic.totalCount - 1L, 0L)
            presenter.updateController(!uiLogic.isLastPage)
        }
    }

    override fun openProfile(profileId: Long) {
        navigation!!.navigateTo(ProfileFragment.newInstance(profileId))
    }

    /**
     * Because the subscription is sticky, the last event already posted is also delivered when the
     * fragment registers in onCreate, and delivery happens on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchProfileStatus(onFetchProfileFriendStatus: OnFetchProfileFriendStatus) {
        val profile = onFetchProfileFriendStatus.profile
        if (profile.friendStatus == Profile.FriendStatus.FRIEND || onFetchProfileFriendStatus.isForced) {
            // The request is no longer pending: remove it from the loaded list
            val uiLogic = presenter.uiLogic
            val friendRequests = uiLogic.friendRequests
            // Gives -1 when the profile is not among the loaded pages; in that case the list and
            // count are left unchanged.
            val index = friendRequests.indexOfFirst { it.id == profile.id }
            if (index >= 0) {
                friendRequests.removeAt(index)
                uiLogic.totalCount = max(uiLogic.totalCount - 1L, 0L)
                presenter.updateController(false)
            }
            return
        }
        // Any other status that is not forced makes the whole list stale, so it is reloaded from
        // page 0, but only once the first load has happened.
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.totalCount = 0L
            uiLogic.friendRequests.clear()
            uiLogic.isLastPage = false
            presenter.fetchFriendRequests(false)
        }
    }
}
