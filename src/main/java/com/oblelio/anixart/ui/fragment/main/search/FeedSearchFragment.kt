/*
 * Shows the feed search screen and carries out the navigation and messages its presenter asks for
 * through FeedSearchView. Moxy's moxyPresenter delegate creates the presenter through an injected
 * Dagger Lazy provider. Profile, channel and article callbacks push fragments onto navigation,
 * reposts open a bottom sheet, and embeds either open EmbedActivity or post an external-link
 * event. A sticky EventBus subscription patches fetched channels into the presenter's uiLogic
 * lists and refreshes the view.
 */
package com.oblelio.anixart.ui.fragment.main.search

import android.content.Intent
import android.os.Bundle

import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.search.feed.FeedSearchPresenter
import com.oblelio.anixart.presentation.main.search.feed.FeedSearchView
import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnExternalLink
import com.oblelio.anixart.utils.OnFetchChannel

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FeedSearchFragment : Hilt_FeedSearchFragment<FeedSearchPresenter>(), FeedSearchView {
    /**
     * Dagger Lazy defers building the presenter until the moxyPresenter factory first calls get().
     */
    @Inject
    lateinit var presenterProvider: Lazy<FeedSearchPresenter>

    /**
     * Moxy calls this factory when it needs the presenter, so creation always goes through the
     * injected provider.
     */
    override val presenter: FeedSearchPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val searchHint: String
        get() = getString(R.string.search_for_articles_and_channels)

    override val isAutoFocusEnabled: Boolean
        get() = false

    override fun profile(id: Long) {
        navigation!!.navigateTo(ProfileFragment.newInstance(id))
    }

    override fun channel(id: Long) {
        navigation!!.navigateTo(ChannelFragment.newInstance(id))
    }

    override fun article(id: Long) {
        navigation!!.navigateTo(ArticleFragment.newInstance(id))
    }

    override fun articleComments(id: Long) {
        navigation!!.navigateTo(ArticleFragment.newInstance(id))
    }

    override fun repost(id: Long) {
        ArticleRepostBottomFragment.newInstance(id)
            .show(childFragmentManager, "ARTICLE_REPOST_TAG")
    }

    /**
     * Passes the presenter's last query, so the channel search opens on the same text; articlesTab
     * is handed straight through.
     */
    override fun channelsMore(articlesTab: Boolean) {
        navigation!!.navigateTo(
            ChannelSearchFragment.newInstance(
                presenter.uiLogic.lastQuery, null, articlesTab, null
            )
        )
    }

    /**
     * Returns quietly when the fragment has no context. With an embed value the content opens in
     * EmbedActivity, which receives the service name and embed value as extras. Without one, only
     * the plain url is posted as OnExternalLink for a subscriber to handle.
     */
    override fun embed(url: String, service: String, embedValue: String?) {
        val context = context ?: return

        if (embedValue != null) {
            val embedIntent = Intent(context, EmbedActivity::class.java)
            embedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_TASK_ON_HOME
            embedIntent.putExtra("SERVICE_VALUE", service)
            embedIntent.putExtra("EMBED_VALUE", embedValue)
            startActivity(embedIntent)
        } else {
            EventBus.getDefault().post(OnExternalLink(url))
        }
    }

    override fun showNeedAuth() {
        DialogUtils.showNeedAuthDialog(context)
    }

    override fun onFailed() {
        DialogUtils.showErrorDialog(context)
    }

    override fun friendLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_friend_limit_reached), 0)
    }

    override fun targetFriendLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_target_friend_limit_reached), 0)
    }

    override fun targetFriendRequestsDisallowed() {
        DialogUtils.showToast(
            context,
            getString(R.string.error_profile_friend_requests_disallowed),
            0
        )
    }

    override fun subscribeLimitReached() {
        DialogUtils.showToast(
            context,
            getString(R.string.error_channel_subscribe_limit_reached),
            0
        )
    }

    override fun voteNegativeLimitReached() {
        DialogUtils.showToast(
            context,
            getString(R.string.error_vote_negative_limit_reached),
            0
        )
    }

    override fun voteBanned() {
        DialogUtils.showToast(context, getString(R.string.error_vote_banned), 0)
    }

    /**
     * Sticky delivery means a channel fetched before this fragment registered still arrives, on
     * the main thread, but nothing happens until uiLogic is initialized. Both reposts and likes
     * are searched by id, and the first match in each is replaced. For example, channel 7 at
     * likes[2] and absent from reposts changes only likes[2]. refresh runs even when nothing
     * matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFetchChannel(onFetchChannel: OnFetchChannel) {
        val item = onFetchChannel.channel
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            // Swap in the fetched copy of the channel, if it is listed, then redraw
            for (channels in listOf(uiLogic.reposts, uiLogic.likes)) {
                val index = channels.indexOfFirst { it.id == item.id }
                if (index >= 0) {
                    channels[index] = item
                }
            }
            presenter.refresh()
        }
    }

    companion object {
        /**
         * Fixes SEARCH_BY to 0 and the tabs to TAB_FEED and INNER_TAB_NONE; only the query varies,
         * and it defaults to an empty string.
         */
        fun newInstance(searchQuery: String = ""): FeedSearchFragment {
            val fragment = FeedSearchFragment()

            val arguments = Bundle()
            arguments.putString("SEARCH_QUERY", searchQuery)
            arguments.putInt("SEARCH_BY", 0)
            arguments.putString("SELECTED_TAB_VALUE", "TAB_FEED")
            arguments.putString("SELECTED_INNER_TAB_VALUE", "INNER_TAB_NONE")
            fragment.setArguments(arguments)

            return fragment
        }
    }
}
