/*
 * Turns a push message's action string and its string key/value data into a description of a
 * notification to show, or into null when the data can't support one. createPayload branches on
 * the action and reads typed values out of the map, parsing ids with toLongOrNull and flags with
 * toBoolean. It then formats title and text from the service's string resources and packs the
 * result into a NotificationPayload. Each payload carries a lambda that writes deep-link extras
 * rather than a finished Intent, so the caller that creates the Intent decides when the extras are
 * applied. Nothing is stored between calls, so each result depends only on the arguments and the
 * service's resources.
 */
package com.oblelio.anixart.notification.handler

import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat
import com.oblelio.anixart.R
import com.oblelio.anixart.notification.NotificationService

/**
 * Has no instance state; callers use the companion function and the nested payload type.
 */
class NotificationPayloadHandler {
    companion object {
        /**
         * Returns null for a null or unrecognised action, and for any recognised action whose
         * required keys are missing or unparseable. Every matched branch returns from inside the
         * when, and the service is used only to look up strings.
         */
        fun createPayload(
            service: NotificationService,
            action: String?,
            map: Map<String, String>,
        ): NotificationPayload? {
            // A null action matches no branch and falls through to the final return null.
            when (action) {
                "ACTION_OPEN_EPISODE" -> {
                    // toLongOrNull gives null both for a missing key and for text like "12a", and
                    // either case ends this branch at the check below.
                    val releaseId = map["release_id"]?.toLongOrNull()
                    // A missing title is replaced by a fixed fallback string, so only the release
                    // id decides whether this notification is built.
                    val releaseTitle = map["release_title_ru"] ?: "\u043d\u0435\u0442 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u044f"
                    val releaseImage = map["release_image"]
                    // Episode and type names fall back to the same fixed string, so the text
                    // template always receives two non-null arguments.
                    val episodeName = map["episode_name"] ?: "\u043d\u0435\u0442 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u044f"
                    val typeName = map["type_name"] ?: "\u043d\u0435\u0442 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u044f"
                    // After this check releaseId is smart-cast to a non-null Long, so the lambda
                    // below writes it as a Long extra.
                    if (releaseId == null) return null
                    // The title template takes the release title, and the text template takes the
                    // episode name then the type name in that order, so the resource placeholders
                    // must follow that order. Html.fromHtml parses the formatted result, so markup
                    // from the resource or from the pushed names becomes styling.
                    return NotificationPayload(
                        title = String.format(service.getString(R.string.episode_notification_title), releaseTitle),
                        text = Html.fromHtml(
                            String.format(
                                service.getString(R.string.episode_push_notification_text),
                                episodeName,
                                typeName,
                            ),
                        ),
                        largeIcon = releaseImage,
                        appearance = 3,
                        applyIntentBlock = {
                            it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_RELEASE")
                            it.putExtra("ID_VALUE", releaseId)
                        },
                    )
                }
                "ACTION_REPORT_PROCESS" -> {
                    // A missing, non-numeric or unlisted type leaves body null, which ends this
                    // branch with null.
                    val notificationReportType = map["notification_report_type"]?.toLongOrNull()
                    // body is set only by the six typed branches below and serves as the success
                    // signal checked after the when.
                    var body: Spanned? = null
                    // Every report type shares this one title resource.
                    var title: CharSequence = service.getString(R.string.report_process_title)
                    // Only types 1 and 3 assign this, so notifications for the other types carry
                    // no deep-link extras.
                    var applyIntentBlock: ((Intent) -> Unit)? = null
                    // Report types: 1 release, 2 release comment, 3 collection, 4 collection comment, 5 episode, 6 profile
                    when (notificationReportType) {
                        // The id written as the collection link target is parsed from the
                        // release_id key.
                        3L -> {
                            val collectionId = map["release_id"]?.toLongOrNull()
                            // When collection_title is absent, String.format renders the null
                            // argument as the text "null" rather than failing.
                            body = Html.fromHtml(
                                String.format(
                                    service.getString(R.string.report_process_collection_text),
                                    map["collection_title"],
                                ),
                            )
                            // The lambda only captures the parsed id; nothing is written until the
                            // caller applies it to an Intent.
                            applyIntentBlock = {
                                it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_COLLECTION")
                                it.putExtra("ID_VALUE", collectionId)
                            }
                        }
                        // The text names the login taken from comment_profile_login, and no deep
                        // link is attached for this type.
                        4L -> {
                            val commentId = map["comment_id"]?.toLongOrNull()
                            val commentMessage = map["comment_message"]
                            body = Html.fromHtml(
                                String.format(
                                    service.getString(R.string.report_process_collection_comment_text),
                                    map["comment_profile_login"],
                                ),
                            )
                        }
                        // Only release_title_ru reaches the text, and this type attaches no deep
                        // link.
                        5L -> {
                            val releaseTitleRu = map["release_title_ru"]
                            val releaseId = map["release_id"]
                            val sourceId = map["source_id"]
                            val episodeNumber = map["position"]
                            body = Html.fromHtml(
                                String.format(
                                    service.getString(R.string.report_process_episode_text),
                                    releaseTitleRu,
                                ),
                            )
                        }
                        // Only profile_login reaches the text, and this type attaches no deep
                        // link.
                        6L -> {
                            val profileId = map["profile_id"]
                            val profileLogin = map["profile_login"]
                            body = Html.fromHtml(
                                String.format(
                                    service.getString(R.string.report_process_profile_text),
                                    profileLogin,
                                ),
                            )
                        }
                        // The parsed release id feeds the deep link, and the Russian title fills
                        // the text template.
                        1L -> {
                            val releaseId = map["release_id"]?.toLongOrNull()
                            val releaseTitle = map["release_title_ru"]
                            body = Html.fromHtml(
                                String.format(
                                    service.getString(R.string.report_process_release_text),
                                    releaseTitle,
                                ),
                            )
                            applyIntentBlock = {
                                it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_RELEASE")
                                it.putExtra("ID_VALUE", releaseId)
                            }
                        }
                        // Only the commenter's login reaches the text, and this type attaches no
                        // deep link.
                        2L -> {
                            val commentId = map["comment_id"]?.toLongOrNull()
                            val commentProfileLogin = map["comment_profile_login"]
                            val commentMessage = map["comment_message"]
                            body = Html.fromHtml(
                                String.format(
                                    service.getString(R.string.report_process_release_comment_text),
                                    commentProfileLogin,
                                ),
                            )
                        }
                    }
                    // For example, a type of "7" or "abc" matches no case and leaves body null
                    // here.
                    if (body == null) return null
                    // largeIcon and bigPicture keep their null defaults and appearance stays 0 for
                    // every report notification.
                    return NotificationPayload(
                        title = title,
                        text = body,
                        applyIntentBlock = applyIntentBlock,
                    )
                }
                "ACTION_OPEN_RELEASE_COMMENT" -> {
                    // Only commentId is checked below, so the release id and parent comment id are
                    // passed to the deep link as parsed.
                    val releaseId = map["release_id"]?.toLongOrNull()
                    val parentCommentId = map["parent_comment_id"]?.toLongOrNull()
                    val commentId = map["comment_id"]?.toLongOrNull()
                    // String?.toBoolean is true only for "true" in any letter case; a missing key
                    // or a value like "1" gives false, so the pushed message is shown.
                    val isSpoiler = map["comment_is_spoiler"].toBoolean()
                    // For a spoiler the pushed text is replaced by a resource string, so
                    // comment_message is not needed and the null check below still passes without
                    // it.
                    val message = if (isSpoiler) {
                        service.getString(R.string.notification_comment_spoiler)
                    } else {
                        map["comment_message"]
                    }
                    val profileLogin = map["profile_login"]
                    val profileAvatar = map["profile_avatar"]
                    // For example, a spoiler comment with no comment_message still produces a
                    // notification, but a missing avatar drops it.
                    if (commentId == null || message == null || profileLogin == null || profileAvatar == null) return null
                    // The text template takes the commenter's login, then the message.
                    return NotificationPayload(
                        title = service.getString(R.string.comment_notification_title),
                        text = Html.fromHtml(
                            String.format(
                                service.getString(R.string.comment_notification_text),
                                profileLogin,
                                message,
                            ),
                        ),
                        largeIcon = profileAvatar,
                        appearance = 2,
                        applyIntentBlock = {
                            it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_RELEASE_COMMENT")
                            it.putExtra("ID_VALUE", releaseId)
                            it.putExtra("PARENT_COMMENT_ID_VALUE", parentCommentId)
                            it.putExtra("COMMENT_ID_VALUE", commentId)
                        },
                    )
                }
                "ACTION_OPEN_MY_COLLECTION_COMMENT" -> {
                    // Unlike the other comment branches, this one requires the collection id, the
                    // parent comment id and the collection title. It neither reads nor passes a
                    // comment id.
                    val collectionId = map["collection_id"]?.toLongOrNull()
                    val parentCommentId = map["parent_comment_id"]?.toLongOrNull()
                    val collectionTitle = map["collection_title"]
                    val isSpoiler = map["comment_is_spoiler"].toBoolean()
                    val message = if (isSpoiler) {
                        service.getString(R.string.notification_comment_spoiler)
                    } else {
                        map["comment_message"]
                    }
                    val profileLogin = map["profile_login"]
                    val profileAvatar = map["profile_avatar"]
                    // All six values must be present; a spoiler flag still removes the need for
                    // comment_message.
                    if (collectionId == null || parentCommentId == null || collectionTitle == null || message == null || profileLogin == null || profileAvatar == null) return null
                    // The template takes the collection title, login and message in that order,
                    // and appearance keeps its default of 0.
                    return NotificationPayload(
                        title = service.getString(R.string.my_collection_comment_title),
                        text = Html.fromHtml(
                            String.format(
                                service.getString(R.string.my_collection_comment_text),
                                collectionTitle,
                                profileLogin,
                                message,
                            ),
                        ),
                        largeIcon = profileAvatar,
                        applyIntentBlock = {
                            it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_COLLECTION_COMMENT")
                            it.putExtra("ID_VALUE", collectionId)
                            it.putExtra("PARENT_COMMENT_ID_VALUE", parentCommentId)
                        },
                    )
                }
                "ACTION_OPEN_RELEASE" -> {
                    // Follows the same pattern as the episode branch: only the id is required and
                    // the title has a fixed fallback.
                    val releaseId = map["release_id"]?.toLongOrNull()
                    val releaseTitleRu = map["release_title_ru"] ?: "\u043d\u0435\u0442 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u044f"
                    val releaseImage = map["release_image"]
                    if (releaseId == null) return null
                    return NotificationPayload(
                        title = String.format(service.getString(R.string.release_notification_title), releaseTitleRu),
                        text = Html.fromHtml(String.format(service.getString(R.string.release_notification_text), releaseTitleRu)),
                        largeIcon = releaseImage,
                        appearance = 3,
                        applyIntentBlock = {
                            it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_RELEASE")
                            it.putExtra("ID_VALUE", releaseId)
                        },
                    )
                }
                "ACTION_OPEN_MY_ARTICLE_COMMENT" -> {
                    val channelTitle = map["channel_title"]
                    val articleId = map["article_id"]?.toLongOrNull()
                    // The article text is parsed as HTML on its own first, so its tags become
                    // spans before it is placed in the outer template.
                    val articleText = map["article_text"]?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                    val parentCommentId = map["parent_comment_id"]?.toLongOrNull()
                    val isSpoiler = map["comment_is_spoiler"].toBoolean()
                    val message = if (isSpoiler) {
                        service.getString(R.string.notification_comment_spoiler)
                    } else {
                        map["comment_message"]
                    }
                    val profileLogin = map["profile_login"]
                    val profileAvatar = map["profile_avatar"]
                    // Requires the channel title, article id, parent comment id, message, login
                    // and avatar; the preview text is optional.
                    if (channelTitle == null || articleId == null || parentCommentId == null || message == null || profileLogin == null || profileAvatar == null) return null
                    val title = service.getString(R.string.my_article_comment_title)
                    // Text that is empty, such as "" or markup that renders to nothing, selects
                    // the template without a preview. Passing the Spanned through %s keeps only
                    // its plain text, and the outer fromHtml parses the combined string again.
                    val text = if (articleText != null && articleText.isNotEmpty()) {
                        HtmlCompat.fromHtml(
                            String.format(
                                service.getString(R.string.my_article_comment_text),
                                articleText,
                                profileLogin,
                                message,
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY,
                        )
                    } else {
                        HtmlCompat.fromHtml(
                            String.format(
                                service.getString(R.string.my_article_comment_without_preview_text),
                                profileLogin,
                                message,
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY,
                        )
                    }
                    // appearance keeps its default of 0, and the deep link targets the article
                    // with the parent comment.
                    return NotificationPayload(
                        title = title,
                        text = text,
                        largeIcon = profileAvatar,
                        applyIntentBlock = {
                            it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_ARTICLE_COMMENT")
                            it.putExtra("ID_VALUE", articleId)
                            it.putExtra("PARENT_COMMENT_ID_VALUE", parentCommentId)
                        },
                    )
                }
                "ACTION_OPEN_ARTICLE_COMMENT" -> {
                    // Follows the same steps as the release comment branch, but links to the
                    // article comment screen with the article id as the main id.
                    val articleId = map["article_id"]?.toLongOrNull()
                    val parentCommentId = map["parent_comment_id"]?.toLongOrNull()
                    val commentId = map["comment_id"]?.toLongOrNull()
                    val isSpoiler = map["comment_is_spoiler"].toBoolean()
                    val message = if (isSpoiler) {
                        service.getString(R.string.notification_comment_spoiler)
                    } else {
                        map["comment_message"]
                    }
                    val profileLogin = map["profile_login"]
                    val profileAvatar = map["profile_avatar"]
                    if (commentId == null || message == null || profileLogin == null || profileAvatar == null) return null
                    return NotificationPayload(
                        title = service.getString(R.string.comment_notification_title),
                        text = Html.fromHtml(
                            String.format(
                                service.getString(R.string.comment_notification_text),
                                profileLogin,
                                message,
                            ),
                        ),
                        largeIcon = profileAvatar,
                        appearance = 2,
                        applyIntentBlock = {
                            it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_ARTICLE_COMMENT")
                            it.putExtra("ID_VALUE", articleId)
                            it.putExtra("PARENT_COMMENT_ID_VALUE", parentCommentId)
                            it.putExtra("COMMENT_ID_VALUE", commentId)
                        },
                    )
                }
                "ACTION_OPEN_ARTICLE" -> {
                    val channelTitle = map["channel_title"]
                    // A missing or non-"true" value gives false, which selects the channel title
                    // template below.
                    val isBlog = map["channel_is_blog"].toBoolean()
                    val articleId = map["article_id"]?.toLongOrNull()
                    // A missing article_text falls back to a resource string, so articleText is
                    // never null and is parsed as HTML either way.
                    val articleText = HtmlCompat.fromHtml(
                        map["article_text"] ?: service.getString(R.string.article_notification_without_preview_text),
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                    )
                    // May be null; it becomes bigPicture, and this branch sets no largeIcon.
                    val mediaFileUrl = map["article_media_file_url"]
                    // Only the channel title and article id are required here.
                    if (channelTitle == null || articleId == null) return null
                    val titleTemplate = if (isBlog) {
                        service.getString(R.string.article_notification_blog_title)
                    } else {
                        service.getString(R.string.article_notification_channel_title)
                    }
                    // The formatted title is itself parsed as HTML, so the template can style the
                    // channel name.
                    return NotificationPayload(
                        title = HtmlCompat.fromHtml(
                            String.format(titleTemplate, channelTitle),
                            HtmlCompat.FROM_HTML_MODE_LEGACY,
                        ),
                        text = articleText,
                        bigPicture = mediaFileUrl,
                        appearance = 3,
                        applyIntentBlock = {
                            it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_ARTICLE")
                            it.putExtra("ID_VALUE", articleId)
                        },
                    )
                }
                "ACTION_ACHIEVEMENT_OBTAINED" -> {
                    // Both values fall back to fixed defaults, so this branch never returns null.
                    val achievementName = map["name"] ?: "\u0411\u0435\u0437 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u044f"
                    val achievementImage = map["image_url"] ?: "https://cdn.example/badges/no_image.png"
                    // One bold span covers the whole title from 0 to its length.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end outside the
                    // span.
                    val title = SpannableString(service.getString(R.string.achievement_notification_title))
                    title.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        title.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    // The name is wrapped between two fixed characters and parsed as HTML, so
                    // markup inside the name becomes styling.
                    val text = Html.fromHtml("\u00ab" + achievementName + "\u00bb")
                    // The deep link always carries the fixed id 0, with the Int value passed
                    // directly rather than a parsed Long.
                    return NotificationPayload(
                        title = title,
                        text = text,
                        largeIcon = achievementImage,
                        appearance = 1,
                        applyIntentBlock = {
                            it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_PROFILE_BADGE")
                            it.putExtra("ID_VALUE", 0)
                        },
                    )
                }
                "ACTION_OPEN_COLLECTION_COMMENT" -> {
                    // Follows the same steps as the other comment branches: only the comment id,
                    // message, login and avatar are required, and the spoiler flag substitutes the
                    // message.
                    val collectionId = map["collection_id"]?.toLongOrNull()
                    val parentCommentId = map["parent_comment_id"]?.toLongOrNull()
                    val commentId = map["comment_id"]?.toLongOrNull()
                    val isSpoiler = map["comment_is_spoiler"].toBoolean()
                    val message = if (isSpoiler) {
                        service.getString(R.string.notification_comment_spoiler)
                    } else {
                        map["comment_message"]
                    }
                    val profileLogin = map["profile_login"]
                    val profileAvatar = map["profile_avatar"]
                    if (commentId == null || message == null || profileLogin == null || profileAvatar == null) return null
                    // The deep link carries the collection id, parent comment id and comment id,
                    // with the first two passed as parsed.
                    return NotificationPayload(
                        title = service.getString(R.string.comment_notification_title),
                        text = Html.fromHtml(
                            String.format(
                                service.getString(R.string.comment_notification_text),
                                profileLogin,
                                message,
                            ),
                        ),
                        largeIcon = profileAvatar,
                        appearance = 2,
                        applyIntentBlock = {
                            it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_COLLECTION_COMMENT")
                            it.putExtra("ID_VALUE", collectionId)
                            it.putExtra("PARENT_COMMENT_ID_VALUE", parentCommentId)
                            it.putExtra("COMMENT_ID_VALUE", commentId)
                        },
                    )
                }
                "ACTION_OPEN_PROFILE_FRIEND" -> {
                    // All four values are required; for example, a status of "x" fails toIntOrNull
                    // and drops the notification.
                    val profileId = map["profile_id"]?.toLongOrNull()
                    val status = map["status"]?.toIntOrNull()
                    val profileLogin = map["profile_login"]
                    val profileAvatar = map["profile_avatar"]
                    if (profileId == null || status == null || profileLogin == null || profileAvatar == null) return null
                    // Each when branch assigns both ids, which satisfies definite assignment for
                    // these vals; the else branch sets both to null.
                    val titleId: Int?
                    val textId: Int?
                    // Status 0: incoming friend request, 1: request accepted
                    when (status) {
                        0 -> {
                            titleId = R.string.friend_request_notification_title
                            textId = R.string.friend_request_notification_text
                        }
                        1 -> {
                            titleId = R.string.friend_accept_notification_title
                            textId = R.string.friend_accept_notification_text
                        }
                        else -> {
                            // Any other status, for example 2, lands here and ends the branch with
                            // null at the check below.
                            titleId = null
                            textId = null
                        }
                    }
                    if (titleId == null || textId == null) return null
                    // Title and text both format the login into their templates and parse the
                    // result as HTML.
                    return NotificationPayload(
                        title = Html.fromHtml(String.format(service.getString(titleId), profileLogin)),
                        text = Html.fromHtml(String.format(service.getString(textId), profileLogin)),
                        largeIcon = profileAvatar,
                        appearance = 2,
                        applyIntentBlock = {
                            it.putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_PROFILE")
                            it.putExtra("ID_VALUE", profileId)
                        },
                    )
                }
            }
            // Reached only when the action matched no branch, since every branch returns on its
            // own.
            return null
        }
    }

    /**
     * Describes what to show, not how to show it. title is a CharSequence because branches supply
     * either plain resource strings or styled text, while text is always Spanned. largeIcon and
     * bigPicture hold the pushed image strings or null. appearance defaults to 0, with 1, 2 or 3
     * set by particular actions. applyIntentBlock has no default, so each construction must pass
     * it, even when its value is null.
     */
    data class NotificationPayload(
        val title: CharSequence,
        val text: Spanned,
        val largeIcon: String? = null,
        val bigPicture: String? = null,
        val appearance: Int = 0,
        val applyIntentBlock: ((Intent) -> Unit)?,
    )
}
