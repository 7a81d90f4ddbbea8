/*
 * Runs a comment list screen: it turns taps from a list controller into view calls and repository
 * requests, and keeps an in-memory list of comments in sync with server results. Shared state
 * lives in uiLogic: comments holds the loaded items, page holds the chosen sort, and isLoaded and
 * lastCommentId track loading. Each action finds its comment by id in uiLogic.comments, subscribes
 * to a repository call, and only on success changes that comment locally and posts OnFetchComment
 * so other screens can redraw. The loadComments extension fills uiLogic.comments and hands the
 * whole list, with the listener, to controller.setData. prefs and commentRepository must be
 * assigned before any action or load runs.
 */
package com.oblelio.anixart.presentation.main.comments

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.comment.Commentable
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.comments.CommentAddResponse
import com.oblelio.anixart.network.response.comments.CommentDeleteResponse
import com.oblelio.anixart.network.response.comments.CommentEditResponse
import com.oblelio.anixart.repository.CommentRepository
import com.oblelio.anixart.ui.controller.main.comments.CommentsUiController
import com.oblelio.anixart.ui.logic.main.comments.CommentsUiLogic
import com.oblelio.anixart.utils.OnFetchComment
import com.oblelio.anixart.utils.postEvent
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import moxy.MvpPresenter
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses fix the comment and target types and supply getCommentableId. Every action looks comments
 * up by id in uiLogic.comments.
 */
abstract class CommentsPresenter<
        T : CommentsUiLogic<U, C>,
        U : Commentable,
        C : Comment<*>,
        V : CommentsView<C>
    >(val uiLogic: T) : MvpPresenter<V>() {

    /**
     * Read only through isSpoilerHidden; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: Prefs
    /**
     * Every request in this class and in loadComments goes through this repository, so it must be
     * set before any action runs.
     */
    lateinit var commentRepository: CommentRepository<C>

    abstract fun getCommentableId(comment: C): Long

    /**
     * loadComments pushes the accumulated list into this controller, and its isEmpty helps decide
     * whether a load clears the view.
     */
    val controller = CommentsUiController<C>()

    /**
     * Passed to controller.setData on every load, so taps on the rendered rows come back to these
     * handlers.
     */
    val listener = object : CommentsUiController.Listener {
        override fun onSortSelected(index: Int) {
            // Stores the sort index only and does not reload. loadComments sends it as the first
            // argument of getComments, and deleteComment and processComment check it against 1 to
            // 3.
            uiLogic.page = index
            viewState.hideEditor()
        }

        override fun onCommentMenuClick(commentId: Long) {
            // Ids missing from uiLogic.comments are ignored without any view call.
            val comment = uiLogic.comments.find { it.id == commentId } ?: return
            if (comment.isDeleted) return
            viewState.onCommentVoted(comment)
        }

        override fun onCommentClick(commentId: Long) {
            val comment = uiLogic.comments.find { it.id == commentId } ?: return
            viewState.onCommentDeleted(comment)
        }

        override fun onCommentShare(commentId: Long) {
            val comment = uiLogic.comments.find { it.id == commentId } ?: return
            viewState.onCommentAdded(comment)
        }

        override fun onVoteComment(vote: Int, commentId: Long) {
            if (isSpoilerHidden()) {
                viewState.showKeyboard()
                return
            }

            // run makes the found comment the receiver, so id, voteCount and this.vote below refer
            // to the comment. An unknown id sends no request.
            uiLogic.comments.find { it.id == commentId }?.run {
                commentRepository.voteComment(vote, id)
                    .subscribe(
                            Consumer<Response> {
                                // Codes 2 and 402 are checked before isSuccess, so those replies
                                // never change the stored vote or count.
                                when (it.code) {
                                    2 -> viewState.showEditorError()
                                    402 -> viewState.showEditor()
                                    else -> if (it.isSuccess) {
                                        // Repeating the current vote takes it back
                                        var newVote = vote
                                        // The delta depends on the stored vote and the requested
                                        // one. Stored 0 and request 1 gives -1. Stored 1 and
                                        // request 1 gives +1 and resets the vote to 0. Stored 2
                                        // and request 1 gives -2. A stored value outside 0 to 2
                                        // gives 0, but the vote is still set to the request.
                                        val addCount = when (this.vote) {
                                            0 -> when (newVote) {
                                                1 -> -1
                                                2 -> 1
                                                else -> 0
                                            }
                                            1 -> when (newVote) {
                                                1 -> {
                                                    newVote = 0
                                                    1
                                                }
                                                2 -> 2
                                                else -> 0
                                            }
                                            2 -> when (newVote) {
                                                1 -> -2
                                                2 -> {
                                                    newVote = 0
                                                    -1
                                                }
                                                else -> 0
                                            }
                                            else -> 0
                                        }

                                        // Count and vote change only after the server reports
                                        // success, so a failed request leaves the row as it was.
                                        voteCount += addCount
                                        this.vote = newVote

                                        EventBus.getDefault().post(OnFetchComment(this, false))
                                    }
                                }
                            },
                            Consumer<Throwable> { it.printStackTrace() }
                    )
            }
        }

        override fun onReplyClick(commentId: Long) {
            // Forwards only the id; no request is made here.
            viewState.hideComment(commentId)
        }
    }

    // Guards what a guest may not do (vote, send, reply), as CommentRepliesPresenter.isOptionEnabled does.
    fun isSpoilerHidden() = prefs.isGuest()

    /**
     * Block loading is shown on subscribe and hidden after either success or error. The comment is
     * flagged deleted but stays in uiLogic.comments. showRefreshing is called only for sort values
     * 1, 2 or 3.
     */
    fun deleteComment(comment: C) {
        commentRepository.deleteComment(comment.id)
            .doOnSubscribe { viewState.showBlockLoading() }
            .doAfterTerminate(Action { viewState.hideBlockLoading() })
            .subscribe(
                    Consumer<CommentDeleteResponse> {
                        if (it.isSuccess) {
                            comment.isDeleted = true

                            val sort = uiLogic.page
                            if (sort == 1 || sort == 2 || sort == 3) {
                                viewState.showRefreshing()
                            }

                            EventBus.getDefault().post(OnFetchComment(comment, false))
                        }
                    },
                    Consumer<Throwable> { it.printStackTrace() }
            )
    }

    /**
     * Shows no loading state. On success only message and isEdited are updated locally, while the
     * spoiler flag is sent to the server but not stored on the comment.
     */
    fun editComment(comment: C, message: String, spoiler: Boolean) {
        commentRepository.editComment(comment.id, spoiler, message)
            .subscribe(
                    Consumer<CommentEditResponse> {
                        if (it.isSuccess) {
                            comment.message = message
                            comment.isEdited = true

                            EventBus.getDefault().post(OnFetchComment(comment, false))
                        }
                    },
                    Consumer<Throwable> { it.printStackTrace() }
            )
    }

    /**
     * Posts to uiLogic.targetId with no parent or quote, and passes uiLogic.isLoading as the last
     * argument.
     */
    fun addComment(message: String?) {
        commentRepository.add(uiLogic.targetId, null, null, message, uiLogic.isLoading)
            .doOnSubscribe { viewState.hideProgress() }
            .doAfterTerminate(Action { viewState.hideSending() })
            .subscribe(
                    Consumer<CommentAddResponse<C>> {
                        // Codes 7, 8 and 402 are handled before isSuccess. A successful reply with
                        // a null comment only ends in hideSending.
                        when (it.code) {
                            7 -> viewState.showEmptyState()
                            8 -> viewState.showRetry()
                            402 -> viewState.showList()
                            else -> if (it.isSuccess) {
                                it.comment?.let { comment ->
                                    postEvent(OnFetchComment(comment, true))

                                    viewState.showLoading()
                                    viewState.hideSendProgress()
                                }
                            }
                        }
                    },
                    Consumer<Throwable> {
                        it.printStackTrace()
                        viewState.onFailed()
                    }
            )
    }

    fun processComment(
        commentId: Long, message: String?,
        attachment: String?, quote: Long?,
        spoiler: Boolean, asMinor: Boolean,
        asAdmin: Boolean
    ) {
        // An id not in uiLogic.comments returns before any request is sent.
        val comment = uiLogic.comments.find { it.id == commentId } ?: return

        commentRepository.processComment(commentId, message, attachment, quote, spoiler, asMinor, asAdmin)
            .subscribe(
                    Consumer<Response> {
                        if (it.isSuccess) {
                            comment.message = message
                            comment.isSpoiler = spoiler
                            // isDeleted follows asMinor directly, so passing false clears a
                            // deleted flag that was set earlier.
                            comment.isDeleted = asMinor
                            comment.isEdited = true

                            // The refresh indicator follows the same sort check as deleteComment,
                            // and only when asMinor is true.
                            if (asMinor) {
                                val page = uiLogic.page
                                if (page == 1 || page == 2 || page == 3) {
                                    viewState.showRefreshing()
                                }
                            }

                            EventBus.getDefault().post(OnFetchComment(comment, false))
                        }
                    },
                    Consumer<Throwable> { it.printStackTrace() }
            )
    }
}

// A set bit keeps the default: bit 2 clears the list only when it is empty, bit 4 skips the refresh indicator
private const val LOAD_FLAG_MERGE = 2
private const val LOAD_FLAG_SHOW_REFRESH = 4

fun <
        T : CommentsUiLogic<U, C>,
        U : Commentable,
        C : Comment<*>,
        V : CommentsView<C>
        >
        CommentsPresenter<T, U, C, V>.loadComments(flags: Int) {
    // `and` binds tighter than `!=`, so the check is (flags and 2) != 0. For example, flags 2 with
    // an empty controller gives true, flags 2 with a filled controller gives false, and flags 0
    // gives false.
    val clearOnSuccess = flags and LOAD_FLAG_MERGE != 0 && controller.isEmpty
    // flags 0 gives true and flags 4 gives false; flags 6 sets both bits.
    val showRefresh = flags and LOAD_FLAG_SHOW_REFRESH == 0
    // View update after loading: 2 shows loading, 3 shows refreshing
    val loadMode = 1

    commentRepository.getComments(uiLogic.page, uiLogic.commentCount, uiLogic.targetId)
            .doOnSubscribe {
            if (clearOnSuccess) viewState.clearComments()
            if (showRefresh) viewState.showSendProgress()
        }
        .doAfterTerminate(Action {
            if (clearOnSuccess) viewState.hideLoading()
            if (showRefresh) viewState.hideRefreshing()
        })
        .subscribe(
                Consumer<PageableResponse<C>> {
                    val content = it.content
                    val totalCount = it.totalCount
                    // The first successful load sets isLoaded, and every load appends content to
                    // the existing list, which is reset first when the view list is cleared.
                    val loaded = uiLogic.isLoaded
                    // The first load appends without a reset and marks isLoaded. Later loads reset
                    // only when clearOnSuccess is set, otherwise they append to what is already
                    // held. lastCommentId receives totalCount in both branches.
                    if (!loaded) {
                        if (loaded) uiLogic.reset()
                        uiLogic.comments.addAll(content)
                        uiLogic.lastCommentId = totalCount
                        uiLogic.isLoaded = true
                    } else {
                        if (clearOnSuccess) uiLogic.reset()
                        uiLogic.comments.addAll(content)
                        uiLogic.lastCommentId = totalCount
                    }
                    // The controller always receives the full accumulated list. The boolean is
                    // true when the page had at least 25 items, so 25 gives true and 24 gives
                    // false.
                    controller.setData(
                        uiLogic.comments, uiLogic.lastCommentId, uiLogic.page,
                        it.content.size >= 25,
                        listener
                    )
                    when (loadMode) {
                        2 -> viewState.showLoading()
                        3 -> viewState.showRefreshing()
                    }
                },
                Consumer<Throwable> {
                    // On error uiLogic is left unchanged; only the stack trace is printed and
                    // onFailed is called.
                    it.printStackTrace()
                    viewState.onFailed()
                }
        )
}
