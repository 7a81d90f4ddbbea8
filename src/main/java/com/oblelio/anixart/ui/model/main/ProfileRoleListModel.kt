/*
 * Epoxy row for a profile entry. It holds a name, the avatar loaded from subtitle, an online dot,
 * a verified mark, an optional static or animated badge, and a wrapping set of colored role chips.
 * A full bind fills every view. The diff-aware bind compares this model with the previously bound
 * one and passes integer codes to the payload bind, which repaints only the matching parts. Role
 * chips are inflated afresh into a cleared flexbox on each roles change. Taps go through the
 * nullable listener, so with no listener set, clicks do nothing.
 */
package com.oblelio.anixart.ui.model.main

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.flexbox.FlexboxLayout
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.RoleDto
import com.oblelio.anixart.databinding.ItemProfileRoleBadgeBinding
import com.oblelio.anixart.databinding.ItemProfileRoleListBinding
import com.oblelio.anixart.ui.controller.main.ProfileRoleListUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show

@EpoxyModelClass
abstract class ProfileRoleListModel(
    @LayoutRes layoutRes: Int
) : ViewBindingModel<ItemProfileRoleListBinding>(layoutRes) {

    /**
     * DoNotHash keeps the listener out of Epoxy's equals and hashCode, so a new listener instance
     * alone does not mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: ProfileRoleListUiController.Listener? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    var subtitleVisible: Boolean = false

    /**
     * The binds read this without a null check, so it must be set before binding; an empty list
     * leaves the container with no chips.
     */
    @EpoxyAttribute
    lateinit var roles: List<RoleDto>

    @EpoxyAttribute
    var animationId: Long? = null

    @EpoxyAttribute
    var animationUrl: String? = null

    @EpoxyAttribute
    var animationName: String? = null

    @EpoxyAttribute
    var extraVisible: Boolean = false

    /**
     * animationType decides the badge kind: 0 loads a static image, and any other value, null
     * included (null != 0 is true), plays an animation from animationUrl.
     */
    @EpoxyAttribute
    var animationType: Int? = null

    override fun getDefaultLayout(): Int = R.layout.item_profile_role_list

    override fun bind(holder: ItemProfileRoleListBinding) {
        with(holder) {
            val context = root.context
            login.text = title

            // A null subtitle skips loading, leaving whatever image the recycled avatar view
            // already shows.
            subtitle?.let {
                loadImage(it, avatar)
            }
            isOnline.setVisible(subtitleVisible, false)

            val container = root.findViewById<FlexboxLayout>(R.id.rolesContainer)
            // Without this clear, chips from an earlier bind of a recycled view would pile up next
            // to the new ones.
            container.removeAllViews()

            roles.forEach { role ->
                val badge =
                    ItemProfileRoleBadgeBinding.inflate(LayoutInflater.from(context), container, false)
                badge.name.text = role.name
                badge.root.setOnClickListener { listener?.onRoleClick(role) }

                try {
                    // For example, a role color "FF5722" becomes "#FF5722". An unparseable value
                    // throws, and the catch leaves the chip with the layout's default colors, but
                    // the chip is still added below.
                    val color = Color.parseColor("#" + role.color)


                    // A missing drawable makes the !! throw NullPointerException, which the same
                    // catch absorbs before the dot and text are colored.
                    AppCompatResources.getDrawable(context, R.drawable.button_role)!!.run {
                        DrawableCompat.setTint(this, color)
                        badge.root.background = this
                    }

                    badge.dot.setColorFilter(color)

                    badge.name.setTextColor(color)
                } catch (_: Exception) {
                }

                container.addView(badge.root)
                (badge.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    val bottomMarginPx = context.resources.getDimensionPixelSize(R.dimen.role_badge_padding_bottom)
                    // Only the bottom margin is replaced; the left, top and right margins keep the
                    // values set at inflation. The cast skips this step if the params are not
                    // margin params.
                    setMargins(leftMargin, topMargin, rightMargin, bottomMarginPx)
                }
            }

            // There are three outcomes: no id or an empty URL hides both badge views, type 0 shows
            // the static image, and any other type shows the animation view.
            if (animationId != null) {
                if (!animationUrl.isNullOrEmpty()) {
                    if (animationType != 0) {
                        ivBadge.hide()
                        ivBadgeAnim.show()
                        // If the animation fails to load, the animation view is hidden rather than
                        // left empty.
                        ivBadgeAnim.setFailureListener { ivBadgeAnim.hide() }
                        ivBadgeAnim.setAnimationFromUrl(animationUrl)
                    } else {
                        ivBadgeAnim.hide()
                        ivBadge.show()
                        loadImage(animationUrl, ivBadge)
                    }
                } else {
                    ivBadge.hide()
                    ivBadgeAnim.hide()
                }
            } else {
                ivBadge.hide()
                ivBadgeAnim.hide()
            }

            verified.setVisible(extraVisible, false)

            // id() is this model's Epoxy id, so the callback receives the id the controller
            // assigned to this row.
            root.setOnClickListener { listener?.onProfileClick(id()) }
        }
    }

    /**
     * Compares with the previously bound model and rebinds only the changed fields, using codes 0
     * title, 1 subtitle, 2 subtitleVisible, 3 animationId, 4 extraVisible, 5 roles. If none of these
     * differ, or the previous model is another type, a full bind runs.
     */
    override fun bind(holder: ItemProfileRoleListBinding, previouslyBoundModel: EpoxyModel<*>) {
        // Only the six fields checked below produce codes; listener, animationUrl, animationName
        // and animationType are not compared here.
        val diffPayloads = mutableListOf<Int>()
        if (previouslyBoundModel is ProfileRoleListModel) {
            if (title != previouslyBoundModel.title) {
                diffPayloads.add(0)
            }
            if (subtitle != previouslyBoundModel.subtitle) {
                diffPayloads.add(1)
            }
            if (subtitleVisible != previouslyBoundModel.subtitleVisible) {
                diffPayloads.add(2)
            }
            if (animationId != previouslyBoundModel.animationId) {
                diffPayloads.add(3)
            }
            if (extraVisible != previouslyBoundModel.extraVisible) {
                diffPayloads.add(4)
            }
            // List equality compares elements in order through RoleDto.equals, so reordering roles
            // also triggers a chip rebuild.
            if (roles != previouslyBoundModel.roles) {
                diffPayloads.add(5)
            }
            // For example, if only the title changed, diffPayloads is [0] and the payload bind
            // sets login.text and nothing else.
            if (diffPayloads.isNotEmpty()) {
                bind(holder, diffPayloads)
                return
            }
        }
        // Reached when the previous model is another class or when none of the compared fields
        // differ.
        bind(holder)
    }

    /**
     * Each code is tested on its own with contains, so any combination repaints exactly those
     * parts. Each section repeats the matching part of the full bind, so a change to one needs the
     * same change in the other.
     */
    override fun bind(holder: ItemProfileRoleListBinding, payloads: List<Any>) {
        with(holder) {
            if (payloads.contains(0)) {
                login.text = title
            }
            if (payloads.contains(1)) {
                subtitle?.let {
                    loadImage(it, avatar)
                }
            }
            if (payloads.contains(2)) {
                isOnline.setVisible(subtitleVisible, false)
            }
            // Code 3 reruns the full badge selection, reading the current animationUrl and
            // animationType, not just the id.
            if (payloads.contains(3)) {
                if (animationId != null) {
                    if (!animationUrl.isNullOrEmpty()) {
                        if (animationType != 0) {
                            ivBadge.hide()
                            ivBadgeAnim.show()
                            ivBadgeAnim.setFailureListener { ivBadgeAnim.hide() }
                            ivBadgeAnim.setAnimationFromUrl(animationUrl)
                        } else {
                            ivBadgeAnim.hide()
                            ivBadge.show()
                            loadImage(animationUrl, ivBadge)
                        }
                    } else {
                        ivBadge.hide()
                        ivBadgeAnim.hide()
                    }
                } else {
                    ivBadge.hide()
                    ivBadgeAnim.hide()
                }
            }
            if (payloads.contains(4)) {
                verified.setVisible(extraVisible, false)
            }
            // All chips are rebuilt, not only the changed ones, and each click handler captures
            // the new RoleDto.
            if (payloads.contains(5)) {
                val context = root.context
                val container = root.findViewById<FlexboxLayout>(R.id.rolesContainer)
                container.removeAllViews()

                roles.forEach { role ->
                    val badge =
                        ItemProfileRoleBadgeBinding.inflate(LayoutInflater.from(context), container, false)
                    badge.name.text = role.name
                    badge.root.setOnClickListener { listener?.onRoleClick(role) }

                    try {
                        val color = Color.parseColor("#" + role.color)


                        AppCompatResources.getDrawable(context, R.drawable.button_role)!!.run {
                            DrawableCompat.setTint(this, color)
                            badge.root.background = this
                        }

                        badge.dot.setColorFilter(color)

                        badge.name.setTextColor(color)
                    } catch (_: Exception) {
                    }

                    container.addView(badge.root)
                    (badge.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        val bottomMarginPx = context.resources.getDimensionPixelSize(R.dimen.role_badge_padding_bottom)
                        setMargins(leftMargin, topMargin, rightMargin, bottomMarginPx)
                    }
                }

            }
        }
    }
}
