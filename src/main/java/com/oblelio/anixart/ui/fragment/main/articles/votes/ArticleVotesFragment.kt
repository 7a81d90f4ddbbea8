/*
 * Shows a paged list of profiles that voted on one article, driven by a Moxy presenter whose
 * uiLogic holds the page, totalCount, profiles, sort and articleId. The article id is read from
 * arguments in onCreate and copied into uiLogic once in onViewCreated, which starts the first
 * load; later views only re-render the kept state. Scrolling near the end raises the page and
 * requests more. Swipe refresh, the retry button and the OnRefresh event all reset paging and the
 * list before reloading, and the view callbacks switch the progress bar, refresh spinner and error
 * container.
 */
package com.oblelio.anixart.ui.fragment.main.articles.votes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentProfileVoteBinding
import com.oblelio.anixart.presentation.main.articles.votes.ArticleVotesPresenter
import com.oblelio.anixart.presentation.main.articles.votes.ArticleVotesView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.controller.main.articles.votes.state.ArticleVotesUiControllerState
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.utils.OnRefresh
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.unregisterEventBus
import com.oblelio.anixart.utils.setVisible
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleVotesFragment : Hilt_ArticleVotesFragment<FragmentProfileVoteBinding>(FragmentProfileVoteBinding::class), ArticleVotesView {

    @Inject
    lateinit var presenterProvider: Lazy<ArticleVotesPresenter>

    /**
     * moxyPresenter builds the presenter from the injected provider only when first needed, so
     * uiLogic can outlive this fragment's views.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Stays 0 when there are no arguments or the key is missing, because getLong falls back to 0.
     */
    var articleId = 0L

    companion object {
        private const val KEY_ARTICLE_ID = "ARTICLE_ID"
    }

    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = this.binding!!

        binding.back.setOnClickListener { requireActivity().onBackPressed() }

        with(binding.recyclerView) {
            // The listener gets savedInstanceState so it can restore its scroll tracking.
            // onLoadMore raises page before the request, so page 0 becomes 1 and the next call
            // fetches the following page.
            endlessRecyclerViewScrollListener =
                object : EndlessRecyclerViewScrollListener(layoutManager, savedInstanceState) {
                    override fun onLoadMore() {
                        presenter.uiLogic.page++
                        presenter.onArticleVotes()
                    }
                }
            addOnScrollListener(endlessRecyclerViewScrollListener)
            setController(presenter.uiController)
        }

        with(binding.swipeRefreshLayout) {
            setColorSchemeResources(R.color.refresh_progress)
            setProgressBackgroundColorSchemeResource(R.color.refresh_background)
            // Swipe refresh uses refreshAfterSort, which neither scrolls to the top nor re-shows
            // the list, and calls onArticleVotes without the second true argument.
            setOnRefreshListener { this@ArticleVotesFragment.refreshAfterSort() }
        }

        binding.error.helpButton.onClick { }

        binding.error.repeatButton.onClick {
            // Retry turns swipe refresh back on and hides the error container before reloading,
            // undoing what onFailed showed.
            this.binding!!.swipeRefreshLayout.isEnabled = true
            this.binding!!.error.container.hide()
            refresh()
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with unregisterEventBus in onDestroy. Because onRefresh is sticky, a previously
        // posted OnRefresh is delivered on registration, and it is ignored while uiLogic is not
        // yet initialized.
        registerEventBus(this)

        arguments?.let { argBundle ->
            articleId = argBundle.getLong(KEY_ARTICLE_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restoring first lets saved presenter state decide whether the isInitialized branch below
        // reloads.
        savedInstanceState?.let { presenter.restoreState(it) }

        val uiLogic = presenter.uiLogic
        // The presenter can outlive this view. articleId is seeded only once, and loadVotes runs
        // only for a presenter that has not loaded yet.
        if (uiLogic.isInitialized) {
            // Already loaded before: show the kept data again
            val state = ArticleVotesUiControllerState(uiLogic.profiles, uiLogic.totalCount, uiLogic.sort, false)
            presenter.uiController.setData(state, presenter.listener)
        } else {
            uiLogic.articleId = articleId
            uiLogic.isInitialized = true
            presenter.onArticleVotes()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.saveState(outState)
        // The scroll listener saves its own paging counters next to the presenter state, so both
        // restore together.
        endlessRecyclerViewScrollListener.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    fun refresh() {
        val binding = this.binding!!
        binding.recyclerView.setVisible()
        binding.recyclerView.smoothScrollToPosition(0)
        // Resetting the listener keeps its load-more tracking in step with page being set back to
        // 0 below.
        endlessRecyclerViewScrollListener.resetState()

        val uiLogic = presenter.uiLogic
        // Nothing reloads before onViewCreated has set articleId and marked uiLogic initialized.
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.totalCount = 0L
            uiLogic.profiles.clear()
            presenter.onArticleVotes(false, true)
        }
    }

    override fun showProgressView() {
        val binding = this.binding!!
        binding.progressBar.setVisible()
    }

    override fun hideProgressView() {
        val binding = this.binding!!
        binding.progressBar.hide()
    }

    override fun hideRefreshView() {
        val binding = this.binding!!
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showRefreshView() {
        val binding = this.binding!!
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * navigation is dereferenced with !!, so this throws if the fragment has no navigation.
     */
    override fun onProfile(profileId: Long) {
        this.navigation!!.navigateTo(
            ProfileFragment.newInstance(
                profileId
            )
        )
    }

    override fun onFailed() {
        val binding = this.binding!!
        // The list is hidden here and shown again only by refresh, via the retry button.
        binding.recyclerView.hide()
        binding.error.container.setVisible()
    }

    override fun refreshAfterSort() {
        endlessRecyclerViewScrollListener.resetState()

        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.totalCount = 0L
            uiLogic.profiles.clear()
            presenter.onArticleVotes(false)
        }
    }

    /**
     * Runs on the main thread because it touches presenter state; it uses the same reset and
     * reload as refresh, without the scroll and visibility changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefresh(event: OnRefresh) {
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.totalCount = 0L
            uiLogic.profiles.clear()
            presenter.onArticleVotes(false, true)
        }
    }
}
