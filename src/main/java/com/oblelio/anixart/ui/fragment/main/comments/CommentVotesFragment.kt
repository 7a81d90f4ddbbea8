/*
 * Lists the users who voted on one comment and pages through them as the list scrolls. onCreate
 * gives the presenter's uiLogic the comment id before any load runs, and onViewCreated wires the
 * back button, pull-to-refresh and scroll paging to the presenter. The presenter then calls back
 * into the show/hide, onFailed and onProfile methods. Page number and loaded state live in
 * presenter.uiLogic and are shared by both.
 */
package com.oblelio.anixart.ui.fragment.main.comments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.listener.ListenerDispatcher
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.databinding.FragmentCommentVotesBinding
import com.oblelio.anixart.presentation.main.comments.votes.CommentVotesPresenter
import com.oblelio.anixart.presentation.main.comments.votes.CommentVotesView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.BaseFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Who voted on one comment (argument "COMMENT_ID"), filtered by vote and paged. T is the kind of
 * comment; the injected presenter reads that kind's votes.
 */
abstract class CommentVotesFragment<T : Comment<*>> :
    BaseFragment<FragmentCommentVotesBinding>(FragmentCommentVotesBinding::class), CommentVotesView {

    @Inject
    lateinit var presenterProvider: Lazy<CommentVotesPresenter>
    /**
     * presenterProvider is only filled at attach, so the presenter can be used from onCreate
     * onward.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; a missing "COMMENT_ID" reads
        // as 0.
        presenter.uiLogic.commentId = requireArguments().getLong("COMMENT_ID")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener(SwitchClickListener(this, 14))
        binding.refresh.setOnRefreshListener(ListenerDispatcher(this, 4))
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // Each time the list nears its end, the page goes up by one, for example 0 to 1, and that
        // page is loaded.
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                presenter.uiLogic.page++
                presenter.loadVotes()
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.uiController)
        // This guard keeps a recreated view from loading again votes the presenter already holds.
        if (!presenter.uiLogic.isLoaded) {
            presenter.loadVotes(showProgress = true)
        }
    }

    fun onRefresh() {
        // The scroll listener is reset along with the presenter, so paging starts again from the
        // first page.
        endlessRecyclerViewScrollListener.resetState()
        presenter.reset()
        presenter.loadVotes(showRefresh = true)
    }

    override fun showProgress() {
        // With a null binding these calls do nothing.
        binding?.progressBar?.show()
    }

    override fun hideProgress() {
        binding?.progressBar?.hide()
    }

    override fun showRefresh() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideRefresh() {
        binding?.refresh?.isRefreshing = false
    }

    override fun onFailed() {
        DialogUtils.showErrorDialog(context)
    }

    override fun onProfile(profileId: Long) {
        navigation.navigateTo(ProfileFragment.newInstance(profileId))
    }
}
