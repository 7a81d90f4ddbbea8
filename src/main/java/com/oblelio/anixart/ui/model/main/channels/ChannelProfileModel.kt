/*
 * Renders one channel profile row in an Epoxy list: the login, the avatar, an optional media
 * badge, a verified mark, a status line and an action area holding either a popup-menu button or a
 * delete button. The full bind draws every part from the fields. The diff bind compares the fields
 * with the previously bound model, turns each difference into an integer payload, and the payload
 * bind redraws only the parts whose numbers appear. Clicks and menu choices reach the Listener
 * along with channelId. showPopupMenu inflates menuRes, lets a caller prune items, and reports
 * each choice by its position in the unpruned menu.
 */
package com.oblelio.anixart.ui.model.main.channels

import android.view.Menu
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.databinding.ItemChannelProfileBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadAvatar
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setVerified
import com.oblelio.anixart.utils.show

/**
 * Fields are filled in before binding; login is lateinit, so binding before it is assigned throws
 * UninitializedPropertyAccessException.
 */
abstract class ChannelProfileModel(layout: Int) : ViewBindingModel<ItemChannelProfileBinding>(layout) {

    /**
     * Every callback carries channelId; onMenuAction gets the item's position in the inflated
     * menu, not its resource id.
     */
    interface Listener {
        fun onProfileClick(channelId: Long)
        fun onMenuAction(action: Int, channelId: Long)
        fun onOpenChannel(channelId: Long)
    }

    @JvmField
    var listener: Listener? = null

    var channelId: Long = 0

    lateinit var login: String

    var avatarUrl: String? = null

    /**
     * Only checked for null: the badge shows only when mediaId is non-null and animationUrl is
     * non-empty.
     */
    var mediaId: Long? = null

    var subtitle: String? = null

    /**
     * A value of 0 loads animationUrl as a still image into ivBadge; any other value, null
     * included, plays it in ivBadgeAnim.
     */
    var mediaType: Int? = null

    var animationUrl: String? = null

    var verified: Boolean = false

    var isEditable: Boolean = false

    var isBlockedByMe: Boolean = false

    /**
     * 0 shows statusTextRes as is, 1 formats statusTime with Time.formatTime, 2 with
     * Time.formatDate, and any other value or null leaves the description hidden.
     */
    var statusType: Int? = null

    var statusTextRes: Int? = null

    var statusTime: Long? = null

    /**
     * 1 shows the menu button, 2 the delete button, and 0 hides the whole action area.
     */
    var actionType: Int = 0

    /**
     * When null, showPopupMenu returns without showing anything.
     */
    var menuRes: Int? = null

    var disabled: Boolean = false

    /**
     * Full redraw of every part of the row, used when no earlier model is available to diff
     * against.
     */
    override fun bind(binding: ItemChannelProfileBinding) {
        val context = binding.root.context

        binding.login.text = login
        loadAvatar(binding.avatar, avatarUrl, false)

        // For example, mediaId=5 with animationUrl set and mediaType=0 shows the static badge;
        // with animationUrl null or empty, both badge views are hidden.
        if (mediaId != null && !animationUrl.isNullOrEmpty()) {
            if (mediaType == 0) {
                hide(binding.ivBadgeAnim)
                show(binding.ivBadge)
                loadImage(animationUrl, binding.ivBadge)
            } else {
                hide(binding.ivBadge)
                show(binding.ivBadgeAnim)
                // If the animation fails to load, the animated badge is hidden rather than left
                // blank.
                binding.ivBadgeAnim.setFailureListener {
                    hide(binding.ivBadgeAnim)
                }
                binding.ivBadgeAnim.setAnimationFromUrl(animationUrl)
            }
        } else {
            hide(binding.ivBadge)
            hide(binding.ivBadgeAnim)
        }

        setVerified(binding.verified, verified, false)

        // Hidden first, so a status whose text or time is missing stays hidden.
        hide(binding.description)
        when (statusType) {
            0 -> {
                if (statusTextRes != null) {
                    binding.description.text = context.getString(statusTextRes!!)
                    show(binding.description)
                }
            }
            1 -> {
                if (statusTime != null && statusTextRes != null) {
                    // The string resource must take one format argument, which receives the
                    // formatted time.
                    binding.description.text = context.getString(statusTextRes!!, Time.formatTime(context, statusTime!!))
                    show(binding.description)
                }
            }
            2 -> {
                if (statusTime != null && statusTextRes != null) {
                    binding.description.text = context.getString(statusTextRes!!, Time.formatDate(statusTime!!, "d MMM HH:mm", "d MMM yyyy HH:mm"))
                    show(binding.description)
                }
            }
            else -> hide(binding.description)
        }

        // There is no else branch, so any other actionType leaves the action views as the recycled
        // view last had them.
        when (actionType) {
            1 -> {
                show(binding.actionLayout)
                show(binding.more)
                binding.more.setOnClickListener(PopupMenuClickListener(this, binding, 1))
                hide(binding.delete)
            }
            2 -> {
                show(binding.actionLayout)
                hide(binding.more)
                show(binding.delete)
            }
            0 -> {
                hide(binding.actionLayout)
            }
        }

        // A disabled row is drawn at half opacity and no longer takes taps.
        binding.contentLayout.alpha = if (disabled) 0.5f else 1.0f
        binding.rootLayout.isEnabled = !disabled

        // A row tap opens (or picks) the profile; the delete button removes it from the list.
        binding.rootLayout.setOnClickListener { listener?.onOpenChannel(channelId) }
        binding.delete.setOnClickListener { listener?.onProfileClick(channelId) }
    }

    /**
     * Redraws only the parts named in payloads; for example, [8] after statusTime changes rebuilds
     * just the description.
     */
    override fun bind(binding: ItemChannelProfileBinding, payloads: List<Any>) {
        val context = binding.root.context
        if (payloads.contains(0)) {
            binding.login.text = login
        }
        // Payload 12 also triggers this part and the badge part.
        if (payloads.contains(1) || payloads.contains(12)) {
            loadAvatar(binding.avatar, avatarUrl, false)
        }
        if (payloads.contains(2) || payloads.contains(12)) {
            if (mediaId != null && !animationUrl.isNullOrEmpty()) {
                if (mediaType == 0) {
                    hide(binding.ivBadgeAnim)
                    show(binding.ivBadge)
                    loadImage(animationUrl, binding.ivBadge)
                } else {
                    hide(binding.ivBadge)
                    show(binding.ivBadgeAnim)
                    binding.ivBadgeAnim.setFailureListener {
                        hide(binding.ivBadgeAnim)
                    }
                    binding.ivBadgeAnim.setAnimationFromUrl(animationUrl)
                }
            } else {
                hide(binding.ivBadge)
                hide(binding.ivBadgeAnim)
            }
        }
        if (payloads.contains(3)) {
            setVerified(binding.verified, verified, false)
        }
        // Any of the three status fields (6, 7 or 8) rebuilds the whole description.
        if (payloads.contains(6) || payloads.contains(7) || payloads.contains(8)) {
            hide(binding.description)
            when (statusType) {
                0 -> {
                    if (statusTextRes != null) {
                        binding.description.text = context.getString(statusTextRes!!)
                        show(binding.description)
                    }
                }
                1 -> {
                    if (statusTime != null && statusTextRes != null) {
                        binding.description.text = context.getString(statusTextRes!!, Time.formatTime(context, statusTime!!))
                        show(binding.description)
                    }
                }
                2 -> {
                    if (statusTime != null && statusTextRes != null) {
                        binding.description.text = context.getString(statusTextRes!!, Time.formatDate(statusTime!!, "d MMM HH:mm", "d MMM yyyy HH:mm"))
                        show(binding.description)
                    }
                }
                else -> hide(binding.description)
            }
        }
        // isEditable and isBlockedByMe (4, 5) are included because the menu contents are pruned
        // based on them.
        if (payloads.contains(4) || payloads.contains(5) || payloads.contains(9) || payloads.contains(10)) {
            when (actionType) {
                1 -> {
                    show(binding.actionLayout)
                    show(binding.more)
                    binding.more.setOnClickListener(PopupMenuClickListener(this, binding, 0))
                    hide(binding.delete)
                }
                2 -> {
                    show(binding.actionLayout)
                    hide(binding.more)
                    show(binding.delete)
                }
                0 -> hide(binding.actionLayout)
            }
        }
        if (payloads.contains(11)) {
            binding.contentLayout.alpha = if (disabled) 0.5f else 1.0f
            binding.rootLayout.isEnabled = !disabled
        }
    }

    /**
     * Clears the row and delete listeners so a recycled view does not call back with this model's
     * channelId.
     */
    override fun unbind(binding: ItemChannelProfileBinding) {
        binding.rootLayout.setOnClickListener(null)
        binding.delete.setOnClickListener(null)
    }

    /**
     * For example, if the menu holds [edit, block, unblock] and builder removes edit and unblock,
     * tapping block reports 1, its position in the unpruned list.
     */
    fun showPopupMenu(view: View, builder: (Menu) -> Unit) {
        val res = menuRes ?: return
        val popup = PopupMenu(view.context, view)
        val inflater = popup.menuInflater
        // The cast is needed because MenuPopupHelper takes a MenuBuilder.
        val menu = popup.menu as MenuBuilder
        inflater.inflate(res, menu)
        // Item ids are collected before the builder removes entries
        val actions = java.util.ArrayList<Int>()
        for (i in 0 until menu.size()) {
            actions.add(menu.getItem(i).itemId)
        }
        builder(menu)
        // Returning true marks the click as handled; indexOf gives -1 for an id not in the
        // inflated list.
        popup.setOnMenuItemClickListener { item ->
            listener?.onMenuAction(actions.indexOf(item.itemId), channelId)
            true
        }
        // The menu is shown through MenuPopupHelper instead of popup.show() so that item icons can
        // be forced visible.
        val helper = MenuPopupHelper(view.context, menu, view)
        helper.setForceShowIcon(true)
        helper.gravity = 8388613
        helper.show()
    }

    /**
     * Called with the previously bound model. If that model is not a ChannelProfileModel, the list
     * stays empty and nothing is redrawn. For example, if only verified changed, the result is [3]
     * and only the verified mark is updated.
     */
    override fun bind(binding: ItemChannelProfileBinding, model: EpoxyModel<*>) {
        // Each index marks a changed attribute; bindPayloads redraws only those parts
        val payloads = ArrayList<Any>()
        if (model is ChannelProfileModel) {
            if (login != model.login) {
                payloads.add(0)
            }
            if (avatarUrl != model.avatarUrl) {
                payloads.add(1)
            }
            if (mediaId != model.mediaId) {
                payloads.add(2)
            }
            if (verified != model.verified) {
                payloads.add(3)
            }
            if (isEditable != model.isEditable) {
                payloads.add(4)
            }
            if (isBlockedByMe != model.isBlockedByMe) {
                payloads.add(5)
            }
            if (statusType != model.statusType) {
                payloads.add(6)
            }
            if (statusTextRes != model.statusTextRes) {
                payloads.add(7)
            }
            if (statusTime != model.statusTime) {
                payloads.add(8)
            }
            if (actionType != model.actionType) {
                payloads.add(9)
            }
            if (menuRes != model.menuRes) {
                payloads.add(10)
            }
            if (disabled != model.disabled) {
                payloads.add(11)
            }
        }
        // When no field differs, the view is left untouched.
        if (payloads.isNotEmpty()) {
            bind(binding, payloads)
        }
    }
}
