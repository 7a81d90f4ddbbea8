/*
 * Base screen for a feed tab that shows articles in a RecyclerView. The RecyclerView is driven by
 * the presenter's uiController, and paging and load flags live in FeedTabUiLogic. Subclasses
 * supply the presenter, and the fragment, as its FeedTabView, turns presenter callbacks into
 * navigation, dialogs, toasts and progress or refresh states. onViewCreated wires a
 * FeedScrollListener, restores saved state and either redraws data it already has or starts the
 * first load; scrolling near the end then asks for further pages. Sticky EventBus events about
 * articles, created blogs and channels arrive between onCreate and onDestroy, patch the cached
 * lists and redraw.
 */
package com.oblelio.anixart.ui.fragment.main.feed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.oblelio.anixart.App
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentFeedTabBinding
import com.oblelio.anixart.presentation.main.feed.FeedTabPresenter
import com.oblelio.anixart.presentation.main.feed.FeedTabView
import com.oblelio.anixart.ui.Refreshable
import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.BlogCreateDialogFragment
import com.oblelio.anixart.ui.dialog.SimpleMaterialAlertDialogFragment
import com.oblelio.anixart.ui.fragment.BackPressedListener
import com.oblelio.anixart.ui.fragment.main.CommonTabFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelsFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment
import com.oblelio.anixart.ui.logic.main.feed.FeedTabUiLogic
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.OnExternalLink
import com.oblelio.anixart.utils.OnFetchArticle
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.OnFetchCreatedBlog
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every cast of presenter.uiLogic to FeedTabUiLogic below requires the subclass's presenter to use
 * that type, or a ClassCastException is thrown.
 */
abstract class FeedTabFragment<T : FeedTabPresenter<*, *>> : CommonTabFragment<FragmentFeedTabBinding>(FragmentFeedTabBinding::class), Refreshable, FeedTabView, BaseDialogFragment.BaseDialogListener, BackPressedListener {
    /**
     * Replaced by a fresh listener on each onViewCreated, and detached again in onDestroyView.
     */
    lateinit var endlessRecyclerViewScrollListener: FeedScrollListener
    abstract val presenter: T
    /**
     * Built on the first showLoadingView or hideLoadingView call, using the context available at that
     * moment, then reused.
     */
    private val dialog: AlertDialog? by lazy { DialogUtils.createLoadingDialog(context) }

    final override fun article(articleId: Long) {
        navigation.navigateTo(ArticleFragment.newInstance(articleId))
    }

    final override fun articleComments(articleId: Long) {
        navigation.navigateTo(ArticleFragment.newInstance(articleId))
    }

    final override fun repost(articleId: Long) {
        // Shown through childFragmentManager, so the sheet is tied to this fragment rather than
        // the activity.
        ArticleRepostBottomFragment.newInstance(articleId).show(childFragmentManager, "ARTICLE_REPOST_TAG")
    }

    final override fun tag(tag: String) {
        navigation.navigateTo(FeedSearchFragment.newInstance(tag))
    }

    final override fun channel(channelId: Long) {
        navigation.navigateTo(ChannelFragment.newInstance(channelId))
    }

    final override fun showAll() {
        navigation.navigateTo(ChannelsFragment.newInstance(isSubscribed = true))
    }

    final override fun profile(profileId: Long) {
        navigation.navigateTo(ProfileFragment.newInstance(profileId))
    }

    final override fun embed(url: String, service: String, embedValue: String?) {
        // Without an attached context nothing opens and no event is posted.
        val context = context ?: return
        // A non-null embedValue opens EmbedActivity with the service and embed value as extras;
        // otherwise the url is posted as an OnExternalLink event for another subscriber to handle.
        if (embedValue != null) {
            val embedIntent = Intent(context, EmbedActivity::class.java)
            embedIntent.flags = 335560704
            embedIntent.putExtra("SERVICE_VALUE", service)
            embedIntent.putExtra("EMBED_VALUE", embedValue)

            startActivity(embedIntent)
            return
        }

        EventBus.getDefault()
            .post(OnExternalLink(url))
    }

    final override fun createArticle(channelId: Long, channelTitle: String, channelAvatar: String?) {
        navigation.navigateTo(
            ArticleEditorFragment.newInstance(
                channelId = channelId,
                channelTitle = channelTitle,
                channelAvatar = channelAvatar,
                isEditMode = false
            )
        )
    }

    final override fun showLoadingView() {
        dialog?.show()
    }

    final override fun hideLoadingView() {
        dialog?.dismiss()
    }

    /**
     * This progressBar is separate from the pull-to-refresh spinner driven by showRefreshView and
     * hideRefreshView.
     */
    final override fun showProgressView() {
        binding!!.progressBar.show()
    }

    final override fun hideProgressView() {
        binding!!.progressBar.hide()
    }

    final override fun hideRefreshView() {
        binding!!.swipeRefreshLayout.isRefreshing = false
        onFeedRefreshed()
    }

    /**
     * Runs each time a load ends and the refresh view goes away.
     */
    open fun onFeedRefreshed() {}

    final override fun showRefreshView() {
        binding!!.swipeRefreshLayout.isRefreshing = true
    }

    final override fun onFailed() {
        // Swaps the list for the error container and turns pull-to-refresh off; refresh() makes
        // the list visible again.
        binding!!.swipeRefreshLayout.isEnabled = false
        binding!!.recyclerView.hide()
        binding!!.progressBar.hide()
        binding!!.error.container.show()
    }

    final override fun createBlog() {
        // Both scores are read from stored preferences, each 0 when missing. Confirming the dialog
        // returns through onDialogResult with BLOG_CREATE_TAG, which then calls
        // presenter.createBlog.
        BlogCreateDialogFragment.newInstance(
            App.prefs.preferences.getInt("MIN_BLOG_CREATE_RATING_SCORE", 0),
            App.prefs.preferences.getInt("RATING_SCORE", 0)
        ).show(childFragmentManager, "BLOG_CREATE_TAG")
    }

    final override fun showNeedAuth() {
        DialogUtils.showNeedAuthDialog(context)
    }

    fun showGenericError() {
        DialogUtils.showErrorDialog(context)
    }

    final override fun levelTooLow() {
        val context = context ?: return
        DialogUtils.showToast(context, getString(R.string.blog_create_level_too_low), Toast.LENGTH_SHORT)
    }

    final override fun blogCreated() {
        val context = context ?: return
        DialogUtils.showToast(context, getString(R.string.blog_create_success), Toast.LENGTH_SHORT)
    }

    final override fun blogCreationBanned() {
        val title = getString(R.string.error)
        val message = getString(R.string.error_blog_creating_or_editing_banned)
        val okButtonText = getString(R.string.understand)
        val dialog = SimpleMaterialAlertDialogFragment.newInstance(
            title,
            message,
            okButtonText,
            false
        )
        dialog.show(childFragmentManager, "ARTICLE_CREATION_ERROR_TAG")
    }

    final override fun voteNegativeLimitReached() {
        DialogUtils.showToast(
            context,
            getString(R.string.error_vote_negative_limit_reached),
            Toast.LENGTH_SHORT
        )
    }

    final override fun voteBanned() {
        DialogUtils.showToast(context, getString(R.string.error_vote_banned), Toast.LENGTH_SHORT)
    }

    final override fun friendLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_friend_limit_reached), Toast.LENGTH_SHORT)
    }

    final override fun targetFriendLimitReached() {
        DialogUtils.showToast(
            context,
            getString(R.string.error_target_friend_limit_reached),
            Toast.LENGTH_SHORT
        )
    }

    final override fun subscribeLimitReached() {
        DialogUtils.showToast(
            context,
            getString(R.string.error_channel_subscribe_limit_reached),
            Toast.LENGTH_SHORT
        )
    }

    final override fun targetFriendRequestsDisallowed() {
        DialogUtils.showToast(
            context,
            getString(R.string.error_profile_friend_requests_disallowed),
            Toast.LENGTH_SHORT
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Events can arrive from here until onDestroy, including while no view exists, which is
        // why onFetchArticle checks isLoaded first.
        registerEventBus(this)
    }

    // The feed's pager resumes only the tab on show: the others stay inactive and skip reloads
    override fun onResume() {
        super.onResume()
        (presenter.uiLogic as FeedTabUiLogic).isActive = true
    }

    override fun onPause() {
        super.onPause()
        (presenter.uiLogic as FeedTabUiLogic).isActive = false
    }

    final override fun onDestroy() {
        super.onDestroy()

        unregisterEventBus(this)
    }

    final override fun onDestroyView() {
        // Detached before super.onDestroyView, because the next onViewCreated adds a new listener;
        // binding!! throws if the binding is already null at this point.
        binding!!.recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener)
        super.onDestroyView()
    }

    /**
     * With sticky = true, EventBus also hands over the last OnFetchArticle posted before
     * registration, always on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onFetchArticle(event: OnFetchArticle) {
        val updatedArticle = event.article
        val logic = presenter.uiLogic as FeedTabUiLogic
        // Ignored until onViewCreated has started the first load.
        if (!logic.isLoaded) return

        val channel = logic.blog

        // A deleted article is removed by id; if no cached article has that id, the method returns
        // without redrawing.
        if (updatedArticle.isDeleted) {
            val deleteIndex = logic.articles.indexOfFirst { it.id == updatedArticle.id }
            if (deleteIndex >= 0) {
                logic.articles.removeAt(deleteIndex)
            }

            if (deleteIndex < 0) return
        } else {
            // Otherwise the cached entry with the same id is replaced in place by the preview
            // copy. For example, an edited article at index 4 is swapped at index 4, then the list
            // redraws without animation.
            val previewArticle = updatedArticle.copyForPreview()
            val index = logic.articles.indexOfFirst { it.id == previewArticle.id }
            if (index >= 0) {
                logic.articles[index] = previewArticle
            }

            // An article not in the list that belongs to the tab's own blog reapplies that blog as
            // the channel filter through the presenter, instead of redrawing here.
            if (index < 0) {
                if (channel != null && updatedArticle.channel.id == channel.id) {
                    presenter.setChannelFilter(channel)
                }
                return
            }
        }

        // Reached only after an entry was removed or replaced.
        presenter.updateItems(animate = false)
    }

    /**
     * Also sticky: a newly created blog becomes logic.blog and is inserted at index 0 of the
     * channel list before the list redraws.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onFetchCreatedBlog(event: OnFetchCreatedBlog) {
        val channel = event.channel

        val logic = presenter.uiLogic as FeedTabUiLogic
        logic.blog = channel
        logic.channels.add(0, channel)
        presenter.updateItems(animate = false)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onFetchChannel(event: OnFetchChannel) {
        val channel = event.channel

        val channelSubscribed = presenter.isChannelSubscribed(channel)
        val logic = presenter.uiLogic as FeedTabUiLogic

        // One cached channel triggers a full reload. With more channels, the list only redraws
        // when the presenter reports the channel as subscribed: with 5 channels, a subscribed one
        // leads to updateItems and an unsubscribed one to nothing.
        if (logic.channels.size == 1) {
            presenter.reloadFeed()
        } else if (channelSubscribed) {
            presenter.updateItems(animate = false)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // Presenter state shares the bundle with the scroll listener's state; onViewCreated reads
        // both back.
        presenter.saveState(outState)
        // onSaveInstanceState can run before any view was created, when this lateinit field is
        // still unset.
        if (::endlessRecyclerViewScrollListener.isInitialized) {
            endlessRecyclerViewScrollListener.saveState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // savedInstanceState is passed to the listener, the same bundle its saveState wrote into.
        val layoutManager = binding!!.recyclerView.layoutManager
        endlessRecyclerViewScrollListener =
            FeedScrollListener(savedInstanceState, this, layoutManager)

        // A threshold of 0 becomes 3; any other value is kept.
        if (endlessRecyclerViewScrollListener.visibleThreshold == 0) {
            endlessRecyclerViewScrollListener.visibleThreshold = 3
        }
        binding!!.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)

        binding!!.recyclerView.setController(presenter.uiController)

        EventBus.getDefault().post(OnContentPaddings(binding!!.recyclerView, 0))

        if (savedInstanceState != null) {
            // Restores before isLoaded is read below, so anything restoreState sets is seen by
            // that check.
            presenter.restoreState(savedInstanceState)
        }

        val logic = presenter.uiLogic as FeedTabUiLogic
        // A tab that has already started loading only redraws. The first time, isLoaded is set
        // before loadFirstArticles(3), so a later view creation does not load again.
        if (logic.isLoaded) {
            presenter.updateItems(animate = false)
        } else {
            logic.isLoaded = true
            presenter.loadFirstArticles(3)
        }
    }

    override fun refresh() {
        // Shows the list in case onFailed hid it, then scrolls to the top.
        binding!!.recyclerView.show()
        binding!!.recyclerView.smoothScrollToPosition(0)
        val logic = presenter.uiLogic as FeedTabUiLogic
        // Nothing reloads before the first load has started. An empty controller calls
        // loadFirstArticles(3) and a filled one calls loadFirstArticles(1).
        if (logic.isLoaded) {
            if (presenter.uiController.isEmpty()) {
                presenter.loadFirstArticles(3)
            } else {
                presenter.loadFirstArticles(1)
            }
        }
    }

    /**
     * Resets paging state with threshold 3. Unlike filterChannel, it does not scroll the list.
     */
    final override fun resetEndlessScrollState() {
        endlessRecyclerViewScrollListener.resetState()
        endlessRecyclerViewScrollListener.visibleThreshold = 3
    }

    /**
     * A new channel filter starts from the top of the list with paging reset.
     */
    final override fun filterChannel() {
        binding!!.recyclerView.smoothScrollToPosition(0)
        endlessRecyclerViewScrollListener.resetState()
        // Threshold 4 here versus 3 in resetEndlessScrollState.
        endlessRecyclerViewScrollListener.visibleThreshold = 4
    }

    final override fun onDialogResult(result: Intent, tag: String?, requestKey: String): Boolean {
        // Only the blog-create dialog is handled, and the result Intent is not read; other tags
        // return false so the caller can handle them.
        if ("BLOG_CREATE_TAG" == tag) {
            presenter.createBlog()
            return true
        }
        return false
    }

    final override fun onBackPressed(): Boolean {
        val logic = presenter.uiLogic as FeedTabUiLogic
        // A back press first clears the channel filter and is consumed (true); with no filter it
        // returns false, leaving the press to the caller.
        return if (logic.channelFilter != null) {
            presenter.setChannelFilter(null)
            true
        } else {
            false
        }
    }
}
