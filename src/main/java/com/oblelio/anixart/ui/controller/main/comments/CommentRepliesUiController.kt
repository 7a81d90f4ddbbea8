/*
 * Builds the rows of a reply thread from the seven values handed to the typed controller, and
 * rebuilds them whenever new values arrive. When the thread was opened directly, the first row
 * leads back to what the comment was left on: a release, a collection or an article. Next come a
 * header with the total reply count and sort choice, the parent comment drawn as a top-level
 * comment, and one row per reply. A loading row goes last when more replies can be fetched. Each
 * row's clicks go to the one Listener passed in.
 */
package com.oblelio.anixart.ui.controller.main.comments

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.epoxy.Typed7EpoxyController
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.comments.CommentModel
import com.oblelio.anixart.ui.model.main.comments.CommentModel_
import com.oblelio.anixart.ui.model.main.comments.ExtraCommentsModel
import com.oblelio.anixart.ui.model.main.comments.ExtraCommentsModel_
import com.oblelio.anixart.ui.model.main.replies.ExtraRepliesModel_

/**
 * The type parameters match the order of buildModels' arguments: parent comment, direct-load flag,
 * replies, total count, sort index, loadable flag and listener.
 */
class CommentRepliesUiController<T : Comment<*>> :
    Typed7EpoxyController<T, Boolean, List<T>, Long, Int, Boolean, CommentRepliesUiController.Listener>() {
    /**
     * A single listener object must handle the header, every comment row and the link back to the
     * commented item.
     */
    interface Listener : ExtraCommentsModel.Listener, CommentModel.Listener {
        fun onExtraRepliesClick(embeddableId: Long)
    }

    init {
        // Filtering duplicates makes Epoxy drop any model whose id was already added in the same
        // build.
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    /**
     * Adds a row that leads back to the item the parent comment belongs to. Its title resource is
     * picked from the comment's runtime type, and for articles also from whether the channel is a
     * blog.
     */
    private fun composeExtraRepliesModel(comment: T, listener: Listener) {
        val titleRes: Int
        if (comment is CollectionComment) {
            titleRes = R.string.collection_comment
        } else if (comment is ReleaseComment) {
            titleRes = R.string.release_comment
        } else if (comment is ArticleComment) {
            // The !! throws a NullPointerException if the article is null.
            titleRes = (if (comment.getArticle()!!.channel.isBlog)
                R.string.article_blog_comment
            else
                R.string.article_channel_comment)
        } else {
            // Other comment types fall back to the collection title
            titleRes = R.string.collection_comment
        }

        // What the comment was left on: its id, title and picture.
        val embeddableId: Long
        val embeddableTitle: String?
        val embeddableImage: String?
        when (comment) {
            is ReleaseComment -> {
                embeddableId = comment.release.id
                embeddableTitle = comment.release.titleRu
                embeddableImage = comment.release.image
            }
            is CollectionComment -> {
                embeddableId = comment.collection.id
                embeddableTitle = comment.collection.title
                embeddableImage = comment.collection.image
            }
            is ArticleComment -> {
                embeddableId = comment.article.id
                // Article comments show the channel's title and avatar, not anything taken from
                // the article itself.
                embeddableTitle = comment.article.channel.title
                embeddableImage = comment.article.channel.avatar
            }
            else -> {
                // Unknown comment types give id 0 and null title and image, so the row shows only
                // the fallback title resource.
                embeddableId = 0
                embeddableTitle = null
                embeddableImage = null
            }
        }

        // The fixed id keeps this row stable across rebuilds.
        add(
            ExtraRepliesModel_(R.layout.item_extra_replies)
                .title("")
                .image("")
                .id("extra_replies")
                .embeddableId(embeddableId)
                .titleRes(titleRes)
                .title(embeddableTitle)
                .image(embeddableImage)
                .listener(listener)
        )
    }

    /**
     * Rows are added in the order they appear on screen: optional link row, count header, parent,
     * replies, loading row.
     */
    override fun buildModels(
        parentComment: T,
        isDirectLoad: Boolean,
        replies: List<T>,
        totalCount: Long,
        selectedSort: Int,
        isLoadable: Boolean,
        listener: Listener
    ) {
        // Only a thread opened on its own needs a way back to its item. When the flag is false the
        // list starts with the count header.
        if (isDirectLoad) composeExtraRepliesModel(parentComment, listener)
        // totalCount is passed separately from replies, so the header count does not have to match
        // the number of rows built below it.
        add(
            ExtraCommentsModel_()
                .id("extra_comments")
                .pluralOne(R.plurals.replies)
                .pluralMany(R.string.replies_zero)
                .count(totalCount)
                .sortIndex(selectedSort)
                .listener(listener)
        )
        // The parent is drawn as a top-level comment. Its profile is read without a null check, so
        // a parent without a profile throws here.
        add(
            CommentModel_()
                .commentId(parentComment.getId())
                .profileId(parentComment.profile.id)
                .message(parentComment.getMessage())
                .spoiler(parentComment.isSpoiler())
                .voteCount(parentComment.getVoteCount())
                .vote(parentComment.getVote())
                .timestamp(parentComment.getTimestamp())
                .edited(parentComment.isEdited())
                .deleted(parentComment.isDeleted())
                .avatar(parentComment.profile.avatar)
                .login(parentComment.profile.login)
                .badgeId(parentComment.profile.badge?.id)
                .badgeName(parentComment.profile.badge?.name)
                .badgeType(parentComment.profile.badge?.type)
                .badgeUrl(parentComment.profile.badge?.badgeUrl)
                .verified(parentComment.profile.isVerified)
                .isReply(false)
                .listener(listener)
        )
        // Each reply is marked as a reply and reads its profile without a null check, just like
        // the parent.
        for (comment in replies) add(
            CommentModel_()
                .commentId(comment.getId())
                .profileId(comment.profile.id)
                .message(comment.getMessage())
                .spoiler(comment.isSpoiler())
                .voteCount(comment.getVoteCount())
                .vote(comment.getVote())
                .timestamp(comment.getTimestamp())
                .edited(comment.isEdited())
                .deleted(comment.isDeleted())
                .avatar(comment.profile.avatar)
                .login(comment.profile.login)
                .badgeId(comment.profile.badge?.id)
                .badgeName(comment.profile.badge?.name)
                .badgeType(comment.profile.badge?.type)
                .badgeUrl(comment.profile.badge?.badgeUrl)
                .verified(comment.profile.isVerified)
                .isReply(true)
                .listener(listener)
        )
        // The fixed id means only one loading row can exist, and it always comes after the last
        // reply.
        if (isLoadable) add(LoadingModel_().id("loading"))
    }

    /**
     * Every build adds the count header, so this is true only before the first set of models
     * reaches the adapter.
     */
    val isEmpty: Boolean
        get() = adapter.itemCount == 0
}
