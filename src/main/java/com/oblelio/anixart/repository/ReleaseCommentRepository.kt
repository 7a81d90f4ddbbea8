/*
 * Implements the CommentRepository contract for release comments by mapping each operation onto
 * one ReleaseCommentApi call and returning that call's stream unchanged apart from its schedulers.
 * Callers subscribe to the result; nothing is sent until they do.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.network.api.ReleaseCommentApi
import com.oblelio.anixart.network.request.comments.CommentAddRequest
import com.oblelio.anixart.network.request.comments.CommentEditRequest
import com.oblelio.anixart.network.request.comments.CommentProcessRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Every call passes prefs.getToken() with its request, subscribes on the IO scheduler and delivers
 * results on the main thread.
 */
class ReleaseCommentRepository: CommentRepository<ReleaseComment>() {
    /**
     * Both fields are lateinit and must be injected before any method here is called, or access
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var releaseCommentApi: ReleaseCommentApi
    @Inject
    lateinit var prefs: Prefs

    override fun getComment(id: Long) =
        releaseCommentApi.comment(id, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The caller passes sort, page and id, but the API receives id first, then sort, then page.
     */
    override fun getComments(sort: Int, page: Int, id: Long) =
        releaseCommentApi.comments(id, sort, page, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun deleteComment(id: Long) =
        releaseCommentApi.delete(id, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * CommentEditRequest takes the message first and the spoiler flag second, the reverse of this
     * method's parameters.
     */
    override fun editComment(id: Long, isSpoiler: Boolean, message: String) =
        releaseCommentApi.edit(id, CommentEditRequest(message, isSpoiler), prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The nullable reason, comment and duration go into CommentProcessRequest as they are, so a
     * null here reaches the request as null.
     */
    override fun processComment(
        id: Long,
        reason: String?,
        comment: String?,
        duration: Long?,
        isSendMessage: Boolean,
        isChecked: Boolean,
        isDeleteComment: Boolean
    ) = releaseCommentApi.process(
        id,
        CommentProcessRequest(
            reason,
            comment,
            duration,
            isSendMessage,
            isChecked,
            isDeleteComment
        ),
        prefs.getToken()
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Parameters arrive as page, sort, id, unlike getComments, and the API receives id, page, sort
     * in that order, so swapping the two Ints would query the wrong page.
     */
    override fun getProfileComments(page: Int, sort: Int, id: Long) =
        releaseCommentApi.profileComments(id, page, sort, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The vote value comes first here but second in the API call, after the comment id.
     */
    override fun voteComment(vote: Int, id: Long) =
        releaseCommentApi.vote(id, vote, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A thread's replies come as one page, in the order the screen sorts them.
     */
    override fun getReplies(sort: Int, id: Long) =
        releaseCommentApi.replies(id, sort, 0, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Forwards the vote value and page alongside the comment id, in the order id, vote, page.
     */
    override fun getVotes(
        vote: Int,
        page: Int,
        id: Long
    ) = releaseCommentApi.votes(id, vote, page, prefs.getToken())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The release id goes on the call itself, while parentId, replyToId, message and the spoiler
     * flag travel in CommentAddRequest; the nullable ids are passed through unchanged.
     */
    override fun add(
        id: Long,
        parentId: Long?,
        replyToId: Long?,
        message: String?,
        isSpoiler: Boolean
    ) = releaseCommentApi.add(
        id,
        CommentAddRequest(parentId, replyToId, message, isSpoiler),
        prefs.getToken()
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
