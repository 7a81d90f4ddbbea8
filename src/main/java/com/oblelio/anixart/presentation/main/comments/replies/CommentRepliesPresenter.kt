/*
 * Drives a thread of replies under one parent comment. onReplies zips the parent and its replies
 * from the repository, stores them in uiLogic and pushes them to uiController, which calls back
 * into the shared listener. Send, delete, moderate, edit and vote go to the repository, patch the
 * local comment objects on success and post OnFetchComment events so other screens can refresh.
 * prefs and commentRepository must be assigned before any of these calls.
 */
package com.oblelio.anixart.presentation.main.comments.replies

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.repository.CommentRepository
import com.oblelio.anixart.ui.controller.main.comments.CommentRepliesUiController
import com.oblelio.anixart.ui.logic.main.comments.CommentRepliesUiLogic
import com.oblelio.anixart.utils.OnFetchComment
import com.oblelio.anixart.utils.postEvent
import io.reactivex.rxkotlin.Observables
import moxy.MvpPresenter
import org.greenrobot.eventbus.EventBus

/**
 * T holds the thread state for comments of type V, and W is the view that shows them, so all three
 * share one comment type.
 */
abstract class CommentRepliesPresenter<T : CommentRepliesUiLogic<V>, V : Comment<*>, W : CommentRepliesView<V>>(
    val uiLogic: T
) : MvpPresenter<W>() {
    /**
     * lateinit, so calling isOptionEnabled or onVoteComment before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: Prefs
    lateinit var commentRepository: CommentRepository<V>
    val uiController = CommentRepliesUiController<V>()

    /**
     * Returns true for a guest, which is why onVoteComment asks for sign-in when this is true.
     */
    fun isOptionEnabled() = prefs.isGuest()

    fun updateUiData() {
        // Rebuilds the list from uiLogic and always passes the same listener, so click callbacks
        // go back to this presenter.
        uiController.setData(
            uiLogic.parentComment,
            uiLogic.isDirectLoad,
            uiLogic.replies,
            uiLogic.replyCount,
            uiLogic.sortType,
            false,
            listener
        )
    }

    /**
     * mode 1 only refreshes data, 2 also calls onRepliesUpdated, and 3 calls onRepliesReload.
     * showLoading defaults to whether the controller is empty when the call is made.
     */
    fun onReplies(mode: Int = 1, showLoading: Boolean = uiController.isEmpty, showRefreshing: Boolean = false) {
        val uiState = commentRepository.getComment(uiLogic.parentId)
        val dataState = commentRepository.getReplies(uiLogic.sortType, uiLogic.parentId)

        // zip emits only once both the parent and the replies have arrived, and an error from
        // either goes to the error branch.
        Observables.zip(uiState, dataState)
            .doOnSubscribe {
                if (showLoading) viewState.showLoading()
                if (showRefreshing) viewState.showRefreshing()
            }
            .doAfterTerminate {
                if (showLoading) viewState.hideLoading()
                if (showRefreshing) viewState.hideRefreshing()
            }
            .subscribe({
                val (parentResponse, commentsResp) = it
                // A response without a parent ends in onFailed and leaves uiLogic untouched.
                val parentComment = parentResponse.comment ?: return@subscribe viewState.onFailed()
                uiLogic.parentComment = parentComment
                uiLogic.isParentDeleted = parentComment.isDeleted

                val comments: MutableList<V> = uiLogic.replies
                // The first load appends to the replies list and later loads replace it, while
                // totalCount is overwritten with the latest server value.
                if (!uiLogic.isLoaded) {
                    if (uiLogic.isLoaded) uiLogic.reset()
                    comments += commentsResp.content
                    uiLogic.replyCount = commentsResp.totalCount
                    uiLogic.isLoaded = true
                } else {
                    comments.clear()
                    comments += commentsResp.content
                    uiLogic.replyCount = commentsResp.totalCount
                }

                // uiLogic is fully updated before this, so the controller never sees a parent
                // without its replies.
                updateUiData()

                when (mode) {
                    2 -> viewState.onRepliesUpdated()
                    3 -> viewState.onRepliesReload()
                }

                viewState.showParentComment(parentComment)
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    /**
     * Codes 7, 8 and 402 each get their own view callback. Any other successful response only acts
     * if it carries a comment. The new comment is not put into uiLogic.replies here.
     */
    fun onAddComment(message: String) {
        commentRepository
            .add(
                uiLogic.targetId,
                uiLogic.parentId,
                uiLogic.lastReplyId,
                message,
                uiLogic.isReplyPending
            )
            .doOnSubscribe { viewState.showSendingProgress() }
            .doAfterTerminate { viewState.hideSendingProgress() }
            .subscribe(
                { response ->
                    when (response.code) {
                        7 -> viewState.onCommentNotAllowed()
                        8 -> viewState.onCommentBlocked()
                        402 -> viewState.onBanned()
                        else -> if (response.isSuccess) {
                            response.comment?.let {
                                println("send fetch comment")
                                // Lets other screens holding this thread learn about the new
                                // reply.
                                postEvent(OnFetchComment(it, true))

                                viewState.onCommentSent()
                                viewState.onRepliesUpdated()
                            }
                        }
                    }
                },
                {
                    it.printStackTrace()
                    viewState.onFailed()
                }
            )
    }

    /**
     * Errors are only printed, but doAfterTerminate still hides the deleting progress.
     */
    fun onDeleteComment(comment: V) {
        commentRepository
            .deleteComment(comment.id)
            .doOnSubscribe { viewState.showDeletingProgress() }
            .doAfterTerminate { viewState.hideDeletingProgress() }
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        // Mutates the same object the list holds, so the row can show as deleted
                        // without refetching.
                        comment.isDeleted = true
                        viewState.onCommentDeleted()

                        when (uiLogic.sortType) {
                            // Sort types 1 to 3 trigger a reload; any other sort keeps the current
                            // list.
                            1, 2, 3 -> viewState.onRepliesReload()
                        }

                        EventBus.getDefault().post(OnFetchComment(comment, false))
                        // The parent is posted as well, unless it is the comment that was deleted,
                        // so listeners can refresh its reply state.
                        if (comment.id != uiLogic.parentId) EventBus.getDefault().post(OnFetchComment(uiLogic.parentComment, false))
                    }
                },
                { it.printStackTrace() }
            )
    }

    fun onProcessComment(
        commentId: Long,
        message: String,
        extra: String?,
        extraId: Long?,
        isSpoiler: Boolean,
        isDeleted: Boolean,
        extraFlag: Boolean
    ) {
        // An id that is not in uiLogic sends no request at all.
        val comment = uiLogic.findComment(commentId) ?: return

        commentRepository
            .processComment(commentId, message, extra, extraId, isSpoiler, isDeleted, extraFlag)
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        comment.message = message
                        comment.isDeleted = isDeleted
                        comment.isSpoiler = isSpoiler
                        comment.isEdited = true

                        // A reload is requested only when the comment is being deleted and the
                        // sort is 1, 2 or 3.
                        if (isDeleted) when (uiLogic.sortType) {
                            1, 2, 3 -> viewState.onRepliesReload()
                        }

                        EventBus.getDefault().post(OnFetchComment(comment, false))
                        // Replies are refreshed elsewhere through the parent's event. The parent
                        // itself is shown from uiLogic, so it needs updateUiData.
                        if (comment.id != uiLogic.parentId) {
                            EventBus.getDefault().post(OnFetchComment(uiLogic.parentComment, false))
                        } else {
                            updateUiData()
                        }
                    }
                },
                { it.printStackTrace() }
            )

    }

    /**
     * The spoiler flag goes to the server, but locally only the message and the edited mark
     * change.
     */
    fun onEditComment(comment: V, message: String, isSpoiled: Boolean) {
        commentRepository
            .editComment(comment.id, isSpoiled, message)
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        comment.message = message
                        comment.isEdited = true
                        EventBus.getDefault().post(OnFetchComment(comment, false))
                    }
                },
                { it.printStackTrace() }
            )
    }

    /**
     * One instance for the presenter's lifetime, handed to the controller on every updateUiData.
     */
    val listener = object : CommentRepliesUiController.Listener {
        override fun onSortSelected(index: Int) {
            // Only stores the new sort. Fetching again is left to whatever handles onSortChanged.
            uiLogic.sortType = index
            viewState.onSortChanged()
        }

        override fun onCommentClick(commentId: Long) {
            val comment = uiLogic.findComment(commentId) ?: return
            viewState.openComment(comment)
        }

        override fun onCommentMenuClick(commentId: Long) {
            val comment = uiLogic.findComment(commentId) ?: return
            // Deleted comments get no menu.
            if (!comment.isDeleted) viewState.showCommentMenu(comment)
        }

        // The row's reply button: a reply to the parent or to one of its replies
        override fun onCommentShare(commentId: Long) {
            val comment = uiLogic.findComment(commentId) ?: return
            viewState.replyTo(comment)
        }

        override fun onExtraRepliesClick(embeddableId: Long) {
            viewState.openCommentable(embeddableId)
        }

        override fun onReplyClick(userId: Long) {
            viewState.openProfile(userId)
        }

        override fun onVoteComment(vote: Int, commentId: Long) {
            // Guests are stopped before any lookup or request.
            if (isOptionEnabled()) {
                viewState.onAuthRequired()
                return
            }

            val comment = uiLogic.findComment(commentId) ?: return
            commentRepository
                .voteComment(vote, comment.id)
                .subscribe(
                    { response ->
                        when (response.code) {
                            // Code 2 and code 402 are refusals with their own messages. Only a
                            // successful response changes local counts.
                            2 -> viewState.onVoteNotAllowed()
                            402 -> viewState.onVoteBanned()
                            else -> if (response.isSuccess) {
                                // Voting the same way again withdraws the vote
                                val isRevote = vote == comment.vote && (vote == 1 || vote == 2)

                                // vote 1 lowers the count and 2 raises it. For example, stored 0
                                // with vote 2 gives +1. Stored 1 with vote 2 gives +2, removing
                                // the old −1 and adding +1. Stored 2 with vote 2 again is a revote
                                // and gives −1.
                                val voteDiff = when (comment.vote) {
                                    0 -> when (vote) {
                                        1 -> -1
                                        2 -> 1
                                        else -> 0
                                    }

                                    1 -> when (vote) {
                                        2 -> 2
                                        else -> if (isRevote) 1 else 0
                                    }

                                    2 -> when (vote) {
                                        1 -> -2
                                        else -> if (isRevote) -1 else 0
                                    }
                                    else -> 0
                                }

                                // Applied locally from the old vote, without refetching the count
                                // from the server.
                                comment.voteCount += voteDiff
                                // A revote clears the stored vote to 0, so the next identical vote
                                // counts as new.
                                comment.vote = if (isRevote) 0 else vote

                                EventBus.getDefault().post(OnFetchComment(comment, false))
                            }
                        }
                    },
                    { it.printStackTrace() }
                )
        }
    }
}
