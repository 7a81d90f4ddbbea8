/*
 * Epoxy model for a comment notification row, where notificationType picks both the message
 * template and which presenter screen a tap opens. A full bind loads the image, builds the
 * message, applies the read style, sets the date and unread marker, and installs click and
 * long-click handlers. A rebind with the previous model diffs the fields into integer payloads,
 * and bind with payloads reruns only the matching helper, so bindText and bindStyle serve both
 * paths. unbind clears the root and spoiler handlers.
 */
package com.oblelio.anixart.ui.model.main.notifications

import app.listeners2.DispatchClickListener
import androidx.core.text.HtmlCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.utils.StringUtils
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemNotificationBinding
import com.oblelio.anixart.presentation.main.notifications.NotificationsPresenterListener
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.themeColor
import kotlin.jvm.internal.Ref
import app.listeners.LongClickListener

@EpoxyModelClass
abstract class NotificationCommentModel(layoutRes: Int) : ViewBindingModel<ItemNotificationBinding>(layoutRes) {

    /**
     * Types 0 to 4 are handled; any other value yields no message text and no click action.
     */
    @EpoxyAttribute
    @JvmField
    var notificationType: Int = 0

    @EpoxyAttribute
    @JvmField
    var targetId: Long = 0

    @EpoxyAttribute
    @JvmField
    var commentId: Long = 0

    /**
     * May be null; it is passed unchanged to whichever open call the tap selects.
     */
    @EpoxyAttribute
    @JvmField
    var replyId: Long? = null

    @EpoxyAttribute
    @JvmField
    var collectionTitle: String? = null

    @EpoxyAttribute
    @JvmField
    var previewText: String? = null

    @EpoxyAttribute
    @JvmField
    var authorName: String? = null

    /**
     * When true, the message is hidden behind the spoiler toggle and tinted with
     * secondaryTextColor. This is separate from unread, which only drives the isNew marker.
     */
    @EpoxyAttribute
    @JvmField
    var isRead: Boolean = false

    @EpoxyAttribute
    @JvmField
    var username: String? = null

    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var timestamp: Long = 0

    @EpoxyAttribute
    @JvmField
    var unread: Boolean = false

    @EpoxyAttribute
    lateinit var listener: NotificationsUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_notification

    fun bindText(binding: ItemNotificationBinding) {
        val context = binding.root.context
        var text: String? = null

        when (notificationType) {
            // Types 0, 1 and 2 share one template with username then authorName, while type 3 puts
            // collectionTitle first.
            0, 1, 2 -> text = context.getString(R.string.comment_notification_text).format(username, authorName)
            3 -> text = context.getString(R.string.my_collection_comment_text).format(collectionTitle, username, authorName)
            // A blank or null preview uses the variant without a preview argument. Otherwise the
            // preview is passed through StringUtils.ellipsize with 50 before formatting.
            4 -> if (!previewText.isNullOrBlank()) {
                text = context.getString(R.string.my_article_comment_text).format(previewText?.let { StringUtils.ellipsize(50, it) }, username, authorName)
            } else {
                text = context.getString(R.string.my_article_comment_without_preview_text).format(username, authorName)
            }
        }

        // Only a matched type writes the message, so for an unknown type the view keeps its
        // earlier text.
        text?.let { binding.message.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    fun bindStyle(binding: ItemNotificationBinding) {
        val context = binding.root.context
        val root = binding.root

        val textView = binding.message

        if (isRead) {
            // A fresh holder that starts at false is created on every call and handed to the
            // toggle's listener together with the binding, context and 5.
            val needToCheckSpoiler = Ref.BooleanRef()
            textView.setTextColor(root.themeColor(R.attr.secondaryTextColor))
            textView.hide()

            binding.spoilerHideShow.show()
            binding.spoilerHideShow.setOnClickListener(
                DispatchClickListener(needToCheckSpoiler, binding, context, 5)
            )
        } else {
            // This branch must undo every change made by the read branch, because the view may be
            // recycled from a read row.
            textView.setTextColor(root.themeColor(R.attr.primaryTextColor))
            textView.show()
            binding.spoilerHideShow.hide()
        }
    }

    override fun bind(binding: ItemNotificationBinding) {
        val context = binding.root.context
        val root = binding.root

        loadImage(imageUrl, binding.image)

        bindText(binding)

        bindStyle(binding)

        if (timestamp != 0L) {
            binding.date.text = Time.format(context, timestamp)
        } else {
            binding.date.text = "время не указано"
        }

        binding.isNew.setVisible(unread, gone = false)

        // The handler reads notificationType from this model at tap time. Types 1 and 3 share
        // openComment, 2 and 4 share openArticleComment, and other values do nothing.
        binding.root.onClick {
            // The listener is the presenter's own implementation
            val presenter = (listener as NotificationsPresenterListener).presenter

            when (notificationType) {
                0 -> {
                    presenter.viewState.openReply(targetId, commentId, replyId)
                }

                1, 3 -> {
                    presenter.viewState.openComment(targetId, commentId, replyId)
                }

                2, 4 -> {
                    presenter.viewState.openArticleComment(
                        targetId,
                        commentId,
                        replyId
                    )
                }
            }
        }

        // The long-click handler receives this model and the integer 8.
        binding.root.setOnLongClickListener(
            LongClickListener(
                this,
                8
            )
        )
    }

    override fun bind(binding: ItemNotificationBinding, payloads: List<Any>) {
        val context = binding.root.context

        // Both 0 and 1 rerun bindText, because the template mixes username with authorName,
        // collectionTitle and previewText.
        if (payloads
                .contains(0) || payloads
                .contains(1)
        ) {
            bindText(binding)
        }
        if (payloads.contains(5)) {
            bindStyle(binding)
        }
        if (payloads.contains(2)) {
            loadImage(imageUrl, binding.image)
        }
        if (payloads.contains(3)) {
            if (timestamp != 0L) {
                binding.date.text = Time.format(context, timestamp)
            } else {
                binding.date.text = "время не указано"
            }
        }
        if (payloads.contains(4)) {
            binding.isNew.setVisible(unread, gone = false)
        }
    }

    /**
     * All three handlers are cleared so a recycled view holds no callbacks tied to this model.
     */
    override fun unbind(binding: ItemNotificationBinding) {
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
        binding.spoilerHideShow.setOnClickListener(null)
    }

    override fun bind(binding: ItemNotificationBinding, previousModel: EpoxyModel<*>) {
        // Against a model of another class, nothing is rebound here.
        if (previousModel !is NotificationCommentModel) {
            return
        }

        // Payload ids: 0 author, 1 username, 2 image, 3 timestamp, 4 unread, 5 read state
        val payloads = ArrayList<Any>()

        // Every field bindText reads apart from username maps to payload 0, including
        // notificationType, since it picks the template.
        if (authorName != previousModel.authorName || collectionTitle != previousModel.collectionTitle ||
            previewText != previousModel.previewText || notificationType != previousModel.notificationType
        ) {
            payloads.add(0)
        }
        if (isRead != previousModel.isRead) {
            payloads.add(5)
        }
        if (username != previousModel.username) {
            payloads.add(1)
        }
        if (imageUrl != previousModel.imageUrl) {
            payloads.add(2)
        }
        if (timestamp != previousModel.timestamp) {
            payloads.add(3)
        }
        if (unread != previousModel.unread) {
            payloads.add(4)
        }
        // Example: a row that becomes read and loses its unread flag yields [5, 4], so only
        // bindStyle and the isNew marker run. The order in which payloads are added does not
        // matter, since bind checks each id with contains.
        if (payloads.isNotEmpty()) {
            bind(binding, payloads)
        }
    }
}
