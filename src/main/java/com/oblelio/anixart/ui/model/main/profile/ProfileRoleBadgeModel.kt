/*
 * Shows a role chip whose text comes from roleName and whose color comes from colorHex, and
 * reports clicks to Listener with this model's id. The full bind and the colorHex payload path
 * work the same way. Each puts '#' before colorHex, parses it with toColorInt, and applies the
 * color to a copy of the button_role background, the dot and the name text. If colorHex fails to
 * parse, the exception is caught and the earlier colors stay in place. Rebinding over an earlier
 * model of this type compares both fields and redraws only what changed.
 */
package com.oblelio.anixart.ui.model.main.profile

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemProfileRoleBadgeBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

abstract class ProfileRoleBadgeModel(layout: Int) : ViewBindingModel<ItemProfileRoleBadgeBinding>(layout) {
    private companion object {
        const val PAYLOAD_ROLE_NAME = 0
        const val PAYLOAD_COLOR_HEX = 1
    }

    @JvmField
    var roleName: String = ""
    @JvmField
    var colorHex: String = ""

    @JvmField
    var listener: Listener? = null

    override fun getDefaultLayout(): Int = R.layout.item_profile_role_badge

    override fun bind(binding: ItemProfileRoleBadgeBinding) {
        val context = binding.root.context
        val text = roleName
        binding.name.text = text
        binding.root.setOnClickListener { listener?.onRoleClick(id()) }
        try {
            // mutate keeps the tint on this drawable from spreading to other views that use the
            // same resource.
            val background = AppCompatResources.getDrawable(context, R.drawable.button_role)?.mutate()
            background?.let {
                // Example: colorHex "FF5722" becomes "#FF5722" and parses. A value that already
                // starts with '#' becomes "##..." and throws, so the colors are left unchanged.
                DrawableCompat.setTint(it, "#$colorHex".toColorInt())
                binding.root.background = it
                binding.dot.setColorFilter("#$colorHex".toColorInt())
                binding.name.setTextColor("#$colorHex".toColorInt())
            }
        } catch (e: Exception) {
        }
    }

    override fun bind(binding: ItemProfileRoleBadgeBinding, payloads: List<Any>) {
        val context = binding.root.context
        if (payloads.contains(PAYLOAD_ROLE_NAME)) {
            binding.name.text = roleName
        }
        if (payloads.contains(PAYLOAD_COLOR_HEX)) {
            try {
                val background = AppCompatResources.getDrawable(context, R.drawable.button_role)?.mutate()
                background?.let {
                    DrawableCompat.setTint(it, "#$colorHex".toColorInt())
                    binding.root.background = it
                    binding.dot.setColorFilter("#$colorHex".toColorInt())
                    binding.name.setTextColor("#$colorHex".toColorInt())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun bind(binding: ItemProfileRoleBadgeBinding, model: EpoxyModel<*>) {
        val payloads = mutableListOf<Int>()

        if (model is ProfileRoleBadgeModel) {
            if (roleName != model.roleName) payloads.add(PAYLOAD_ROLE_NAME)
            if (colorHex != model.colorHex) payloads.add(PAYLOAD_COLOR_HEX)

            // A model of another type, or one with both fields equal, leaves the view unchanged.
            if (payloads.isNotEmpty()) bind(binding, payloads)
        }
    }

    interface Listener {
        fun onRoleClick(id: Long)
    }
}
