/*
 * Lays out a profile's notifications. setData stores the list, the selected type, six per-kind
 * enabled switches and the pagination flag, then asks for a rebuild. buildModels always starts
 * with the filter row for the selected type. It then stops at a turned-off row when that type's
 * kind is switched off, or at an empty row when there are no notifications. Otherwise
 * addNotification turns each notification into a friend, release, article or comment row, with
 * addComment building the comment rows. A listener must have been set before anything is built.
 */
package com.oblelio.anixart.ui.controller.main.notifications

import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.database.entity.comment.article.ArticleCommentCompact
import com.oblelio.anixart.database.entity.notification.ProfileNotification
import com.oblelio.anixart.database.entity.notification.article.ProfileArticleCommentNotification
import com.oblelio.anixart.database.entity.notification.article.ProfileArticleNotification
import com.oblelio.anixart.database.entity.notification.article.ProfileMyArticleCommentNotification
import com.oblelio.anixart.database.entity.notification.collection.ProfileCollectionCommentNotification
import com.oblelio.anixart.database.entity.notification.collection.ProfileMyCollectionCommentNotification
import com.oblelio.anixart.database.entity.notification.episode.ProfileEpisodeNotification
import com.oblelio.anixart.database.entity.notification.friend.ProfileFriendNotification
import com.oblelio.anixart.database.entity.notification.related.ProfileRelatedReleaseNotification
import com.oblelio.anixart.database.entity.notification.release.ProfileReleaseCommentNotification
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.notifications.EmptyModel_
import com.oblelio.anixart.ui.model.main.notifications.ExtraNotificationsModel_
import com.oblelio.anixart.ui.model.main.notifications.NotificationArticleModel_
import com.oblelio.anixart.ui.model.main.notifications.NotificationCommentModel_
import com.oblelio.anixart.ui.model.main.notifications.NotificationFriendModel_
import com.oblelio.anixart.ui.model.main.notifications.NotificationReleaseModel_
import com.oblelio.anixart.ui.model.main.notifications.NotificationsDisabledModel_

/**
 * The notifications list: the type filter, then either a "turned off" row for a disabled type,
 * the empty row, or one row per notification, and a loading row while more pages may follow.
 */
class NotificationsUiController : EpoxyController() {

    private var notifications: List<ProfileNotification> = emptyList()
    private var type = 1
    /**
     * The indices are 0 friend, 1 episode, 2 comment, 3 comments on own collections, 4 article and
     * 5 comments on own articles, in the order setData fills them. All are true until the first
     * setData.
     */
    private var enabled = BooleanArray(6) { true }
    private var hasMore = false
    private var listener: Listener? = null

    fun setData(
        notifications: List<ProfileNotification>,
        type: Int,
        friendNotificationsEnabled: Boolean,
        episodeNotificationsEnabled: Boolean,
        commentNotificationsEnabled: Boolean,
        myCollectionCommentNotificationsEnabled: Boolean,
        articleNotificationsEnabled: Boolean,
        myArticleCommentNotificationsEnabled: Boolean,
        hasMore: Boolean,
        listener: Listener
    ) {
        // Copying the list keeps later changes to the caller's list out of the next build.
        this.notifications = ArrayList(notifications)
        this.type = type
        this.enabled = booleanArrayOf(
            friendNotificationsEnabled, episodeNotificationsEnabled, commentNotificationsEnabled,
            myCollectionCommentNotificationsEnabled, articleNotificationsEnabled, myArticleCommentNotificationsEnabled
        )
        this.hasMore = hasMore
        this.listener = listener
        requestModelBuild()
    }

    /**
     * Reflects the last finished build, so it is false after any build that had a listener,
     * because the filter row is always added.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    // Whether the server sends the kind of notification the selected type lists.
    private fun isTypeEnabled(): Boolean = when (type) {
        // Types 2 and 3 both follow the episode switch.
        2, 3 -> enabled[1]
        4 -> enabled[4]
        5 -> enabled[0]
        // Type 6 stays shown while any of the three comment switches is on; for example, only
        // comments on own articles being on is enough. Type 1 and any number not listed are never
        // turned off.
        6 -> enabled[2] || enabled[3] || enabled[5]
        else -> true
    }

    override fun buildModels() {
        // No listener means setData has not run yet, so this build yields no rows at all.
        val listener = listener ?: return
        ExtraNotificationsModel_()
            .id("extra")
            .selectedFilter(type)
            .listener(listener)
            .addTo(this)

        // The turned-off row replaces the list and its loading row even when notifications were
        // loaded.
        if (!isTypeEnabled()) {
            NotificationsDisabledModel_()
                .id("disabled")
                .listener(listener)
                .addTo(this)
            return
        }
        // Reached only for an enabled type; the return also leaves out the loading row even if
        // hasMore is set.
        if (notifications.isEmpty()) {
            EmptyModel_().id("empty").addTo(this)
            return
        }
        notifications.forEach { addNotification(it, listener) }

        if (hasMore) {
            LoadingModel_().id("loading").addTo(this)
        }
    }

    private fun addNotification(notification: ProfileNotification, listener: Listener) {
        // Every row takes the notification id as its model id. A notification of a subtype not
        // listed here adds no row.
        when (notification) {
            is ProfileFriendNotification -> NotificationFriendModel_()
                .id(notification.id)
                .notificationId(notification.id)
                .status(notification.status)
                .userName(notification.profile?.login)
                .avatarUrl(notification.profile?.avatar)
                .timestamp(notification.timestamp)
                .unread(notification.isNew)
                .listener(listener)
                .addTo(this)

            is ProfileEpisodeNotification -> NotificationReleaseModel_()
                .id(notification.id)
                .notificationId(notification.id)
                .releaseTitle(notification.release?.titleRu)
                .imageUrl(notification.release?.image)
                .timestamp(notification.timestamp)
                .unread(notification.isNew)
                .listener(listener)
                .addTo(this)

            is ProfileRelatedReleaseNotification -> NotificationReleaseModel_()
                .id(notification.id)
                .notificationId(notification.id)
                .releaseTitle(notification.release?.titleRu)
                .imageUrl(notification.release?.image)
                .timestamp(notification.timestamp)
                .unread(notification.isNew)
                .listener(listener)
                .addTo(this)

            is ProfileArticleNotification -> NotificationArticleModel_()
                .id(notification.id)
                .articleId(notification.article.id)
                .channelTitle(notification.article.channel.title)
                .imageUrl(notification.article.channel.avatar)
                .timestamp(notification.timestamp)
                .unread(notification.isNew)
                .listener(listener)
                .addTo(this)

            // Replies to the profile's comments: 0 release, 1 collection, 2 article; comments on
            // the profile's own collections and articles: 3 and 4.
            is ProfileReleaseCommentNotification -> addComment(notification, 0, notification.comment, notification.parentComment, listener)
            is ProfileCollectionCommentNotification -> addComment(notification, 1, notification.comment, notification.parentComment, listener)
            is ProfileArticleCommentNotification -> addComment(notification, 2, notification.comment, notification.parentComment, listener)
            is ProfileMyCollectionCommentNotification -> addComment(notification, 3, notification.comment, null, listener)
            is ProfileMyArticleCommentNotification -> addComment(notification, 4, notification.comment, null, listener)
        }
    }

    /**
     * Builds one comment row. When parentComment is present, commentId points at the parent and
     * replyId at the comment: a reply 42 under comment 7 gives commentId 7 and replyId 42. With no
     * parent, a comment 42 gives commentId 42 and replyId null. Author name and username both come
     * from the commenter's login.
     */
    private fun addComment(
        notification: ProfileNotification,
        notificationType: Int,
        comment: com.oblelio.anixart.database.entity.comment.CommentCompact,
        parentComment: com.oblelio.anixart.database.entity.comment.CommentCompact?,
        listener: Listener
    ) {
        // Article comments carry their article, which is the thread the comment belongs to.
        val targetId = (comment as? ArticleCommentCompact)?.article?.id ?: notification.id
        // When the comment is not an article comment, or its article is null, targetId falls back
        // to the notification id.
        NotificationCommentModel_()
            .id(notification.id)
            .notificationType(notificationType)
            .targetId(targetId)
            .commentId(parentComment?.id ?: comment.id)
            .replyId(if (parentComment != null) comment.id else null)
            .previewText(comment.message)
            .authorName(comment.profile?.login)
            .username(comment.profile?.login)
            .imageUrl(comment.profile?.avatar)
            .timestamp(notification.timestamp)
            .unread(notification.isNew)
            .listener(listener)
            .addTo(this)
    }

    /**
     * The single listener passed to the filter row, the turned-off row and every notification row.
     */
    interface Listener {
        fun setType(type: Int)
        fun openNotification(id: Long)
        fun onNotificationSettingsClick()
        fun onReleaseClick(id: Long)
        fun onReleaseLongClick(id: Long)
        fun onFriendClick(id: Long)
        fun onFriendLongClick(id: Long)
    }
}
