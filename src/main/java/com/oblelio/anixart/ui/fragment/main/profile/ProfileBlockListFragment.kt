/*
 * Shows the user's blocked profiles as a paged list, using a Moxy presenter whose ui logic holds
 * the cached profiles, page, total count and end flag. The first view creation marks that logic
 * initialized and loads the first page. Later creations hand the cached list back to the
 * controller instead of fetching again. Scrolling near the end advances the page and loads more,
 * while pull-to-refresh and the error repeat button clear the cache and reload. A sticky EventBus
 * subscription lives from onCreate to onDestroy and patches the cache when a profile is blocked or
 * unblocked elsewhere.
 */
package com.oblelio.anixart.ui.fragment.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentProfileBlocklistBinding
import com.oblelio.anixart.presentation.main.profile.ProfileBlockListPresenter
import com.oblelio.anixart.presentation.main.profile.ProfileBlockListView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.logic.main.profile.ProfileBlockListUiLogic
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.OnFetchProfileBlock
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
class ProfileBlockListFragment :
    Hilt_ProfileBlockListFragment<FragmentProfileBlocklistBinding>(
        FragmentProfileBlocklistBinding::class
    ),
    ProfileBlockListView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileBlockListPresenter>

    /**
     * Moxy keeps the presenter across recreation, so the lazy provider is only asked when Moxy
     * needs a new instance.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Assigned in onCreateView; onSaveInstanceState and resetAndReload use it, so they rely on the
     * view having been created first.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than with the view, so events still update the cached list while
        // no view exists; being sticky, the last posted event is delivered on registration.
        registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!

        binding.back.setOnClickListener { navigation.navigateBack() }

        // RecyclerView
        val layoutManager = binding.recyclerView.layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(
            layoutManager, savedInstanceState
        ) {
            // The page is advanced before the request so the presenter asks for the next one;
            // whether the controller is still empty is passed as the first flag.
            override fun onLoadMore() {
                (presenter.uiLogic as ProfileBlockListUiLogic).page++
                presenter.loadBlockList(presenter.controller.isEmpty(), false)
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)

        binding.recyclerView.setController(presenter.controller)

        // SwipeRefreshLayout
        binding.refresh.setColorSchemeResources(R.color.refresh_progress)
        binding.refresh.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        binding.refresh.setOnRefreshListener { resetAndReload() }

        binding.error.helpButton.onClick { }
        binding.error.repeatButton.onClick {
            binding.refresh.isEnabled = true
            binding.error.container.hide()
            resetAndReload()
        }

        // Asks subscribers to apply content paddings to the list.
        EventBus.getDefault().post(
            OnContentPaddings(
                binding.recyclerView,
                0
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Presenter state is restored before the initialized check so that check sees the saved
        // flag and list.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }
        val uiLogic = presenter.uiLogic as ProfileBlockListUiLogic
        // Already loaded, so the cached data is redisplayed; more items are offered only while the
        // end has not been reached.
        if (uiLogic.isInitialized) {
            presenter.controller.setData(uiLogic.profiles, uiLogic.totalCount, !uiLogic.endReached, presenter.listener)
            return
        }
        // Set before loading so a later view creation redisplays instead of requesting again.
        uiLogic.isInitialized = true
        presenter.loadBlockList(presenter.controller.isEmpty(), false)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.saveState(outState)
        // Saved alongside the presenter so the new scroll listener can pick it up from
        // savedInstanceState.
        endlessRecyclerViewScrollListener.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onError() {
        val message = getString(R.string.something_went_wrong)
        DialogUtils.showToast(context, message, 0)
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun showRefreshing() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding?.refresh?.isRefreshing = false
    }

    override fun onFailed() {
        // Presenter callbacks can arrive after the view is gone, when binding is null.
        val binding = binding ?: return
        binding.recyclerView.hide()
        binding.error.container.show()
    }

    override fun openProfile(profileId: Long) {
        navigation.navigateTo(ProfileFragment.newInstance(profileId))
    }

    fun resetAndReload() {
        val binding = binding!!
        binding.recyclerView.show()
        binding.recyclerView.smoothScrollToPosition(0)

        endlessRecyclerViewScrollListener.resetState()
        val uiLogic = presenter.uiLogic as ProfileBlockListUiLogic
        // Before the first load has been started, nothing is cleared or requested.
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.totalCount = 0L
            uiLogic.profiles.clear()
            uiLogic.endReached = false
            presenter.loadBlockList(false, true)
        }
    }

    // Keeps the cached block list in sync with block/unblock events
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSilentBlockListRefresh(onFetchProfileBlock: OnFetchProfileBlock) {
        val profile = onFetchProfileBlock.profile
        val uiLogic = presenter.uiLogic as ProfileBlockListUiLogic
        if (!profile.isBlocked) {
            val profiles = uiLogic.profiles
            // Matches by id. For example, if totalCount is 1, removing one match gives 0, and the
            // max keeps the count from going below zero.
            val index = profiles.indexOfFirst { it.id == profile.id }
            if (index >= 0) {
                profiles.removeAt(index)
                uiLogic.totalCount = Math.max(uiLogic.totalCount - 1L, 0L)
            }
            // An unblock for a profile not in the list changes nothing, so the controller is not
            // refreshed.
            if (index < 0) {
                println("[BLOCK LIST] onFetchProfileBlock")
                return
            }
        } else {
            // Newly blocked profiles go to the top of the cached list.
            uiLogic.profiles.add(0, profile)
            uiLogic.totalCount += 1L
        }
        // Pushes the patched cache to the controller, which also works while no view exists.
        presenter.controller.setData(uiLogic.profiles, uiLogic.totalCount, !uiLogic.endReached, presenter.listener)
        println("[BLOCK LIST] onFetchProfileBlock")
    }
}
