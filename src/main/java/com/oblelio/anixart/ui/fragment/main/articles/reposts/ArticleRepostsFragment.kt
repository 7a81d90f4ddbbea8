/*
 * Shows the reposts of one article as a paged list with pull-to-refresh, driven by a Moxy
 * presenter whose uiLogic holds the article id, page, total count and loaded articles. The article
 * id comes from the fragment arguments and is handed to uiLogic the first time the view is
 * created, which also starts the first loadReposts. Scrolling near the end raises the page and
 * loads more. Sticky EventBus events and the retry button reset paging and reload, while a deleted
 * article that is already in the list is removed locally. The presenter calls back through the
 * view methods for progress, errors, navigation and dialogs.
 */
package com.oblelio.anixart.ui.fragment.main.articles.reposts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentArticleRepostsBinding
import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostsPresenter
import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostsView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnFetchArticle
import com.oblelio.anixart.utils.OnRefresh
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleRepostsFragment :
    Hilt_ArticleRepostsFragment<FragmentArticleRepostsBinding>(FragmentArticleRepostsBinding::class),
    ArticleRepostsView {

    /**
     * Lazy defers building the presenter until moxyPresenter first asks for it, so a retained
     * presenter is reused instead of a new one being built.
     */
    @Inject
    lateinit var presenterProvider: Lazy<ArticleRepostsPresenter>

    val presenter: ArticleRepostsPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Stays 0 when there are no arguments; it is copied into uiLogic only on the first
     * initialization.
     */
    private var articleId: Long = 0
    /**
     * Assigned in onCreateView, so onSaveInstanceState, reloadPage and resetAndReload must run
     * after the view is created.
     */
    private lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sticky events can arrive right at registration, before onViewCreated, so every handler
        // checks uiLogic.isInitialized first.
        registerEventBus(this)
        arguments?.let { articleId = it.getLong("ARTICLE_ID") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding!!.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        val layoutManager = binding!!.recyclerView.layoutManager
        // savedInstanceState is passed so the listener can restore the paging state it wrote in
        // onSaveInstanceState.
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager, savedInstanceState) {
            override fun onLoadMore() {
                // The page is advanced before loadReposts, which then fetches the new page index.
                presenter.uiLogic.page++
                presenter.loadReposts()
            }
        }
        binding!!.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding!!.recyclerView.setController(presenter.uiController)

        binding!!.refreshLayout.setColorSchemeResources(R.color.refresh_progress)
        binding!!.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        // A swipe reloads the current page with the refresh spinner instead of the full progress
        // bar, without resetting page or list.
        binding!!.refreshLayout.setOnRefreshListener { presenter.loadReposts(showRefresh = true, showLoading = false) }

        binding!!.errorBinding.helpButton.onClick { }
        // The retry button undoes onFailed by re-enabling refresh and hiding the error container,
        // then restarts from the first page.
        binding!!.errorBinding.repeatButton.onClick {
            binding!!.refreshLayout.isEnabled = true
            binding!!.errorBinding.container.hide()
            resetAndReload()
        }

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Presenter state and scroll listener state are both written so that onViewCreated and the
        // listener constructor can read them back after recreation.
        presenter.saveState(outState)
        endlessRecyclerViewScrollListener.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // State is restored before isInitialized is read, so a restored presenter redraws its
        // existing data instead of fetching again.
        if (savedInstanceState != null) presenter.restoreState(savedInstanceState)
        val uiLogic = presenter.uiLogic
        // Already initialized means the list is kept: redraw it from existing data; only a
        // presenter that has not loaded yet calls loadReposts.
        if (uiLogic.isInitialized) {
            presenter.updateState(false)
        } else {
            // The article id must be set before loadReposts, which reads it from uiLogic.
            uiLogic.articleId = articleId
            uiLogic.isInitialized = true
            presenter.loadReposts()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchArticle(onFetchArticle: OnFetchArticle) {
        val article = onFetchArticle.article
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            // A deleted article that is already loaded is removed without a network call. For
            // example, with ids [5, 7, 9] and article 7 deleted, index 1 is removed and [5, 9] is
            // redrawn. A deleted article that is not in the list falls through to a full reload.
            if (article.isDeleted) {
                val articles = uiLogic.articles
                val index = articles.indexOfFirst { it.id == article.id }
                if (index >= 0) {
                    articles.removeAt(index)
                    presenter.updateState(false)
                    return
                }
            }
            if (uiLogic.isInitialized) {
                // Any other change to the article resets paging to page 0, clears the list and
                // reloads without the full-screen loader.
                uiLogic.page = 0
                uiLogic.totalCount = 0L
                uiLogic.articles.clear()
                presenter.loadReposts(showLoading = false)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefresh(onRefresh: OnRefresh) {
        val uiLogic = presenter.uiLogic
        // Same reset as onFetchArticle, but the refresh spinner is shown while loading.
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.totalCount = 0L
            uiLogic.articles.clear()
            presenter.loadReposts(showRefresh = true, showLoading = false)
        }
    }

    // ── View interface ──────────────────────────────────────────────────────

    override fun showProgress() { binding!!.progressBar.show() }
    override fun hideProgress() { binding!!.progressBar.hide() }
    override fun hideRefreshing() { binding!!.refreshLayout.isRefreshing = false }
    override fun showRefreshing() { binding!!.refreshLayout.isRefreshing = true }
    override fun openProfile(profileId: Long) { navigation!!.navigateTo(ProfileFragment.newInstance(profileId)) }
    override fun openArticle(id: Long) { navigation!!.navigateTo(ArticleFragment.newInstance(id)) }
    override fun showConnectionError() { DialogUtils.showConnectionError(context) }
    override fun reloadPage() {
        // Unlike the event handlers, this also resets the scroll listener so load-more triggers
        // again from the first page.
        endlessRecyclerViewScrollListener.resetState()
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.totalCount = 0L
            uiLogic.articles.clear()
            presenter.loadReposts(showLoading = false)
        }
    }
    override fun openChannel(id: Long) { navigation!!.navigateTo(ChannelFragment.newInstance(id)) }
    override fun openTagSearch(tag: String) { navigation!!.navigateTo(FeedSearchFragment.newInstance(tag)) }

    override fun openLink(url: String, serviceName: String, embed: String?) {
        // Returns silently when the fragment is detached.
        val ctx = context ?: return
        // Content with embed data opens in EmbedActivity with the service name and embed value as
        // extras. Otherwise the plain URL is opened.
        if (embed != null) {
            startActivity(Intent(ctx, EmbedActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                putExtra("SERVICE_VALUE", serviceName)
                putExtra("EMBED_VALUE", embed)
            })
        } else {
            Common.openUrl(ctx, url)
        }
    }

    override fun showRepostSheet(articleId: Long) {
        // The sheet is shown on the child fragment manager, so it belongs to this fragment's
        // lifecycle.
        ArticleRepostBottomFragment.newInstance(articleId).show(childFragmentManager, "ARTICLE_REPOST_TAG")
    }

    override fun openRepostedArticle(id: Long) { navigation!!.navigateTo(ArticleFragment.newInstance(id)) }

    override fun showNegativeVoteLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_vote_negative_limit_reached), 0)
    }

    override fun showVoteBanned() {
        DialogUtils.showToast(context, getString(R.string.error_vote_banned), 0)
    }

    override fun showNeedAuth() {
        DialogUtils.showNeedAuthDialog(context)
    }

    override fun onFailed() {
        // Hides the list and shows the error container; the retry button and resetAndReload show
        // the list again.
        binding!!.recyclerView.hide()
        binding!!.errorBinding.container.show()
    }

    /**
     * Shows the list, scrolls to the top, resets the scroll listener and reloads from page 0 with
     * the refresh spinner. The reload runs only once uiLogic has been initialized.
     */
    fun resetAndReload() {
        binding!!.recyclerView.show()
        binding!!.recyclerView.smoothScrollToPosition(0)
        endlessRecyclerViewScrollListener.resetState()
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.totalCount = 0L
            uiLogic.articles.clear()
            presenter.loadReposts(showRefresh = true, showLoading = false)
        }
    }
}
