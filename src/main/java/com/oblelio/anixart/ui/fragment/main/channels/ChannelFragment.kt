/*
 * Shows one channel: a header with its cover, avatar, title, description and subscription buttons
 * above a paged list of its articles. The Moxy presenter keeps the loaded data in its uiLogic
 * state and calls back through the ChannelView methods here, which fill or hide the header, list,
 * progress and error views or navigate elsewhere. onViewCreated gives uiLogic the channel id from
 * the arguments only once, and later view recreations reuse the loaded state. EventBus handlers
 * patch uiLogic when an article, suggestion or channel changes elsewhere, then call presenter.push
 * to redraw the list.
 */
package com.oblelio.anixart.ui.fragment.main.channels

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel.click.ChannelFragmentClickListener
import app.listeners2.MultiClickListener

import com.skydoves.balloon.balloon
import com.stfalcon.imageviewer.StfalconImageViewer
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.databinding.FragmentChannelBinding
import com.oblelio.anixart.presentation.main.channels.ChannelPresenter
import com.oblelio.anixart.presentation.main.channels.ChannelView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.Refreshable
import com.oblelio.anixart.ui.ScrollableToTop
import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment
import com.oblelio.anixart.ui.bottom.ChannelInfoBottomFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.ui.fragment.main.articles.suggestions.ArticleSuggestionsFragment
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.search.ChannelSubscriberSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment
import com.oblelio.anixart.ui.tooltip.VerifiedBalloonFactory
import com.oblelio.anixart.ui.view.ImageOverlayView
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.OnExternalLink
import com.oblelio.anixart.utils.OnFetchArticle
import com.oblelio.anixart.utils.OnFetchArticleSuggestion
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.Plurals
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadAvatar
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.resolveColor
import com.oblelio.anixart.utils.setVisible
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
class ChannelFragment : Hilt_ChannelFragment<FragmentChannelBinding>(FragmentChannelBinding::class),
    Refreshable, ChannelView, ScrollableToTop {

    @Inject
    lateinit var presenterProvider: Lazy<ChannelPresenter>

    /**
     * moxyPresenter ties the presenter to Moxy's lifecycle handling, so the same instance and its
     * uiLogic can outlive a recreated view; the Lazy provider is only asked for an instance when
     * Moxy needs a new one.
     */
    val presenter: ChannelPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Filled from the "CHANNEL_ID_VALUE" argument in onCreate; stays 0 when the fragment was built
     * without arguments.
     */
    var channelId: Long = 0
    /**
     * Kept so the image viewer's change listener can update the overlay it was shown with.
     */
    var imageOverlay: ImageOverlayView? = null
    private val verifiedBalloon by balloon<VerifiedBalloonFactory>()

    /**
     * Set in onCreateView; resetEndlessScrollState needs it to be set first.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun showArticle(articleId: Long) {
        navigation.navigateTo(ArticleFragment.newInstance(articleId))
    }

    override fun showArticleComments(articleId: Long) {
        navigation.navigateTo(ArticleFragment.newInstance(articleId))
    }

    override fun resetEndlessScrollState() {
        endlessRecyclerViewScrollListener.resetState()
    }

    companion object {
        /**
         * The id is stored under "CHANNEL_ID_VALUE", the key onCreate reads back, so the value
         * survives fragment recreation with the arguments bundle.
         */
        fun newInstance(channelId: Long): ChannelFragment {
            val fragment = ChannelFragment()
            val args = Bundle()
            args.putLong("CHANNEL_ID_VALUE", channelId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregisterEventBus in onDestroy, so the handlers stay
        // subscribed while the view is destroyed and recreated.
        registerEventBus(this)
        val it = arguments
        if (it != null) {
            channelId = it.getLong("CHANNEL_ID_VALUE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener { requireActivity().onBackPressed() }
        // The search looks among this channel's articles (ArticleSearchFragment)
        binding.search.setOnClickListener(ChannelFragmentClickListener(this, 1))

        binding.refresh.setColorSchemeResources(R.color.refresh_progress)
        binding.refresh.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        // Pull-to-refresh asks the presenter for the channel again with the same flags refresh()
        // uses.
        binding.refresh.setOnRefreshListener { presenter.onChannel(false, true) }

        binding.error.helpButton.onClick { }
        // onFailed and showInvalidArticle disable pull-to-refresh, so retry turns it back on and
        // hides the error before reloading.
        binding.error.repeatButton.onClick {
            binding.refresh.isEnabled = true
            binding.error.container.hide()
            refresh()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(binding.recyclerView.layoutManager) {
            // Skips while a request is in flight, so one scroll to the end advances offset by
            // exactly one page, e.g. from 2 to 3, before onArticles fetches it.
            override fun onLoadMore() {
                val uiLogic = presenter.uiLogic
                if (uiLogic.isLoading) {
                    return
                }
                uiLogic.offset++
                presenter.onArticles()
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.uiController)

        // The more icon is tinted with the theme's secondaryTextColor; if the drawable cannot be
        // loaded the button keeps no icon.
        val drawable = AppCompatResources.getDrawable(binding.more.context, R.drawable.ic_more)
        val color = binding.more.resolveColor(R.attr.secondaryTextColor)
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color)
            binding.more.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

        // Header and list stay hidden until showChannelLoaded fills them, so a half-empty screen
        // never shows.
        binding.header.hide()
        binding.recyclerView.hide()
        EventBus.getDefault().post(OnContentPaddings(binding.coordinatorLayout, 0))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written into the same bundle that onViewCreated later hands to restoreState.
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restoring comes first so that the isInitialized check below sees the saved state.
            presenter.restoreState(savedInstanceState)
        }
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            // Already initialized: restore the loaded channel instead of reloading
            val channel = uiLogic.channel
            if (channel != null) {
                // The view state is told to show the cached channel directly, so no network
                // request is made on recreation.
                presenter.viewState.showChannelLoaded(channel)
            }
            presenter.push()
            return
        }
        uiLogic.channelId = channelId
        uiLogic.isInitialized = true
        presenter.onChannel()
    }

    override fun openChannel(channelId: Long) {
        navigation.navigateTo(newInstance(channelId))
    }

    override fun showTag(tag: String) {
        navigation.navigateTo(FeedSearchFragment.newInstance(tag))
    }

    override fun showEmbed(url: String, service: String, videoId: String?) {
        // Returns silently when the fragment is detached. With a videoId the embed opens in
        // EmbedActivity with the service and id; without one the plain url is posted as an
        // external link.
        val it = context ?: return
        if (videoId != null) {
            val intent = Intent(it, EmbedActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            intent.putExtra("SERVICE_VALUE", service)
            intent.putExtra("EMBED_VALUE", videoId)
            startActivity(intent)
            return
        }
        EventBus.getDefault().post(OnExternalLink(url, null, null))
    }

    override fun showRepost(articleId: Long) {
        ArticleRepostBottomFragment.newInstance(articleId)
            .show(childFragmentManager, "ARTICLE_REPOST_TAG")
    }

    override fun onFailed() {
        // Pull-to-refresh is disabled here and only re-enabled by the retry button.
        val binding = binding!!
        binding.refresh.isEnabled = false
        binding.header.hide()
        binding.recyclerView.hide()
        binding.error.container.show()
    }

    override fun showChannelLoaded(channel: Channel) {
        val binding = binding!!
        // Blog channels are not shown here: the navigation stack is cleared and the owner's
        // profile opens, or the error view appears when there is no profile id.
        if (channel.isBlog) {
            val it = channel.blogProfileId
            if (it != null) {
                navigation.popToRoot()
                navigation.navigateTo(ProfileFragment.newInstance(it))
            } else {
                onFailed()
            }
            return
        }
        val avatar = channel.avatar
        // The edit button is visible only to administrators or higher. The editor is opened with
        // this fragment's channelId field, not channel.id.
        binding.edit.setVisible(channel.isAdministratorOrHigher(), false)
        binding.edit.onClick {
            val fragment = ChannelEditorFragment()

            val args = Bundle()
            args.putLong("CHANNEL_ID_VALUE", channelId)
            args.putBoolean("IS_EDIT_MODE_VALUE", true)
            fragment.arguments = args

            navigation.navigateTo(fragment)
        }
        // Without an avatar URL the avatar view gets neither an image nor a click handler.
        if (avatar != null) {
            val header = binding.avatar

            header.loadAvatar(channel.avatar)

            header.onClick {
                // The viewer gets a one-item list, so the start position and every change position
                // are 0.
                val avatarUrls = ArrayList<String>()
                avatarUrls.add(avatar)

                val builder = StfalconImageViewer.Builder<String>(header.context, avatarUrls) { imageView, url ->
                    imageView.loadAvatar(url)
                }

                val overlay = ImageOverlayView(header.context)
                overlay.update(0, 0, avatarUrls[0])
                imageOverlay = overlay

                builder.withStartPosition(0)
                    .withTransitionFrom(header)
                    .withHiddenStatusBar(false)
                    .withOverlayView(overlay)
                    .withImageChangeListener { position ->
                        imageOverlay?.update(position, 0, avatarUrls[position])
                    }
                    .show()
            }
        }
        loadImage(channel.cover, binding.cover, R.drawable.placeholder_image)
        binding.title.text = channel.title
        binding.title.onClick {
            val fragment = ChannelInfoBottomFragment.newInstance(channel.title, channel.description)
            fragment.show(childFragmentManager, "DESCRIPTION_TAG")
        }
        binding.verified.onClick {
            verifiedBalloon.showAlignBottom(it, 0)
        }
        binding.verified.setVisible(channel.isVerified, false)

        // An empty description hides its view, e.g. "" has length 0 and setVisible gets false.
        val description: CharSequence = channel.description

        binding.description.text = description
        binding.description.setVisible(description.length > 0, false)
        binding.description.onClick {
            val fragment = ChannelInfoBottomFragment.newInstance(channel.title, channel.description)
            fragment.show(childFragmentManager, "DESCRIPTION_TAG")
        }
        binding.subscriberCount.onClick {
            navigation.navigateTo(ChannelSubscriberSearchFragment.newInstance(channel = channel))
        }
        binding.subscribe.onClick {
            // The button shows "..." and is disabled until toggleSubscription resets its text and
            // enabled state.
            binding.subscribe.text = "..."
            binding.subscribe.isEnabled = false
            presenter.onSubscribe()
        }
        binding.unsubscribe.onClick {
            binding.unsubscribe.text = "..."
            binding.unsubscribe.isEnabled = false
            presenter.onUnsubscribe()
        }
        binding.more.setOnClickListener(MultiClickListener(6, channel, this))
        toggleSubscription(channel)
        binding.header.show()
        binding.recyclerView.show()
        // The not-found view set by showInvalidArticle is hidden again once a channel loads.
        binding.channelNotFound.hide()
    }

    override fun showRefreshView() {
        val binding = binding!!
        binding.refresh.isRefreshing = true
    }

    override fun showNeedAuth() {
        DialogUtils.showNeedAuthDialog(context)
    }

    override fun showProfile(profileId: Long) {
        navigation.navigateTo(ProfileFragment.newInstance(profileId))
    }

    override fun hideRefreshView() {
        val binding = binding!!
        binding.refresh.isRefreshing = false
    }

    override fun showProgressView() {
        val binding = binding!!
        binding.progressBar.show()
    }

    override fun hideProgressView() {
        val binding = binding!!
        binding.progressBar.hide()
    }

    override fun showVoteBanned() {
        DialogUtils.showToast(context, getString(R.string.error_vote_banned), 0)
    }

    override fun showVoteNegativeLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_vote_negative_limit_reached), 0)
    }

    override fun showSuggestions(channelId: Long) {
        val fragment: Fragment = ArticleSuggestionsFragment()

        val args = Bundle()
        args.putLong("CHANNEL_ID_VALUE", channelId)
        fragment.arguments = args

        navigation.navigateTo(fragment)
    }

    override fun createArticle(channelId: Long, channelTitle: String, channelAvatar: String?, isSuggestion: Boolean) {
        navigation.navigateTo(ArticleEditorFragment.newInstance(channelId, channelTitle, channelAvatar, null, null, isSuggestion))
    }

    override fun showInvalidArticle() {
        val binding = binding!!
        binding.refresh.isEnabled = false
        binding.header.hide()
        binding.recyclerView.hide()
        binding.channelNotFound.show()
    }

    override fun scrollToTop(): Boolean {
        val binding = binding!!
        // Returns true only when the first item is already fully visible. If the first fully
        // visible item is, say, 7, the list jumps to 1 and then smooth-scrolls the last step, so
        // the animation stays short. With no fully visible item (-1) it smooth-scrolls from where
        // it is.
        val layout = binding.recyclerView.layoutManager as LinearLayoutManager
        val position = layout.findFirstCompletelyVisibleItemPosition()
        if (position == 0) {
            return true
        }
        if (position > 1) {
            binding.recyclerView.scrollToPosition(1)
        }
        // Posted so the smooth scroll starts after the jump to position 1 has been laid out.
        binding.recyclerView.post {
            val scroller = ChannelSmoothScroller(requireContext())
            scroller.targetPosition = 0
            layout.startSmoothScroll(scroller)
        }
        return false
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchArticle(onFetchArticle: OnFetchArticle) {
        val article = onFetchArticle.article
        val uiLogic = presenter.uiLogic
        // Ignored before onViewCreated initializes uiLogic and for articles of other channels.
        if (uiLogic.isInitialized && article.channel.id == uiLogic.channelId) {
            var index = -1
            // A deleted article is removed from the loaded list; any other article replaces its
            // entry with a preview copy. Either way a match only redraws the list.
            if (article.isDeleted) {
                val articles = uiLogic.articles
                var position = 0
                for (item in articles) {
                    if (item.id == article.id) {
                        index = position
                        break
                    }
                    position++
                }
                if (index >= 0) {
                    articles.removeAt(index)
                }
                if (index >= 0) {
                    presenter.push()
                    return
                }
            } else {
                val preview = article.copyForPreview()
                val articles = uiLogic.articles
                var position = 0
                for (item in articles) {
                    if (item.id == preview.id) {
                        index = position
                        break
                    }
                    position++
                }
                if (index >= 0) {
                    articles[index] = preview
                }
                if (index >= 0) {
                    presenter.push()
                    return
                }
            }
            // The article is not in the loaded list: reload the channel from the first page
            if (uiLogic.isInitialized) {
                uiLogic.offset = 0
                uiLogic.channel = null
                uiLogic.articles.clear()
                uiLogic.isLoaded = false
                presenter.onChannel(false)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchArticleSuggestion(onFetchArticleSuggestion: OnFetchArticleSuggestion) {
        val article = onFetchArticleSuggestion.article
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized && article.channel.id == uiLogic.channelId) {
            if (article.isDeleted) {
                // A deleted suggestion lowers suggestionCount by one and any other raises it by
                // one, before the list is redrawn.
                uiLogic.suggestionCount += -1L
            } else {
                uiLogic.suggestionCount += 1L
            }
            val articleId = onFetchArticleSuggestion.articleId
            // With an article id, the preview is put at the top of the list with both dates set to
            // now in whole seconds, e.g. 5250 ms becomes 5.
            if (articleId != null) {
                val preview = article.copyForPreview()
                preview.id = articleId
                val millisInSecond = 1000L
                preview.creationDate = System.currentTimeMillis() / millisInSecond
                preview.lastUpdateDate = System.currentTimeMillis() / millisInSecond
                preview.isDeleted = false
                uiLogic.articles.add(0, preview)
            }
            presenter.push()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchChannel(onFetchChannel: OnFetchChannel) {
        val channel = onFetchChannel.channel
        val uiLogic = presenter.uiLogic
        // A changed channel replaces the cached one and rebuilds the header through the view
        // state, then the list is redrawn.
        if (uiLogic.isInitialized && uiLogic.channelId == channel.id) {
            uiLogic.channel = channel
            presenter.viewState.showChannelLoaded(channel)
            presenter.push()
        }
    }

    override fun showSubscribeLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_channel_subscribe_limit_reached), 0)
    }

    override fun toggleSubscription(channel: Channel) {
        val binding = binding!!
        // The count is formatted through the subscribers plurals, with a separate string passed
        // for zero.
        binding.subscriberCount.text = Plurals.format(
            requireContext(),
            channel.subscriberCount,
            R.plurals.subscribers,
            R.string.subscribers_zero
        )
        // Exactly one of subscribe and unsubscribe is shown, chosen by isSubscribed, and both get
        // their label and enabled state back after the "..." set on click.
        binding.subscribe.setVisible(!channel.isSubscribed, false)
        binding.subscribe.setText(R.string.subscribe)
        binding.subscribe.isEnabled = true
        binding.unsubscribe.setVisible(channel.isSubscribed)
        binding.unsubscribe.setText(R.string.unsubscribe)
        binding.unsubscribe.isEnabled = true
    }

    override fun refresh() {
        val binding = binding!!
        binding.recyclerView.show()
        binding.recyclerView.smoothScrollToPosition(0)
        // Before onViewCreated has initialized uiLogic there is nothing to reload, so only the
        // list is shown and scrolled.
        if (presenter.uiLogic.isInitialized) {
            presenter.onChannel(false, true)
        }
    }
}
