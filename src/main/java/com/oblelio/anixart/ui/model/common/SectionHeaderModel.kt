/*
 * Binds a section header row: a title from a string resource or plain text, an optional badge, and
 * an optional action button that passes buttonAction to the listener. The diff bind compares this
 * model with the previous one and hands the changed indices to the payload bind, which redraws
 * only those parts.
 */
package com.oblelio.anixart.ui.model.common

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCommonSectionHeaderBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisibleWith

abstract class SectionHeaderModel(layoutRes: Int) :
    ViewBindingModel<ItemCommonSectionHeaderBinding>(layoutRes) {
    /**
     * Any nonzero value takes priority over titleText. 0 means titleText is used.
     */
    var titleResId: Int = 0

    var titleText: String? = ""

    var badgeText: String = ""

    /**
     * Header text size. The badge uses a size 6 smaller, so the default 16 gives 10.
     */
    var textSize: Float = 16f

    /**
     * Passed unchanged to Listener.onAction when the button is tapped. It may be null.
     */
    var buttonAction: Int? = 0

    var showButton: Boolean = false

    lateinit var listener: Listener

    // Listener or null while it is not set; lets the generated subclass compare and print it
    internal val listenerOrNull: Listener?
        get() = if (this::listener.isInitialized) listener else null

    override fun getDefaultLayout(): Int = R.layout.item_common_section_header

    override fun bind(binding: ItemCommonSectionHeaderBinding) {
        val ctx = binding.root.context
        binding.run {
            val title = titleText

            // With titleResId 0 and a null titleText, the header text is set to null.
            val label = if (titleResId != 0) ctx.getString(titleResId) else title
            header.text = label

            badge.apply {
                text = badgeText
                // An empty badge text hides the badge.
                setVisibleWith(badgeText.isNotEmpty(), false)
            }

            header.textSize = textSize
            badge.textSize = textSize - 6f

            actionButton.apply {
                setVisibleWith(showButton, false)
                // The lambda reads listener and buttonAction from this model only at tap time, not
                // when it is set.
                onClick { listener.onAction(buttonAction) }
            }
        }
    }

    // @formatter:off
    override fun bind(binding: ItemCommonSectionHeaderBinding, payloads: List<Any>) {
        // @formatter:on
        binding.run {
            val context = root.context

            // Either the resource id (0) or the text (1) can decide the label, so a change in
            // either rebuilds it.
            if (payloads.contains(0) || payloads.contains(1)) {
                val title = titleText

                val label = if (titleResId != 0) context.getString(titleResId) else title
                header.text = label
            }

            if (payloads.contains(3)) {
                header.apply { setTextSize(this@SectionHeaderModel.textSize) }
                badge.apply { setTextSize(this@SectionHeaderModel.textSize - 6f) }
            }

            if (payloads.contains(2)) badge.apply {
                text = badgeText
                setVisibleWith(badgeText.isNotEmpty(), false)
            }

            // Visibility, action and listener share index 4, so the click handler is set again
            // whenever any of them changes.
            if (payloads.contains(4)) actionButton.apply {
                setVisibleWith(showButton, false)
                onClick { listener.onAction(buttonAction) }
            }
        }
    }

    // @formatter:off
    override fun bind(binding: ItemCommonSectionHeaderBinding, previous: EpoxyModel<*>) {
        // @formatter:on
        val changes = mutableListOf<Int>()
        if (previous is SectionHeaderModel) {
            // Indices per field: 0 titleResId, 1 titleText, 2 badgeText, 3 textSize,
            // 4 showButton, buttonAction or listener.
            // These must match the checks in bindPayloads.
            if (titleResId != previous.titleResId) changes.add(0)
            if (titleText != previous.titleText) changes.add(1)
            if (badgeText != previous.badgeText) changes.add(2)
            if (textSize != previous.textSize) changes.add(3)
            if (showButton != previous.showButton || buttonAction != previous.buttonAction ||
                listenerOrNull != previous.listenerOrNull
            ) changes.add(4)

            if (changes.isNotEmpty()) bind(binding, changes)
        }
    }

    /**
     * Receives the header's buttonAction when its action button is tapped.
     */
    interface Listener {
        fun onAction(action: Int?)
    }
}
