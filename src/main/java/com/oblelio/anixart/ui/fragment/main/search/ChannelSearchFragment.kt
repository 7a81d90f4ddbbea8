/*
 * Shows channel search results configured by optional arguments from newInstance, and answers
 * presenter callbacks with navigation, toasts and an auth dialog. Optional values are stored only
 * when non-null, read back only if their key exists, and then copied onto the presenter's
 * ChannelSearchUiLogic. The blog flag also picks the search hint. A sticky OnFetchChannel event
 * replaces the matching loaded channel and refreshes the presenter.
 */
package com.oblelio.anixart.ui.fragment.main.search

import android.os.Bundle
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.presentation.main.search.channel.ChannelSearchPresenter
import com.oblelio.anixart.presentation.main.search.channel.ChannelSearchView
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.logic.main.search.ChannelSearchUiLogic
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnFetchChannel
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChannelSearchFragment : Hilt_ChannelSearchFragment<ChannelSearchPresenter>(),
    ChannelSearchView {

    @Inject
    lateinit var presenterProvider: Lazy<ChannelSearchPresenter>
    override val presenter: ChannelSearchPresenter by moxyPresenter { presenterProvider.get() }

    private var permission: Int? = null
    private var isBlog: Boolean? = null
    private var isSubscribed: Boolean? = null

    override fun openProfile(targetId: Long) {
        navigation!!.navigateTo(ProfileFragment.newInstance(targetId))
    }

    override fun openChannel(channelId: Long) {
        navigation!!.navigateTo(ChannelFragment.newInstance(channelId))
    }

    override val isFiltersVisible: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The containsKey checks matter because getInt and getBoolean return 0 and false for
        // missing keys, which would turn an omitted value into a concrete one instead of leaving
        // the field null.
        arguments?.let { args ->
            if (args.containsKey("PERMISSION_VALUE")) {
                permission = args.getInt("PERMISSION_VALUE")
            }
            if (args.containsKey("IS_BLOG_VALUE")) {
                isBlog = args.getBoolean("IS_BLOG_VALUE")
            }
            if (args.containsKey("IS_SUBSCRIBED_VALUE")) {
                isSubscribed = args.getBoolean("IS_SUBSCRIBED_VALUE")
            }
        }
        (presenter.uiLogic as ChannelSearchUiLogic).categoryId2 = permission
        (presenter.uiLogic as ChannelSearchUiLogic).subscribed = isBlog
        (presenter.uiLogic as ChannelSearchUiLogic).verified = isSubscribed
    }

    override val searchHint: String
        get() = if (isBlog != true) {
            getString(R.string.search_for_channels)
        } else {
            getString(R.string.search_for_blogs)
        }

    override fun showFriendLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_friend_limit_reached), 0)
    }

    override fun showTargetFriendLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_target_friend_limit_reached), 0)
    }

    override fun showTargetFriendRequestsDisallowed() {
        DialogUtils.showToast(context, getString(R.string.error_profile_friend_requests_disallowed), 0)
    }

    override fun showNeedAuth() {
        DialogUtils.showNeedAuthDialog(context)
    }

    override fun showSubscribeLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_channel_subscribe_limit_reached), 0)
    }

    /**
     * With sticky = true, EventBus also delivers the most recent sticky OnFetchChannel when the
     * subscriber registers, and ThreadMode.MAIN runs this on the main thread, where the list is
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFetchChannel(onFetchArticle: OnFetchChannel) {
        val channelSearchPresenter = presenter
        val channel: Channel = onFetchArticle.channel
        val uiLogic = channelSearchPresenter.uiLogic as ChannelSearchUiLogic
        // Swap in the fetched channel in place of its stored copy, then refresh
        if (uiLogic.isLoaded) {
            val channels = uiLogic.channels
            val index = channels.indexOfFirst { it.id == channel.id }
            // indexOfFirst returns -1 when no channel has the id, so the list stays unchanged but
            // refresh still runs. For example, with ids [4, 9], a fetched id 9 replaces index 1,
            // while a fetched id 7 changes nothing.
            if (index >= 0) {
                channels[index] = channel
            }
            channelSearchPresenter.refresh()
        }
    }

    companion object {
        /**
         * isBlog has no default, so every caller must pass it, even as null.
         */
        fun newInstance(
            searchQuery: String = "",
            permission: Int? = null,
            isBlog: Boolean?,
            isSubscribed: Boolean? = null
        ): ChannelSearchFragment {
            val fragment = ChannelSearchFragment()
            val bundle = Bundle()
            bundle.putString("SEARCH_QUERY", searchQuery)
            bundle.putInt("SEARCH_BY", 0)
            bundle.putString("SELECTED_TAB_VALUE", "TAB_FEED")
            bundle.putString("SELECTED_INNER_TAB_VALUE", "INNER_TAB_NONE")
            // Storing only non-null values is what lets onCreate's containsKey checks leave the
            // matching fields null.
            if (permission != null) {
                bundle.putInt("PERMISSION_VALUE", permission)
            }
            if (isBlog != null) {
                bundle.putBoolean("IS_BLOG_VALUE", isBlog)
            }
            if (isSubscribed != null) {
                bundle.putBoolean("IS_SUBSCRIBED_VALUE", isSubscribed)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
