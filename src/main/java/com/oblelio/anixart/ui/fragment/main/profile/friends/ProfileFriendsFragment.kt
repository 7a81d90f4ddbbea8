/*
 * Shows a profile's friends in a paged list and passes user actions and results between the view
 * and a Moxy presenter. onCreate reads the profile id from the arguments, copies it into the
 * presenter's uiLogic, marks uiLogic initialized and starts the first load. onCreateView binds the
 * presenter's friendsController to the list and loads further pages through an endless scroll
 * listener. Pull-to-refresh and the error screen's repeat button both go through reloadFriends.
 * The presenter calls back into the view methods to show progress, errors and toasts, and to open
 * profiles or friend request screens.
 */
package com.oblelio.anixart.ui.fragment.main.profile.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentProfileFriendsBinding
import com.oblelio.anixart.presentation.main.profile.friends.ProfileFriendsPresenter
import com.oblelio.anixart.presentation.main.profile.friends.ProfileFriendsView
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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ProfileFriendsFragment :
    Hilt_ProfileFriendsFragment<FragmentProfileFriendsBinding>(
        FragmentProfileFriendsBinding::class
    ), ProfileFriendsView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileFriendsPresenter>
    /**
     * The injected Lazy is read only inside the moxyPresenter factory, so the presenter is built
     * when Moxy first asks for it.
     */
    val presenter: ProfileFriendsPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    /**
     * Stays 0 when there are no arguments or they lack PROFILE_ID, because getLong returns 0 for a
     * missing key.
     */
    private var profileId: Long = 0

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here and unregistration in onDestroy tie the EventBus subscription to the
        // fragment's lifetime, not to its view's lifetime.
        registerEventBus(this)
        arguments?.let {
            profileId = it.getLong("PROFILE_ID")
        }
        // profileId and isInitialized must be set on uiLogic before loadFriends runs.
        // reloadFriends does nothing until isInitialized is true.
        val uiLogic = presenter.uiLogic
        uiLogic.profileId = profileId
        uiLogic.isInitialized = true
        presenter.loadFriends(presenter.friendsController.isEmpty(), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!

        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val epoxyRecyclerView = binding.recyclerView
        val layoutManager = epoxyRecyclerView.layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The page number is increased before the request, so each scroll near the end
                // asks for the next page.
                presenter.uiLogic.page++
                presenter.loadFriends(presenter.friendsController.isEmpty(), false)
            }
        }
        epoxyRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)

        epoxyRecyclerView.setController(presenter.friendsController)

        binding.refresh.setColorSchemeResources(R.color.refresh_progress)
        binding.refresh.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        binding.refresh.setOnRefreshListener {
            reloadFriends()
        }

        binding.error.helpButton.onClick {
        }
        binding.error.repeatButton.onClick {
            // The repeat button hides the error container and turns the refresh control back on
            // before reloading.
            binding.refresh.isEnabled = true
            binding.error.container.hide()
            reloadFriends()
        }

        // Request content paddings for the list
        EventBus.getDefault().post(OnContentPaddings(binding.recyclerView, 0))

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun showProgress() {
        // binding is null when there is no view, so the presenter's callbacks do nothing in that
        // case.
        binding?.progressBar?.show()
    }

    override fun hideProgress() {
        binding?.progressBar?.hide()
    }

    override fun showRefreshing() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding?.refresh?.isRefreshing = false
    }

    override fun onFailed() {
        // Returns early when there is no view; otherwise the list is swapped for the error
        // container.
        val binding = binding ?: return
        binding.recyclerView.hide()
        binding.error.container.show()
    }

    override fun showLoadFailure() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    override fun showNotSocialError() {
        DialogUtils.showToast(context, getString(R.string.error_not_social), 0)
    }

    override fun showError() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    override fun showUnknownError() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    /**
     * Requires a live view, since binding!! throws without one. The list goes back to the top and
     * the scroll listener's state is reset, so paging starts again from the cleared uiLogic.
     */
    fun reloadFriends() {
        val binding = binding!!
        binding.recyclerView.show()
        binding.recyclerView.smoothScrollToPosition(0)
        endlessRecyclerViewScrollListener.resetState()
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            uiLogic.clear()
            // Unlike the other two load calls, this one passes false and then true.
            presenter.loadFriends(false, true)
        }
    }

    override fun openProfile(profileId: Long) {
        navigation!!.navigateTo(ProfileFragment.newInstance(profileId))
    }

    override fun openIncomingFriendRequests() {
        val fragment = ProfileFriendRequestsFragment().apply {
            arguments = Bundle().apply {
                // Value 0 is used for incoming requests, and openOutgoingFriendRequests passes 1
                // under the same key.
                putInt("FRIEND_REQUESTS_TYPE_VALUE", 0)
            }
        }
        navigation!!.navigateTo(fragment)
    }

    override fun openOutgoingFriendRequests() {
        val fragment = ProfileFriendRequestsFragment().apply {
            arguments = Bundle().apply {
                putInt("FRIEND_REQUESTS_TYPE_VALUE", 1)
            }
        }
        navigation!!.navigateTo(fragment)
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchProfileFriendStatus(onFetchProfileFriendStatus: OnFetchProfileFriendStatus) {
        presenter.updateProfileFriendStatus(
            onFetchProfileFriendStatus.profileId,
            onFetchProfileFriendStatus.status,
            onFetchProfileFriendStatus.oldStatus
        )
    }
}
