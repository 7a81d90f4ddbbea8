/*
 * Declares the comment operations that each comment source implements. Every one returns an RxJava
 * Observable, most of them typed by the comment kind T, so a screen can page, vote, edit, moderate
 * and reply without knowing which kind it shows. Implementations decide threading and token
 * handling.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.comments.CommentAddResponse
import com.oblelio.anixart.network.response.comments.CommentDeleteResponse
import com.oblelio.anixart.network.response.comments.CommentEditResponse
import com.oblelio.anixart.network.response.comments.CommentResponse

import io.reactivex.Observable

/**
 * The comment calls shared by releases, articles and collections, so one comments screen serves
 * all three.
 */
abstract class CommentRepository<T : Comment<*>> {
    abstract fun getComment(id: Long): Observable<CommentResponse<T>>

    /**
     * The parameter order is sort, page, id. An implementation may pass them to its API in another
     * order.
     */
    abstract fun getComments(sort: Int, page: Int, id: Long): Observable<PageableResponse<T>>

    abstract fun deleteComment(id: Long): Observable<CommentDeleteResponse>

    abstract fun editComment(id: Long, isSpoiler: Boolean, message: String): Observable<CommentEditResponse>

    abstract fun processComment(
        id: Long,
        reason: String?,
        comment: String?,
        duration: Long?,
        isSendMessage: Boolean,
        isChecked: Boolean,
        isDeleteComment: Boolean
    ): Observable<Response>

    /**
     * Takes page before sort, the reverse of getComments, so callers must not swap them.
     */
    abstract fun getProfileComments(page: Int, sort: Int, id: Long): Observable<PageableResponse<T>>

    abstract fun voteComment(vote: Int, id: Long): Observable<Response>

    abstract fun getReplies(sort: Int, id: Long): Observable<PageableResponse<T>>

    /**
     * Pages profiles for the given vote rather than comments, so its result is typed by Profile
     * and not by T.
     */
    abstract fun getVotes(vote: Int, page: Int, id: Long): Observable<PageableResponse<Profile>>

    abstract fun add(
        id: Long,
        parentId: Long?,
        replyToId: Long?,
        message: String?,
        isSpoiler: Boolean
    ): Observable<CommentAddResponse<T>>
}
