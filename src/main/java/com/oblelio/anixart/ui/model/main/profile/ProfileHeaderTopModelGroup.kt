/*
 * Renders the top block of a profile screen: banner, avatar, login, verified mark, badge, rating
 * score, status, last-seen text, ban notice, friend buttons, social links and friend previews. A
 * full bind builds two tooltip balloons, fills every view through private bind helpers and
 * attaches the click listeners. On a partial update, bind(holder, model) compares each attribute
 * with the previously bound model and collects one integer code per changed field. onPayloadsBound
 * then reruns only the helpers tied to those codes. Many helpers recompute userId == viewerId to
 * treat the viewer's own profile differently, and onUnbind dismisses the balloons and detaches
 * listeners before the view is reused.
 */
package com.oblelio.anixart.ui.model.main.profile

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.ui.badges.BadgeAnimationListener
import app.profile.click.ProfileBalloonClickListener
import app.profile.click.ProfileHeaderActionClickListener
import app.profile.click.ProfileHeaderClickListener
import app.profile.click.ProfileLinkLongClickListener
import app.profile.click.ProfileSocialClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.ModelGroupHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.Badge
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.databinding.ItemProfileHeaderTopBinding
import com.bumptech.glide.Glide
import com.oblelio.anixart.ui.controller.main.profile.ProfileUiController
import com.oblelio.anixart.ui.logic.main.profile.friends.ProfileFriendsUiLogic
import com.oblelio.anixart.ui.model.ViewBindingModelGroup
import com.oblelio.anixart.ui.view.ImageOverlayView
import com.oblelio.anixart.utils.*
import app.listeners2.DispatchClickListener
import app.listeners2.MultiClickListener
import app.ui.click.SwitchClickListener
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class ProfileHeaderTopModelGroup(
    layoutRes: Int,
    models: List<EpoxyModel<*>>
) : ViewBindingModelGroup<ItemProfileHeaderTopBinding>(
    layoutRes,
    models
) {
    @EpoxyAttribute
    var reviewCount: Int = 0

    @EpoxyAttribute
    var favoriteCount: Int = 0

    @EpoxyAttribute
    var commentCount: Int = 0

    @EpoxyAttribute
    var friendCount: Int = 0

    @EpoxyAttribute
    var lastOnlineTime: Long = 0

    @EpoxyAttribute
    var lastActivityTime: Long = 0

    @EpoxyAttribute
    var hasContacts: Boolean = false

    @EpoxyAttribute
    var hasGames: Boolean = false

    @EpoxyAttribute
    var hasSocialLinks: Boolean = false

    @EpoxyAttribute
    var hasIncomingRequest: Boolean = false

    /**
     * When null or lacking a URL, bindBadge hides both badge views; otherwise its type picks a
     * static image or a Lottie animation.
     */
    @EpoxyAttribute
    var badge: Badge? = null

    /**
     * Checked before isPermanentlyBanned in bindBanStatus, so when both are true the timed-ban
     * text wins.
     */
    @EpoxyAttribute
    var isBanned: Boolean = false

    @EpoxyAttribute
    var isPermanentlyBanned: Boolean = false

    /**
     * Fed with userId and viewerId into ProfileFriendsUiLogic.resolve, whose result decides which
     * friend button bindFriendButtons shows.
     */
    @EpoxyAttribute
    var friendStatus: Profile.FriendStatus? = null

    @EpoxyAttribute
    var isSocialHidden: Boolean = false

    @EpoxyAttribute
    var isPrivateProfile: Boolean = false

    @EpoxyAttribute
    var isOnlineHidden: Boolean = false

    @EpoxyAttribute
    var isVerified: Boolean = false

    @EpoxyAttribute
    var customStatus: String? = null

    @EpoxyAttribute
    var isExpanded: Boolean = false

    @EpoxyAttribute
    var isLoading: Boolean = false

    /**
     * Passed to setMargin for friendsContainer both in a full bind and for payload 30.
     */
    @EpoxyAttribute
    var isFriendsVisible: Boolean = false

    // Holds a list of (name, avatar url) pairs
    @EpoxyAttribute
    var friends: Any? = null

    interface Listener {
        fun addFriend()
        fun deleteFriend()
        fun onRatingClick()
        fun onEditProfileClick()
        fun onSocialClick()
        fun onFriendsClick()
        fun onMoreClick()
    }
    /**
     * Must be assigned before a friend button is tapped: the add, request-sent and delete click
     * lambdas call addFriend or deleteFriend on it, and reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ProfileUiController.Listener

    /**
     * Both balloons are rebuilt on every full bind and set to null in onUnbind; the click handlers
     * use safe calls, so a tap after unbind shows nothing.
     */
    var verifiedBalloon: Balloon? = null
    var ratingBalloon: Balloon? = null
    var overlayView: ImageOverlayView? = null

    /**
     * Compared with viewerId throughout; equal values mean the viewer is looking at their own
     * profile.
     */
    @EpoxyAttribute
    var userId: Long = 0

    @EpoxyAttribute
    var viewerId: Long = 0

    @EpoxyAttribute
    var bannerUrl: String? = null

    /**
     * Both lateinit values must be set before the first bind and before this model is diffed,
     * since bind and the comparison in bind(holder, model) read them directly.
     */
    @EpoxyAttribute
    lateinit var login: String

    @EpoxyAttribute
    lateinit var avatar: String

    /**
     * An empty status shows the profile_status_not_set string instead, both on full bind and for
     * payload 3.
     */
    @EpoxyAttribute
    var status: String = ""

    /**
     * Each link string follows one rule in bindSocialLinks: an empty value hides its button, a
     * non-empty one shows it and is passed to its click listener.
     */
    @EpoxyAttribute
    var vkLink: String = ""

    @EpoxyAttribute
    var instagramLink: String = ""

    @EpoxyAttribute
    var telegramLink: String = ""

    @EpoxyAttribute
    var discordLink: String = ""

    @EpoxyAttribute
    var steamLink: String = ""

    /**
     * Its sign picks the background and text colour in bindRatingScore: zero is neutral, positive
     * is green, negative is red.
     */
    @EpoxyAttribute
    var rating: Int = 0

    /**
     * Formatted with Time.formatDate inside the ban text; it is only shown while isBanned is true.
     */
    @EpoxyAttribute
    var bannedUntil: Long = 0

    @EpoxyAttribute
    var banReason: String? = null

    /**
     * Full bind. The balloons are created first because click listeners attached below show them;
     * bindFriendPreviews runs after friendCount is set because for an empty own list it overwrites
     * that text.
     */
    override fun bind(binding: ItemProfileHeaderTopBinding) {
        val context = binding.root.context
        // Own-profile flag used here for the rating click, the edit button and the banned-message
        // button.
        val isMyProfile = userId == viewerId

        verifiedBalloon = Balloon.Builder(context)
            .setArrowSize(10)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPosition(0.5f)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setPadding(8)
            .setCornerRadius(8f)
            .setTextResource(R.string.tooltip_profile_verified)
            .setTextSize(14f)
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .build()

        ratingBalloon = Balloon.Builder(context)
            .setArrowSize(10)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPosition(0.5f)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setPadding(8)
            .setCornerRadius(8f)
            .setTextResource(R.string.tooltip_profile_rating_score)
            .setTextSize(14f)
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .build()

        bindBanner(binding)
        bindAvatar(binding)

        binding.login.text = login
        // The same long-click listener is attached again for payloads 32 and 33, so it stays in
        // sync with isExpanded and customStatus updates.
        binding.login.setOnLongClickListener(ProfileLinkLongClickListener(this, context))
        binding.verified.setVisible(isVerified)
        // The verified tooltip opens below the tapped view, with its arrow pointing up at the
        // icon.
        binding.verified.setOnDebounceClickListener {
            verifiedBalloon?.showAlignBottom(it)
        }

        bindBadge(binding)
        bindRatingScore(binding)
        // The listener gets the own-profile flag together with this model.
        binding.tvRatingScore.setOnClickListener(ProfileBalloonClickListener(isMyProfile, this))

        binding.status.text = status.ifEmpty { context.getString(R.string.profile_status_not_set) }
        bindLastOnline(binding)
        // bindFriendButtons resets the text and enabled state of the buttons whose click handlers
        // are set just below.
        binding.friendsContainer.setMargin(6, isFriendsVisible)
        bindFriendButtons(binding)
        binding.btnAddFriendDisabled.setOnClickListener(ProfileHeaderClickListener(this, context))

        // A tap shows "..." and disables the button so a second tap cannot send again;
        // bindFriendButtons puts back the label and isEnabled = true on the next rebind of
        // payloads 21, 25, 26 or 27.
        binding.btnAddFriend.apply {
            text = context.getString(R.string.profile_add_friend)
            setOnDebounceClickListener {
                this.text = "..."
                isEnabled = false
                listener.addFriend()
            }
        }
        // Tapping a sent request calls deleteFriend, the same callback as removing a friend, after
        // the same "..." and disabled step.
        binding.btnRequestSent.apply {
            text = context.getString(R.string.profile_friend_request_sent)
            setOnDebounceClickListener {
                this.text = "..."
                isEnabled = false
                listener.deleteFriend()
            }
        }
        binding.btnDeleteFriend.apply {
            text = context.getString(R.string.profile_del_friend)
            setOnDebounceClickListener {
                this.text = "..."
                isEnabled = false
                listener.deleteFriend()
            }
        }

        // The integer passed to ProfileHeaderActionClickListener selects the action: 0 here, 1 for
        // btnMessage and btnSocialAdd, 2 for friendsContainer, 3 for btnMore.
        binding.btnEdit.apply {
            setOnClickListener(
                ProfileHeaderActionClickListener(
                    this@ProfileHeaderTopModelGroup,
                    0
                )
            )
            setVisible(isMyProfile)
        }

        bindBanStatus(binding)

        // The banned-message button is shown only on the viewer's own profile.
        binding.btnBannedMessage.apply {
            setVisible(isMyProfile)
            setOnClickListener(ProfileHeaderClickListener(context, this@ProfileHeaderTopModelGroup))
        }

        // Links are passed as arguments rather than read inside the helper, so the same call is
        // reused for payloads 4 to 8 and 20.
        bindSocialLinks(binding, vkLink, instagramLink, telegramLink, discordLink, steamLink)

        binding.btnMessage.setOnClickListener(
            ProfileHeaderActionClickListener(
                this@ProfileHeaderTopModelGroup,
                1
            )
        )
        binding.social.btnSocialAdd.setOnClickListener(
            ProfileHeaderActionClickListener(
                this@ProfileHeaderTopModelGroup,
                1
            )
        )
        binding.btnMore.setOnClickListener(ProfileHeaderActionClickListener(this@ProfileHeaderTopModelGroup, 3))

        // The social-container margin is not set here; bindSocialLinks above already applied it.
        bindSocialVisibility(binding)
        binding.friendCount.text =
            Plurals.format(context, friendCount, R.plurals.friend_count, R.string.friends_zero)
        bindFriendPreviews(binding)
        binding.friendsContainer.setOnClickListener(
            ProfileHeaderActionClickListener(
                this@ProfileHeaderTopModelGroup,
                2
            )
        )
    }

    /**
     * Decodes the codes built in bind(holder, model). Some codes feed more than one helper: 20
     * (hasSocialLinks) reruns both bindSocialLinks and the visibility block, and 27
     * (isPrivateProfile) reruns both the visibility block and bindFriendButtons. A field with no
     * branch here is not redrawn on partial updates.
     */
    override fun onPayloadsBound(binding: ItemProfileHeaderTopBinding, payloads: List<Any>) {
        val context = binding.root.context
        if (payloads.contains(0)) bindBanner(binding)
        if (payloads.contains(1)) binding.login.text = login
        // Code 32 comes from isExpanded, so toggling expansion reloads the avatar and resets its
        // click listener.
        if (payloads.contains(2) || payloads.contains(32)) bindAvatar(binding)
        if (payloads.contains(3)) binding.status.text =
            status.ifEmpty { context.getString(R.string.profile_status_not_set) }
        // Codes 4 to 8 are the five link fields; 20 is hasSocialLinks.
        if (payloads.contains(4) || payloads.contains(5) || payloads.contains(6) || payloads.contains(
                7
            ) || payloads.contains(8) || payloads.contains(20)
        ) {
            bindSocialLinks(binding, vkLink, instagramLink, telegramLink, discordLink, steamLink)
        }
        if (payloads.contains(9)) bindRatingScore(binding)
        // 16 is lastOnlineTime, 28 isOnlineHidden and 17 lastActivityTime; all three feed the same
        // text.
        if (payloads.contains(16) || payloads.contains(28) || payloads.contains(17)) bindLastOnline(
            binding
        )
        // Only the count text is redrawn here; the empty-list text from bindFriendPreviews is
        // applied only when payload 31 is also present.
        if (payloads.contains(15)) binding.friendCount.text =
            Plurals.format(context, friendCount, R.plurals.friend_count, R.string.friends_zero)
        // 18, 19, 20 and 27 are hasContacts, hasGames, hasSocialLinks and isPrivateProfile, which
        // are the inputs to bindSocialVisibility.
        if (payloads.contains(18) || payloads.contains(19) || payloads.contains(20) || payloads.contains(
                27
            )
        ) {
            val isMyProfile = userId == viewerId
            // The container margin is set again here because bindSocialVisibility does not touch
            // it.
            binding.social.container.setMargin(6, hasSocialLinks || !isMyProfile)
            bindSocialVisibility(binding)
        }
        if (payloads.contains(22)) bindBadge(binding)
        // 23 and 24 are the two ban flags, 10 bannedUntil and 11 banReason.
        if (payloads.contains(23) || payloads.contains(24) || payloads.contains(10) || payloads.contains(
                11
            )
        ) {
            bindBanStatus(binding)
        }
        // 21 hasIncomingRequest, 25 friendStatus, 26 isSocialHidden and 27 isPrivateProfile all
        // feed button visibility in bindFriendButtons.
        if (payloads.contains(21) || payloads.contains(25) || payloads.contains(26) || payloads.contains(
                27
            )
        ) {
            bindFriendButtons(binding)
        }
        if (payloads.contains(29)) binding.verified.setVisible(isVerified)
        if (payloads.contains(30)) binding.friendsContainer.setMargin(6, isFriendsVisible)
        if (payloads.contains(31)) bindFriendPreviews(binding)

        // The long-click listener is rebuilt when isExpanded (32) or customStatus (33) changes.
        if (payloads.contains(32) || payloads.contains(33)) {
            binding.login.setOnLongClickListener(
                ProfileLinkLongClickListener(
                    this,
                    binding.root.context
                )
            )
        }
    }

    /**
     * Dismissing first prevents a balloon from staying on screen anchored to a view that is being
     * recycled; the fields are then dropped so the next full bind builds new ones.
     */
    override fun onUnbind(binding: ItemProfileHeaderTopBinding) {
        verifiedBalloon?.dismiss()
        ratingBalloon?.dismiss()

        verifiedBalloon = null
        ratingBalloon = null

        // Many of these listeners were built with this model as an argument. Clearing them stops a
        // recycled view from calling into this instance.
        binding.avatar.setOnClickListener(null)
        binding.login.setOnLongClickListener(null)
        binding.verified.setOnClickListener(null)
        binding.ivBadge.setOnClickListener(null)
        binding.ivBadgeAnim.setOnClickListener(null)
        binding.tvRatingScore.setOnClickListener(null)
        binding.isOnline.setOnClickListener(null)

        binding.btnAddFriend.setOnClickListener(null)
        binding.btnDeleteFriend.setOnClickListener(null)
        binding.btnRequestSent.setOnClickListener(null)
        binding.btnEdit.setOnClickListener(null)

        binding.social.btnVk.setOnClickListener(null)
        binding.social.btnTelegram.setOnClickListener(null)
        binding.social.btnInstagram.setOnClickListener(null)
        binding.social.btnTiktok.setOnClickListener(null)
        binding.social.btnDiscord.setOnClickListener(null)
        binding.social.btnSocialAdd.setOnClickListener(null)
        binding.btnMessage.setOnClickListener(null)
        binding.btnBannedMessage.setOnClickListener(null)
    }

    /**
     * Reloads the image and the click listener together, so payload 2 or 32 also replaces the
     * listener built with the current model.
     */
    private fun bindAvatar(binding: ItemProfileHeaderTopBinding) {
        val context = binding.root.context

        loadImage(avatar, binding.avatar)
        binding.avatar.setOnClickListener(
            DispatchClickListener(
                this,
                context,
                binding,
                7
            )
        )
    }

    /**
     * With no badge or an empty URL, both views are hidden and nothing loads. A non-null badge
     * reaches the type check, where type 0 gives a static image and any other type gives a Lottie
     * animation loaded from the same URL.
     */
    private fun bindBadge(binding: ItemProfileHeaderTopBinding) {
        val badge = badge
        val imageView = binding.ivBadge
        val lottieAnimationView = binding.ivBadgeAnim

        if (badge?.badgeUrl.isNullOrEmpty()) {
            imageView.hide()
            lottieAnimationView.hide()
            return
        }

        // For animated badges, a failure listener built with the binding and 2 is set before the
        // URL is loaded, so a failed download is handled by it.
        if (badge?.type != 0) {
            imageView.hide()
            lottieAnimationView.show()
            lottieAnimationView.setFailureListener(
                BadgeAnimationListener(
                    binding,
                    2
                )
            )
            lottieAnimationView.setAnimationFromUrl(this.badge?.badgeUrl)
            lottieAnimationView.playAnimation()

        } else {
            // The static branch cancels any running animation first, so an animation from an
            // earlier bind does not keep playing on a reused view.
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.hide()
            imageView.show()
            loadImage(this.badge?.badgeUrl, imageView)
        }
    }

    /**
     * Branch order sets priority. An active ban on your own profile shows the end date plus a
     * reason, with a fixed fallback text when banReason is null or empty. An active ban on someone
     * else's profile shows only the end date. The permanent message appears only when isBanned is
     * false, and otherwise the notice is gone.
     */
    private fun bindBanStatus(binding: ItemProfileHeaderTopBinding) {
        val context = binding.root.context
        val isMyProfile = userId == viewerId
        val banned = isBanned
        val textView = binding.bannedMessage
        val banned1 = binding.banned
        if (banned && isMyProfile) {
            val reason = banReason.takeUnless(String?::isNullOrEmpty) ?: "не указана"
            banned1.setVisibleOrGone(true)
            textView.text = String.format(
                context.getString(R.string.my_profile_banned_until),
                Time.formatDate(bannedUntil),
                reason
            )
        } else if (banned) {
            banned1.setVisibleOrGone(true)
            textView.text = String.format(
                context.getString(R.string.profile_banned_until),
                Time.formatDate(bannedUntil)
            )
        } else if (isPermanentlyBanned) {
            banned1.setVisibleOrGone(true)
            textView.text = context.getString(R.string.profile_perm_banned)
        } else {
            banned1.setVisibleOrGone(false)
        }
    }

    /**
     * A banner counts as present whenever bannerUrl is non-null. The avatar then gets a top margin
     * of -62 dp so it overlaps the cover; without a banner the cover wrapper is hidden and the
     * margin is 24 dp.
     */
    private fun bindBanner(binding: ItemProfileHeaderTopBinding) {
        val context = binding.root.context
        val hasBanner = bannerUrl != null

        binding.coverWrapper.setVisible(hasBanner)
        // loadImage is called even when bannerUrl is null, with the placeholder drawable passed
        // along.
        loadImage(bannerUrl, binding.cover, R.drawable.placeholder_image)

        binding.avatarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = context.dpToPx(if (hasBanner) -62 else 24)
        }
    }

    /**
     * The view lists start with the second preview. The first friend's avatar therefore goes into
     * secondFriendPreview, the second into firstFriendPreview and the third into
     * thirdFriendPreview.
     */
    private fun bindFriendPreviews(binding: ItemProfileHeaderTopBinding) {
        val context = binding.root.context
        val isMyProfile = userId == viewerId

        val previewImageViews = arrayListOf(
            binding.secondFriendPreview,
            binding.firstFriendPreview,
            binding.thirdFriendPreview
        )
        val previewLayouts = arrayListOf(
            binding.secondFriendPreviewLayout,
            binding.firstFriendPreviewLayout,
            binding.thirdFriendPreviewLayout
        )

        // friends must hold a List of string pairs: a null value or a non-List fails this cast.
        // The element types are not checked until first and second are read.
        @Suppress("UNCHECKED_CAST")
        val friendList = friends as List<Pair<String, String>>

        // An empty list on your own profile shows a "no friends yet" count, a random message from
        // a string array and three random placeholders out of eight. These change on every rebind,
        // and the early return leaves friendsContainer visibility untouched.
        if (friendList.isEmpty() && isMyProfile) {
            binding.friendCount.text = context.getString(R.string.friends_zero_yet)

            val messages = context.resources.getStringArray(R.array.empty_friends_messages)
            binding.friendNames.text = messages.random()

            val placeholderAvatars = listOf(
                R.drawable.placeholder_avatar_1,
                R.drawable.placeholder_avatar_2,
                R.drawable.placeholder_avatar_3,
                R.drawable.placeholder_avatar_4,
                R.drawable.placeholder_avatar_5,
                R.drawable.placeholder_avatar_6,
                R.drawable.placeholder_avatar_7,
                R.drawable.placeholder_avatar_8
            ).shuffled().take(3)

            // placeholderAvatars has exactly three entries after take(3), one per preview view, so
            // the index is always in range.
            for ((index, imageView) in previewImageViews.withIndex()) {
                val radius = Views.dpToPx(imageView.context, 6f)
                val options = RequestOptions()
                options.transform(RoundedCorners(radius))
                Glide.with(imageView)
                    .`as`(Drawable::class.java)
                    .load(placeholderAvatars[index])
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_circle)
                    .apply(options)
                    .dontAnimate()
                    .into(imageView)
            }

            return
        }

        // names1 joins at most two names; names2 holds up to three avatar URLs. With 5 friends the
        // text is friend_preview_names formatted with "A, B"; with 2 friends it is just "A, B".
        val names1 = friendList.take(2).joinToString(separator = ", ") { it.first }
        val names2 = friendList.take(3).map { it.second }.toMutableList()

        binding.friendNames.text = if (friendList.size < 3)
            names1
        else
            context.getString(R.string.friend_preview_names, names1)

        // Each view takes the next URL in turn. With two friends the third removeFirstOrNull
        // returns null, so the third layout is hidden and keeps its old image.
        for ((index, imageView) in previewImageViews.withIndex()) {
            val imageUrl = names2.removeFirstOrNull()
            if (imageUrl != null) loadImage(imageUrl, imageView)

            previewLayouts[index].setVisible(imageUrl != null)
        }

        // For someone else's profile with no friends, the whole container is hidden.
        binding.friendsContainer.setVisible(friendList.isNotEmpty())
    }

    /**
     * Turns the resolved friend state into button visibility. Every flag is false on your own
     * profile, so none of these buttons or the hint appear there.
     */
    private fun bindFriendButtons(binding: ItemProfileHeaderTopBinding) {
        val userId = userId
        val viewerId = viewerId
        val isMyProfile = viewerId == userId
        val logic = ProfileFriendsUiLogic.resolve(userId, viewerId, friendStatus)
        val isNotFriend =
            logic == ProfileFriendsUiLogic.FriendStatusLogic.IS_NOT_FRIEND && !isMyProfile
        val isFriend = logic == ProfileFriendsUiLogic.FriendStatusLogic.IS_FRIEND && !isMyProfile
        val isRequestSent =
            logic == ProfileFriendsUiLogic.FriendStatusLogic.IN_FRIEND_REQUEST_SENT && !isMyProfile
        val isOutRequestSent =
            logic == ProfileFriendsUiLogic.FriendStatusLogic.OUT_FRIEND_REQUEST_SENT && !isMyProfile

        // && binds tighter than ||, so this is (isNotFriend && !hasIncomingRequest) ||
        // isRequestSent. Example: resolve gives IN_FRIEND_REQUEST_SENT, so add is offered and the
        // hint is shown, unless the profile is private or social is hidden.
        val showAddButton = isNotFriend && !hasIncomingRequest || isRequestSent
        val enableAddButton = !isPrivateProfile && !isSocialHidden

        // Label and enabled state are reset here, undoing the "..." and disabled state set by the
        // click handlers in bind.
        binding.btnAddFriend.apply {
            text = context.getString(R.string.profile_add_friend)
            isEnabled = true
            setVisible(showAddButton && enableAddButton)
        }
        binding.btnAddFriendDisabled.apply {
            // Shown when the user is not a friend but an incoming request, a private profile or
            // hidden social settings block adding; in the last two cases the normal add button is
            // hidden as well.
            setVisible(isNotFriend && (hasIncomingRequest || isPrivateProfile || isSocialHidden))
        }
        binding.btnRequestSent.apply {
            text = context.getString(R.string.profile_friend_request_sent)
            isEnabled = true
            setVisible(isOutRequestSent)
        }
        binding.btnDeleteFriend.apply {
            text = context.getString(R.string.profile_del_friend)
            isEnabled = true
            setVisible(isFriend)
        }
        binding.friendRequestHint.apply {
            text = context.getString(R.string.profile_friend_out_request_sent)
            setVisible(isRequestSent)
        }
    }

    /**
     * lastActivityTime is in seconds: it is compared with currentTimeMillis / 1000 and multiplied
     * by 1000 before formatting. The difference is split into days, hours, minutes and seconds,
     * and the first matching branch wins. Example: a difference of 3725 s gives 0 d, 1 h, 2 min, 5
     * s, which matches the hours branch and shows one hour ago. A value of 0 uses a fixed fallback
     * word.
     */
    private fun bindLastOnline(binding: ItemProfileHeaderTopBinding) {
        val context = binding.root.context
        val lastOnlineTimeText =
            if (lastActivityTime != 0L) {
                val sdf = SimpleDateFormat("d MMM yyyy", Time.timeLocal)
                val mdfh = SimpleDateFormat("d MMM", Time.timeLocal)
                val currentTimeLn = System.currentTimeMillis() / 1000
                val timestamp = lastActivityTime
                val diffSeconds = (currentTimeLn - timestamp)

                // Each unit subtracts the larger units already taken. The parts are therefore
                // remainders: hours 0 to 23, minutes and seconds 0 to 59.
                val days = TimeUnit.SECONDS.toDays(diffSeconds).toInt()
                val hours = (TimeUnit.SECONDS.toHours(diffSeconds) - days * 24).toInt()
                val minutes =
                    (TimeUnit.SECONDS.toMinutes(diffSeconds) - days * 24 * 60 - hours * 60).toInt()
                val seconds =
                    (TimeUnit.SECONDS.toSeconds(diffSeconds) - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60).toInt()

                val isThisYear = Time.isSameYear(currentTimeLn, timestamp)
                val isYesterday = Time.isYesterday(currentTimeLn, timestamp)
                val isToday = Time.isToday(currentTimeLn, timestamp)

                // A timestamp ahead of the device clock gives negative parts, matches none of the
                // relative branches and falls through to the full date in the else branch.
                when {
                    days == 0 && hours == 0 && minutes == 0 && seconds in 0..4 -> context.getString(R.string.just_now_1)
                    days == 0 && hours == 0 && minutes == 0 && seconds >= 5 -> String.format(
                        context.getString(R.string.sec_ago_1),
                        seconds
                    )

                    days == 0 && hours == 0 && minutes >= 1 -> String.format(
                        context.getString(R.string.min_ago_1),
                        minutes
                    )

                    days == 0 && hours in 1..3 -> String.format(
                        context.getString(R.string.hours_ago_1),
                        hours
                    )

                    // From four hours up, calendar checks replace counts. Same day gives "today",
                    // the previous calendar day gives "yesterday", and days == 1 outside yesterday
                    // shows a day-month date.
                    days == 0 && hours >= 4 && isToday -> context.getString(R.string.today_1)
                    days == 0 && hours >= 4 && !isToday && isYesterday -> context.getString(R.string.yesterday_1)
                    days == 1 && isYesterday -> context.getString(R.string.yesterday_1)
                    days == 1 && !isYesterday -> context.getString(
                        R.string.from_date,
                        mdfh.format(timestamp * 1000).toString()
                    )

                    // Two or more days in the current year drop the year; older dates use the
                    // pattern with the year.
                    days >= 2 && isThisYear -> context.getString(
                        R.string.from_date,
                        mdfh.format(timestamp * 1000).toString()
                    )

                    else -> context.getString(R.string.from_date, sdf.format(timestamp * 1000).toString())
                }
            } else {
                "давно"
            }

        val registrationDateText = "на проекте $lastOnlineTimeText"
        var lastOnlineDateText = registrationDateText

        // When last-online time is known and not hidden, the activity text is replaced with
        // Time.formatLastSeen output built from lastOnlineTime.
        val isOnlineVisible: Boolean =
            lastOnlineTime != 0L && !isOnlineHidden
        if (isOnlineVisible) {
            lastOnlineDateText = "был(а) в сети ${
                (Time.formatLastSeen(binding.isOnline.context, lastOnlineTime))
            }"
        }

        binding.lastOnlineDate.text = "• $lastOnlineDateText"
        binding.regDate.text = registrationDateText

        binding.isOnline.setVisible(isOnlineHidden)
        binding.isOnlineMore.setVisible(isOnlineVisible)
        binding.regDate.hide()

        // SwitchClickListener is built with the binding and 5.
        binding.isOnlineMore.setOnClickListener(SwitchClickListener(binding, 5))
    }

    /**
     * privacy is shown when at least one of contacts, games or social links is set and the profile
     * is not private. It is therefore never shown together with blocked, which shows for private
     * profiles.
     */
    private fun bindSocialVisibility(binding: ItemProfileHeaderTopBinding) {
        binding.privacy.setVisible(
            (hasContacts || hasGames || hasSocialLinks) && !isPrivateProfile)
        binding.blocked.setVisible(isPrivateProfile)
    }

    /**
     * emptySocialProfile means all five links are empty and filledSocialProfile means all five are
     * set. They drive the margins of btnSocialAdd and btnMessage along with the own-profile flag.
     */
    private fun bindSocialLinks(binding: ItemProfileHeaderTopBinding, vk: String, instagram: String, telegram: String, discord: String, steam: String) {
        val context = binding.root.context
        val isMyProfile = userId == viewerId
        val emptySocialProfile =
            vk.isEmpty() && instagram.isEmpty() && telegram.isEmpty() && discord.isEmpty() && steam.isEmpty()
        val filledSocialProfile =
            vk.isNotEmpty() && instagram.isNotEmpty() && telegram.isNotEmpty() && discord.isNotEmpty() && steam.isNotEmpty()

        binding.social.apply {
            container.setMargin(6, hasSocialLinks || !isMyProfile)
            btnVk.setVisible(vk.isNotEmpty())
            btnTelegram.setVisible(telegram.isNotEmpty())
            btnInstagram.setVisible(instagram.isNotEmpty())
            btnTiktok.setVisible(discord.isNotEmpty())
            btnDiscord.setVisible(steam.isNotEmpty())
            btnSocialAdd.setMargin(6, filledSocialProfile || !isMyProfile)
            // The trailing integers 0 to 3 are passed to ProfileSocialClickListener along with the
            // link; the last button uses a different constructor without a code.
            btnVk.setOnClickListener(ProfileSocialClickListener(binding, context, vk, 0))
            btnTelegram.setOnClickListener(ProfileSocialClickListener(binding, context, telegram, 1))
            btnInstagram.setOnClickListener(ProfileSocialClickListener(binding, context, instagram, 2))
            btnTiktok.setOnClickListener(ProfileSocialClickListener(binding, context, discord, 3))
            btnDiscord.setOnClickListener(ProfileSocialClickListener(context, steam, binding))
            // btnSocialAdd gets a MultiClickListener with 7 here. In bind, which runs this helper
            // first, it is then replaced by the action listener with code 1. For payloads 4 to 8
            // or 20 only this helper runs, so the MultiClickListener stays.
            btnSocialAdd.setOnClickListener(MultiClickListener(7, binding, this@ProfileHeaderTopModelGroup))
        }

        binding.btnMessage.setMargin(6, hasSocialLinks || emptySocialProfile || isMyProfile)
    }

    /**
     * The text is the plain integer with ASCII minus replaced by an en dash, so -5 shows as "–5".
     */
    private fun bindRatingScore(binding: ItemProfileHeaderTopBinding) {
        val tv_rating_score = binding.tvRatingScore

        tv_rating_score.text = rating.toString().replace("-", "\u2013")
        when {
            rating == 0 -> {
                tv_rating_score.setBackgroundResource(R.drawable.bg_profile_rating_score_regular)
                // Zero uses a theme attribute, so it follows the current theme; the positive and
                // negative colours are fixed colour resources.
                tv_rating_score.setTextColor(tv_rating_score.getThemeColor(R.attr.secondaryTextColor))
            }
            rating > 0 -> {
                tv_rating_score.setBackgroundResource(R.drawable.bg_profile_rating_score_positive)
                tv_rating_score.setTextColor(tv_rating_score.resources.getColor(R.color.green_regular))
            }
            else -> {
                tv_rating_score.setBackgroundResource(R.drawable.bg_profile_rating_score_negative)
                tv_rating_score.setTextColor(tv_rating_score.resources.getColor(R.color.red_regular))
            }
        }
    }

    /**
     * Receives the previously bound model. Each attribute that differs adds its code, 0 to 33,
     * using equals for objects such as badge, friendStatus and friends. The codes go to the
     * payload overload of bind. When nothing changed, or the old model is another class, no bind
     * happens here.
     */
    override fun bind(holder: ModelGroupHolder, model: EpoxyModel<*>) {
        val payloads = ArrayList<Any>()

        if (model !is ProfileHeaderTopModelGroup) return

        if (bannerUrl != model.bannerUrl) payloads.add(0)
        if (login != model.login) payloads.add(1)
        if (avatar != model.avatar) payloads.add(2)
        if (status != model.status) payloads.add(3)
        if (vkLink != model.vkLink) payloads.add(4)
        if (instagramLink != model.instagramLink) payloads.add(5)
        if (telegramLink != model.telegramLink) payloads.add(6)
        if (discordLink != model.discordLink) payloads.add(7)
        if (steamLink != model.steamLink) payloads.add(8)
        if (rating != model.rating) payloads.add(9)
        if (bannedUntil != model.bannedUntil) payloads.add(10)
        if (banReason != model.banReason) payloads.add(11)
        if (reviewCount != model.reviewCount) payloads.add(12)
        if (favoriteCount != model.favoriteCount) payloads.add(13)
        if (commentCount != model.commentCount) payloads.add(14)
        if (friendCount != model.friendCount) payloads.add(15)
        if (lastOnlineTime != model.lastOnlineTime) payloads.add(16)
        if (lastActivityTime != model.lastActivityTime) payloads.add(17)
        if (hasContacts != model.hasContacts) payloads.add(18)
        if (hasGames != model.hasGames) payloads.add(19)
        if (hasSocialLinks != model.hasSocialLinks) payloads.add(20)
        if (hasIncomingRequest != model.hasIncomingRequest) payloads.add(21)
        if (badge != model.badge) payloads.add(22)
        if (isBanned != model.isBanned) payloads.add(23)
        if (isPermanentlyBanned != model.isPermanentlyBanned) payloads.add(24)
        if (friendStatus != model.friendStatus) payloads.add(25)
        if (isSocialHidden != model.isSocialHidden) payloads.add(26)
        if (isPrivateProfile != model.isPrivateProfile) payloads.add(27)
        if (isOnlineHidden != model.isOnlineHidden) payloads.add(28)
        if (isVerified != model.isVerified) payloads.add(29)
        if (isFriendsVisible != model.isFriendsVisible) payloads.add(30)
        if (friends != model.friends) payloads.add(31)
        if (isExpanded != model.isExpanded) payloads.add(32)
        if (customStatus != model.customStatus) payloads.add(33)

        if (payloads.isNotEmpty()) bind(holder, payloads)
    }
}
