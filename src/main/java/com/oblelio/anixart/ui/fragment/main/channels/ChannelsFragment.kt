/*
 * Shows a paged list of channels whose paging state (page, channels, isEndReached, filters) lives
 * in the presenter's uiLogic rather than in the fragment. The arguments set by newInstance are
 * read into nullable fields in onCreate, then copied into uiLogic once, in onViewCreated, before
 * the first load. Scrolling near the end increments the page and loads more, and refresh resets
 * paging and reloads. A sticky event-bus event replaces a changed channel in place. A failed load
 * swaps the list for an error panel whose repeat button restores pull-to-refresh and calls
 * refresh.
 */
package com.oblelio.anixart.ui.fragment.main.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.compat2.FragmentRefreshListener
import app.channel.click.ChannelsFragmentClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentChannelsBinding
import com.oblelio.anixart.presentation.main.channels.ChannelsPresenter
import com.oblelio.anixart.presentation.main.channels.ChannelsView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.Refreshable
import com.oblelio.anixart.ui.ScrollableToTop
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ChannelsFragment :
    Hilt_ChannelsFragment<FragmentChannelsBinding>(FragmentChannelsBinding::class), Refreshable,
    ChannelsView, ScrollableToTop {

    /**
     * The Lazy defers building the presenter until the moxyPresenter factory calls get().
     */
    @Inject
    lateinit var presenterProvider: Lazy<ChannelsPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Assigned in onCreateView, so calling refresh before the view exists would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    /**
     * Null means the argument key was absent; these values reach uiLogic only when it is first
     * initialized.
     */
    var permissionValue: Int? = null
    var isBlog: Boolean? = null
    var isSubscribed: Boolean? = null

    /**
     * This and the next three callbacks each show a toast built from the matching error string.
     */
    override fun onFriendLimitReached() {
        val errorMsg = getString(R.string.error_friend_limit_reached)
        DialogUtils.showToast(context, errorMsg, 0)
    }

    override fun onTargetFriendLimitReached() {
        val errorMsg = getString(R.string.error_target_friend_limit_reached)
        DialogUtils.showToast(context, errorMsg, 0)
    }

    override fun onSubscribeLimitReached() {
        val errorMsg = getString(R.string.error_channel_subscribe_limit_reached)
        DialogUtils.showToast(context, errorMsg, 0)
    }

    override fun onTargetFriendRequestsDisallowed() {
        val errorMsg = getString(R.string.error_profile_friend_requests_disallowed)
        DialogUtils.showToast(context, errorMsg, 0)
    }

    override fun refresh() {
        val binding = binding!!
        binding.recyclerView.show()
        binding.recyclerView.smoothScrollToPosition(0)

        // The listener is reset together with page = 0, so the next onLoadMore requests page 1.
        endlessRecyclerViewScrollListener.resetState()

        val logic = presenter.uiLogic
        // Before the first load in onViewCreated, refresh only scrolls and resets the listener,
        // without clearing or reloading.
        if (logic.isInitialized) {
            logic.page = 0
            logic.channels.clear()
            logic.isEndReached = false
            // This is the only call that passes true as the second argument.
            presenter.loadChannels(false, true)
        }
    }

    override fun showProgressView() = binding!!.progressBar.show()
    override fun hideProgressView() = binding!!.progressBar.hide()

    override fun hideRefreshView() {
        val binding = binding!!
        binding.refresh.isRefreshing = false
    }

    override fun showRefreshView() {
        val binding = binding!!
        binding.refresh.isRefreshing = true
    }

    override fun openProfile(profileId: Long) {
        navigation.navigateTo(ProfileFragment.Companion.newInstance(profileId))
    }

    override fun showNeedAuth() {
        DialogUtils.showNeedAuthDialog(context)
    }

    /**
     * Returns true only when the first item is already fully in view. Otherwise the scroll runs asynchronously and
     * the method returns false.
     */
    override fun scrollToTop(): Boolean {
        val binding = binding!!
        val list = binding.recyclerView
        val layoutManager = list.layoutManager as LinearLayoutManager

        val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, which
        // also takes the else branch and returns false.
        when (firstPosition) {
            0 -> return true
            else -> {
                // Jump close to the top first so the smooth scroll stays short
                if (firstPosition > 3) {
                    list.scrollToPosition(3)
                }
                // Posted so the smooth scroll starts after the jump's layout pass; e.g. from
                // position 10 it jumps to 3, then animates the last three rows.
                list.post {
                    val smoothScroller = ChannelsSmoothScroller(context)
                    smoothScroller.targetPosition = 0
                    layoutManager.startSmoothScroll(smoothScroller)
                }
                return false
            }
        }
    }

    override fun openChannel(channelId: Long) {
        navigation.navigateTo(ChannelFragment.Companion.newInstance(channelId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerEventBus(this)
        arguments?.apply {
            // The containsKey checks keep absent keys as null, because getInt and getBoolean would
            // otherwise return 0 and false.
            if (containsKey(PERMISSION_VALUE))
                this@ChannelsFragment.permissionValue = getInt(PERMISSION_VALUE)
            if (containsKey(IS_BLOG_VALUE))
                this@ChannelsFragment.isBlog = getBoolean(IS_BLOG_VALUE)
            if (containsKey(IS_SUBSCRIBED_VALUE))
                this@ChannelsFragment.isSubscribed = getBoolean(IS_SUBSCRIBED_VALUE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!

        // A permission of 1 takes precedence: with permissionValue = 1 and isSubscribed = true,
        // the title is still own channels.
        val titleStringResId = if (permissionValue != null && permissionValue == 1)
            R.string.title_own_channels else if (isSubscribed == true)
            R.string.title_channel_subscriptions else R.string.title_channels
        binding.title.setText(titleStringResId)

        binding.backButton.setOnClickListener(ChannelsFragmentClickListener(this, 0))
        binding.searchButton.setOnClickListener(ChannelsFragmentClickListener(this, 1))

        binding.refresh.apply {
            val refreshColor = R.color.refresh_progress
            val refreshBackground = R.color.refresh_background

            setColorSchemeResources(refreshColor)
            setProgressBackgroundColorSchemeResource(refreshBackground)
            setOnRefreshListener(FragmentRefreshListener(this@ChannelsFragment, 16))
        }

        binding.error.run {
            helpButton.onClick { }
            repeatButton.onClick {
                // Undoes onFailed: pull-to-refresh is enabled again and the error panel is hidden
                // before reloading.
                binding.refresh.isEnabled = true

                this.container.hide()

                this@ChannelsFragment.refresh()
            }
        }

        val recyclerView = binding.recyclerView
        recyclerView.apply {
            val context = context
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore() {
                    val uiLogic = presenter.uiLogic
                    // The page is incremented before the request, so uiLogic.page always names the
                    // page being loaded; the first argument is true only while the controller
                    // shows no items.
                    uiLogic.page++

                    presenter.loadChannels(presenter.channelsUiController.isEmpty, false)
                }
            }

            addOnScrollListener(endlessRecyclerViewScrollListener)
            setController(presenter.channelsUiController)
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Registration spans onCreate to onDestroy rather than the view's lifetime, which is why
        // onFetchChannel touches only presenter state and not binding.
        unregisterEventBus(this@ChannelsFragment)
    }

    override fun onFailed() {
        val binding = binding!!
        // Pull-to-refresh stays disabled while the error panel is shown, leaving the repeat button
        // as the way back.
        binding.refresh.isEnabled = false

        binding.recyclerView.hide()
        binding.error.container.show()
    }

    /**
     * Being sticky, the last posted event is also delivered on registration; it is ignored until
     * uiLogic is initialized.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFetchChannel(event: OnFetchChannel) {
        val channel = event.channel
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            val channels = uiLogic.channels
            val index = channels.indexOfFirst { it.id == channel.id }
            // A channel not in the list is not added, but the controller is still updated.
            if (index >= 0) {
                channels[index] = channel
            }
            presenter.updateChannels(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into the bundle before the superclass saves the rest.
        presenter.saveState(outState)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any saved state is handed to the presenter before isInitialized is read below.
        savedInstanceState?.let {
            presenter.restoreState(it)
        }

        val uiLogic = presenter.uiLogic
        // An already initialized uiLogic only redisplays its list without reloading; otherwise the
        // filters are copied once and the first page is requested.
        if (uiLogic.isInitialized) {
            presenter.updateChannels(false)
        } else {
            uiLogic.permission = permissionValue
            uiLogic.isBlog = isBlog
            uiLogic.isSubscribed = isSubscribed
            uiLogic.isInitialized = true

            presenter.loadChannels(presenter.channelsUiController.isEmpty, false)
        }
    }

    companion object {

        private const val IS_BLOG_VALUE = "IS_BLOG_VALUE"
        private const val IS_SUBSCRIBED_VALUE = "IS_SUBSCRIBED_VALUE"
        private const val PERMISSION_VALUE = "PERMISSION_VALUE"

        /**
         * Null parameters are not put into the bundle, so onCreate leaves the matching fields
         * null.
         */
        fun newInstance(permissionValue: Int? = null, isBlog: Boolean? = null, isSubscribed: Boolean? = null) =
            ChannelsFragment().apply {
                arguments = Bundle().apply {
                    permissionValue?.let { putInt(PERMISSION_VALUE, it) }
                    isBlog?.let { putBoolean(IS_BLOG_VALUE, it) }
                    isSubscribed?.let { putBoolean(IS_SUBSCRIBED_VALUE, it) }
                }
            }
    }
}
