/*
 * Concrete Epoxy group model over ProfileHeaderTopModelGroup, taking its layout and child models
 * from the caller. A controller fills 37 data fields, covering counters, timestamps, flags, the
 * badge, friend status, friends, two ids, login, avatar, banner, status texts, five social links,
 * rating and ban details, plus a ProfileUiController.Listener, then calls addTo(). All 37 data
 * fields take part in equals, hashCode and toString and the listener in none, so Epoxy rebinds the
 * whole group when any data field changes but not for a new listener.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.airbnb.epoxy.ModelGroupHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.ui.controller.main.profile.ProfileUiController
import com.oblelio.anixart.database.entity.profile.Badge
import com.oblelio.anixart.database.entity.profile.Profile

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ProfileHeaderTopModelGroup_(layoutRes: Int, models: List<EpoxyModel<*>>) : ProfileHeaderTopModelGroup(layoutRes, models), GeneratedModel<ModelGroupHolder> {
    /**
     * Records the add-time hash over all 37 fields; once added, any setter call counts as a
     * mutation that Epoxy reports, through onMutation or through the hash check in handlePreBind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ProfileHeaderTopModelGroup_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ProfileHeaderTopModelGroup_ {
        super.id(key)
        return this
    }

    /**
     * reviewCount, favoriteCount, commentCount and friendCount are each compared, so a refreshed
     * count alone is enough to rebind the whole group.
     */
    fun reviewCount(reviewCount: Int): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.reviewCount = reviewCount
        return this
    }

    fun favoriteCount(favoriteCount: Int): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.favoriteCount = favoriteCount
        return this
    }

    fun commentCount(commentCount: Int): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.commentCount = commentCount
        return this
    }

    fun friendCount(friendCount: Int): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.friendCount = friendCount
        return this
    }

    /**
     * lastOnlineTime and lastActivityTime are Longs compared by value; if a controller passes a
     * value that moves on every rebuild, the group differs on each build and is rebound every
     * time.
     */
    fun lastOnlineTime(lastOnlineTime: Long): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.lastOnlineTime = lastOnlineTime
        return this
    }

    fun lastActivityTime(lastActivityTime: Long): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.lastActivityTime = lastActivityTime
        return this
    }

    /**
     * The has* and is* flags are stored independently; nothing here derives one from another or
     * checks them against each other, so keeping them consistent is left to the caller.
     */
    fun hasContacts(hasContacts: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.hasContacts = hasContacts
        return this
    }

    fun hasGames(hasGames: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.hasGames = hasGames
        return this
    }

    fun hasSocialLinks(hasSocialLinks: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.hasSocialLinks = hasSocialLinks
        return this
    }

    fun hasIncomingRequest(hasIncomingRequest: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.hasIncomingRequest = hasIncomingRequest
        return this
    }

    /**
     * Nullable and compared with Badge's own equals, so whether a reloaded Badge counts as
     * unchanged depends on how that class defines equality; null hashes as 0.
     */
    fun badge(badge: Badge?): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.badge = badge
        return this
    }

    fun isBanned(isBanned: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.isBanned = isBanned
        return this
    }

    fun isPermanentlyBanned(isPermanentlyBanned: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.isPermanentlyBanned = isPermanentlyBanned
        return this
    }

    /**
     * Nullable; null and any non-null status are unequal, and null adds 0 to the hash.
     */
    fun friendStatus(friendStatus: Profile.FriendStatus?): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.friendStatus = friendStatus
        return this
    }

    fun isSocialHidden(isSocialHidden: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.isSocialHidden = isSocialHidden
        return this
    }

    fun isPrivateProfile(isPrivateProfile: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.isPrivateProfile = isPrivateProfile
        return this
    }

    fun isOnlineHidden(isOnlineHidden: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.isOnlineHidden = isOnlineHidden
        return this
    }

    fun isVerified(isVerified: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.isVerified = isVerified
        return this
    }

    /**
     * customStatus may be null, unlike the non-null status setter, and null adds 0 to the hash.
     */
    fun customStatus(customStatus: String?): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.customStatus = customStatus
        return this
    }

    /**
     * isExpanded and isLoading are compared like every other field, so toggling either one makes
     * Epoxy rebind the whole group.
     */
    fun isExpanded(isExpanded: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.isExpanded = isExpanded
        return this
    }

    fun isLoading(isLoading: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.isLoading = isLoading
        return this
    }

    fun isFriendsVisible(isFriendsVisible: Boolean): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.isFriendsVisible = isFriendsVisible
        return this
    }

    /**
     * Typed Any?, so the != in equals calls whatever equals its runtime class has: a class keeping
     * the default identity check makes each newly built value look changed, while one with
     * structural equality, such as a Kotlin List, compares by content.
     */
    fun friends(friends: Any?): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.friends = friends
        return this
    }

    /**
     * The only setter whose value stays out of equals, hashCode and toString; it is non-null here,
     * unlike the nullable listener on the middle group.
     */
    fun listener(listener: ProfileUiController.Listener): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * userId and viewerId are both compared, so the same profile shown with a different viewer id
     * is a different model.
     */
    fun userId(userId: Long): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.userId = userId
        return this
    }

    fun viewerId(viewerId: Long): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.viewerId = viewerId
        return this
    }

    /**
     * bannerUrl and banReason accept null, while login, avatar, status and the five link setters
     * accept only non-null Strings, so a caller without a link still has to pass a String.
     */
    fun bannerUrl(bannerUrl: String?): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.bannerUrl = bannerUrl
        return this
    }

    fun login(login: String): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.login = login
        return this
    }

    fun avatar(avatar: String): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.avatar = avatar
        return this
    }

    fun status(status: String): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.status = status
        return this
    }

    fun vkLink(vkLink: String): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.vkLink = vkLink
        return this
    }

    fun instagramLink(instagramLink: String): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.instagramLink = instagramLink
        return this
    }

    fun telegramLink(telegramLink: String): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.telegramLink = telegramLink
        return this
    }

    fun discordLink(discordLink: String): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.discordLink = discordLink
        return this
    }

    fun steamLink(steamLink: String): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.steamLink = steamLink
        return this
    }

    fun rating(rating: Int): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.rating = rating
        return this
    }

    /**
     * bannedUntil and banReason are stored apart from isBanned and isPermanentlyBanned; no setter
     * clears or checks one against another.
     */
    fun bannedUntil(bannedUntil: Long): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.bannedUntil = bannedUntil
        return this
    }

    fun banReason(banReason: String?): ProfileHeaderTopModelGroup_ {
        onMutation()
        this.banReason = banReason
        return this
    }

    /**
     * With the hash covering 37 fields, a change to any of them between addTo() and this bind is
     * reported here with the given position.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ModelGroupHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Runs after bind with the same hash comparison, so bind code must not call these setters or
     * otherwise change a compared field.
     */
    override fun handlePostBind(objectToBind: ModelGroupHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Checks run in declaration order and return at the first difference; super.equals goes first
     * so the parent's comparison also gates the result.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProfileHeaderTopModelGroup_) return false
        if (!super.equals(other)) return false
        if (reviewCount != other.reviewCount) return false
        if (favoriteCount != other.favoriteCount) return false
        if (commentCount != other.commentCount) return false
        if (friendCount != other.friendCount) return false
        if (lastOnlineTime != other.lastOnlineTime) return false
        if (lastActivityTime != other.lastActivityTime) return false
        if (hasContacts != other.hasContacts) return false
        if (hasGames != other.hasGames) return false
        if (hasSocialLinks != other.hasSocialLinks) return false
        if (hasIncomingRequest != other.hasIncomingRequest) return false
        if (badge != other.badge) return false
        if (isBanned != other.isBanned) return false
        if (isPermanentlyBanned != other.isPermanentlyBanned) return false
        if (friendStatus != other.friendStatus) return false
        if (isSocialHidden != other.isSocialHidden) return false
        if (isPrivateProfile != other.isPrivateProfile) return false
        if (isOnlineHidden != other.isOnlineHidden) return false
        if (isVerified != other.isVerified) return false
        if (customStatus != other.customStatus) return false
        if (isExpanded != other.isExpanded) return false
        if (isLoading != other.isLoading) return false
        if (isFriendsVisible != other.isFriendsVisible) return false
        if (friends != other.friends) return false
        if (userId != other.userId) return false
        if (viewerId != other.viewerId) return false
        if (bannerUrl != other.bannerUrl) return false
        if (login != other.login) return false
        if (avatar != other.avatar) return false
        if (status != other.status) return false
        if (vkLink != other.vkLink) return false
        if (instagramLink != other.instagramLink) return false
        if (telegramLink != other.telegramLink) return false
        if (discordLink != other.discordLink) return false
        if (steamLink != other.steamLink) return false
        if (rating != other.rating) return false
        if (bannedUntil != other.bannedUntil) return false
        if (banReason != other.banReason) return false
        return true
    }

    /**
     * Hashes the same 37 fields in the same order as equals, so equal models hash alike; the six
     * nullable fields add 0 when null, true adds 1231 and false 1237, Ints add their value, and
     * Longs xor their two 32-bit halves.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + reviewCount.hashCode()
        result = 31 * result + favoriteCount.hashCode()
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + friendCount.hashCode()
        result = 31 * result + lastOnlineTime.hashCode()
        result = 31 * result + lastActivityTime.hashCode()
        result = 31 * result + hasContacts.hashCode()
        result = 31 * result + hasGames.hashCode()
        result = 31 * result + hasSocialLinks.hashCode()
        result = 31 * result + hasIncomingRequest.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + isBanned.hashCode()
        result = 31 * result + isPermanentlyBanned.hashCode()
        result = 31 * result + (friendStatus?.hashCode() ?: 0)
        result = 31 * result + isSocialHidden.hashCode()
        result = 31 * result + isPrivateProfile.hashCode()
        result = 31 * result + isOnlineHidden.hashCode()
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + (customStatus?.hashCode() ?: 0)
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + isFriendsVisible.hashCode()
        result = 31 * result + (friends?.hashCode() ?: 0)
        result = 31 * result + userId.hashCode()
        result = 31 * result + viewerId.hashCode()
        result = 31 * result + (bannerUrl?.hashCode() ?: 0)
        result = 31 * result + login.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + vkLink.hashCode()
        result = 31 * result + instagramLink.hashCode()
        result = 31 * result + telegramLink.hashCode()
        result = 31 * result + discordLink.hashCode()
        result = 31 * result + steamLink.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + bannedUntil.hashCode()
        result = 31 * result + (banReason?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the 37 fields in equals order and then the parent's toString; the listener is not
     * printed, and friends prints through its runtime class's toString.
     */
    override fun toString(): String = "ProfileHeaderTopModelGroup_{" + "reviewCount=" + reviewCount + ", " + "favoriteCount=" + favoriteCount + ", " + "commentCount=" + commentCount + ", " + "friendCount=" + friendCount + ", " + "lastOnlineTime=" + lastOnlineTime + ", " + "lastActivityTime=" + lastActivityTime + ", " + "hasContacts=" + hasContacts + ", " + "hasGames=" + hasGames + ", " + "hasSocialLinks=" + hasSocialLinks + ", " + "hasIncomingRequest=" + hasIncomingRequest + ", " + "badge=" + badge + ", " + "isBanned=" + isBanned + ", " + "isPermanentlyBanned=" + isPermanentlyBanned + ", " + "friendStatus=" + friendStatus + ", " + "isSocialHidden=" + isSocialHidden + ", " + "isPrivateProfile=" + isPrivateProfile + ", " + "isOnlineHidden=" + isOnlineHidden + ", " + "isVerified=" + isVerified + ", " + "customStatus=" + customStatus + ", " + "isExpanded=" + isExpanded + ", " + "isLoading=" + isLoading + ", " + "isFriendsVisible=" + isFriendsVisible + ", " + "friends=" + friends + ", " + "userId=" + userId + ", " + "viewerId=" + viewerId + ", " + "bannerUrl=" + bannerUrl + ", " + "login=" + login + ", " + "avatar=" + avatar + ", " + "status=" + status + ", " + "vkLink=" + vkLink + ", " + "instagramLink=" + instagramLink + ", " + "telegramLink=" + telegramLink + ", " + "discordLink=" + discordLink + ", " + "steamLink=" + steamLink + ", " + "rating=" + rating + ", " + "bannedUntil=" + bannedUntil + ", " + "banReason=" + banReason + "}" + super.toString()
}
