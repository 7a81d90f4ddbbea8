/*
 * Packs the state of a channel profile row into an Epoxy model on the item_channel_profile layout.
 * That state is the channel id and login, avatar and animation urls, media id and type, subtitle,
 * status fields, action type, menu resource and several flags. The channelProfileModel extension
 * creates the model, runs the caller's setters and then adds it; addTo stores a hash that the bind
 * hooks recheck. Every field set here except the listener is compared in equals and folded into
 * hashCode, so a change to any of them causes a rebind, while a new listener does not.
 */
package com.oblelio.anixart.ui.model.main.channels

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added. The listener takes no part in equality.
 */
open class ChannelProfileModel_ : ChannelProfileModel(R.layout.item_channel_profile), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ChannelProfileModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ChannelProfileModel_ {
        super.id(key)
        return this
    }

    /**
     * The listener is nullable here, unlike in ChannelModel_, and it is left out of equals, so
     * setting or clearing it alone does not make Epoxy rebind.
     */
    fun listener(listener: Listener?): ChannelProfileModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    fun channelId(channelId: Long): ChannelProfileModel_ {
        onMutation()
        this.channelId = channelId
        return this
    }

    fun login(login: String): ChannelProfileModel_ {
        onMutation()
        this.login = login
        return this
    }

    fun avatarUrl(avatarUrl: String?): ChannelProfileModel_ {
        onMutation()
        this.avatarUrl = avatarUrl
        return this
    }

    /**
     * mediaId, mediaType and the other boxed fields accept null. Kotlin's != compares them
     * null-safely and hashCode maps null to 0, so null and a value never compare equal.
     */
    fun mediaId(mediaId: Long?): ChannelProfileModel_ {
        onMutation()
        this.mediaId = mediaId
        return this
    }

    fun subtitle(subtitle: String?): ChannelProfileModel_ {
        onMutation()
        this.subtitle = subtitle
        return this
    }

    fun mediaType(mediaType: Int?): ChannelProfileModel_ {
        onMutation()
        this.mediaType = mediaType
        return this
    }

    fun animationUrl(animationUrl: String?): ChannelProfileModel_ {
        onMutation()
        this.animationUrl = animationUrl
        return this
    }

    fun verified(verified: Boolean): ChannelProfileModel_ {
        onMutation()
        this.verified = verified
        return this
    }

    fun isEditable(isEditable: Boolean): ChannelProfileModel_ {
        onMutation()
        this.isEditable = isEditable
        return this
    }

    fun isBlockedByMe(isBlockedByMe: Boolean): ChannelProfileModel_ {
        onMutation()
        this.isBlockedByMe = isBlockedByMe
        return this
    }

    fun statusType(statusType: Int?): ChannelProfileModel_ {
        onMutation()
        this.statusType = statusType
        return this
    }

    fun statusTextRes(statusTextRes: Int?): ChannelProfileModel_ {
        onMutation()
        this.statusTextRes = statusTextRes
        return this
    }

    fun statusTime(statusTime: Long?): ChannelProfileModel_ {
        onMutation()
        this.statusTime = statusTime
        return this
    }

    /**
     * Unlike the status fields, actionType is a non-null Int and is hashed directly; an actionType
     * of 2 adds 2 after the running total is multiplied by 31.
     */
    fun actionType(actionType: Int): ChannelProfileModel_ {
        onMutation()
        this.actionType = actionType
        return this
    }

    fun menuRes(menuRes: Int?): ChannelProfileModel_ {
        onMutation()
        this.menuRes = menuRes
        return this
    }

    /**
     * disabled is the last field in both equals and hashCode. Boolean hashes to 1231 or 1237, so
     * flipping it alone always changes the hash and fails the bind-time check if done after
     * adding.
     */
    fun disabled(disabled: Boolean): ChannelProfileModel_ {
        onMutation()
        this.disabled = disabled
        return this
    }

    /**
     * Runs before each bind. hashCode here covers sixteen fields, so any post-addTo change to them
     * that alters the hash is caught at this point.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChannelProfileModel_) return false
        if (!super.equals(other)) return false
        if (channelId != other.channelId) return false
        if (login != other.login) return false
        if (avatarUrl != other.avatarUrl) return false
        if (mediaId != other.mediaId) return false
        if (subtitle != other.subtitle) return false
        if (mediaType != other.mediaType) return false
        if (animationUrl != other.animationUrl) return false
        if (verified != other.verified) return false
        if (isEditable != other.isEditable) return false
        if (isBlockedByMe != other.isBlockedByMe) return false
        if (statusType != other.statusType) return false
        if (statusTextRes != other.statusTextRes) return false
        if (statusTime != other.statusTime) return false
        if (actionType != other.actionType) return false
        if (menuRes != other.menuRes) return false
        if (disabled != other.disabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + login.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + (animationUrl?.hashCode() ?: 0)
        result = 31 * result + verified.hashCode()
        result = 31 * result + isEditable.hashCode()
        result = 31 * result + isBlockedByMe.hashCode()
        result = 31 * result + (statusType?.hashCode() ?: 0)
        result = 31 * result + (statusTextRes?.hashCode() ?: 0)
        // statusTime is folded by xoring its two 32-bit halves, so 4294967296 contributes 1, the
        // same as 1, while equals still separates them.
        result = 31 * result + (statusTime?.hashCode() ?: 0)
        result = 31 * result + actionType.hashCode()
        result = 31 * result + (menuRes?.hashCode() ?: 0)
        result = 31 * result + disabled.hashCode()
        return result
    }

    override fun toString(): String = "ChannelProfileModel_{" + "channelId=" + channelId + ", " + "login=" + login + ", " + "avatarUrl=" + avatarUrl + ", " + "mediaId=" + mediaId + ", " + "subtitle=" + subtitle + ", " + "mediaType=" + mediaType + ", " + "animationUrl=" + animationUrl + ", " + "verified=" + verified + ", " + "isEditable=" + isEditable + ", " + "isBlockedByMe=" + isBlockedByMe + ", " + "statusType=" + statusType + ", " + "statusTextRes=" + statusTextRes + ", " + "statusTime=" + statusTime + ", " + "actionType=" + actionType + ", " + "menuRes=" + menuRes + ", " + "disabled=" + disabled + "}" + super.toString()
}

/**
 * Adds a ChannelProfileModel_ built in the block, as Epoxy's generated Kotlin extensions do.
 */
inline fun EpoxyController.channelProfileModel(modelInitializer: ChannelProfileModel_.() -> Unit) {
    // Builds, configures and adds in that order, so the caller's setters run before addTo takes
    // its hash snapshot.
    add(ChannelProfileModel_().apply { modelInitializer() })
}
