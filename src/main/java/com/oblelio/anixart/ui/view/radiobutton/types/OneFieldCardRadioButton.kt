/*
 * Single-line card option with an optional icon and chevron: attributes give the title, an icon
 * resource and chevron visibility, and updateViews tints the icon with the normal colour or hides
 * it when none was given. select and deselect restyle background, title colour and font, icon tint
 * and chevron tint between accent and normal theme colours and store the state in isChecked, which
 * setChecked can also set without touching the views.
 */
package com.oblelio.anixart.ui.view.radiobutton.types

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioButton
import com.oblelio.anixart.utils.hideView
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.themeColor

class OneFieldCardRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : CustomRadioButton(R.layout.item_radio_button_one_field_card, context, attrs, R.styleable.CustomRadioButton) {

    private var titleTextView: TextView? = null
    private var iconImageView: ImageView? = null
    private var chevronImageView: ImageView? = null

    private var textText: String? = null
    /**
     * Stays null unless index 2 is present; null hides the icon view in updateViews and makes
     * select and deselect skip the icon. The ic_check fallback applies only when index 2 has a
     * value that is not a resource id.
     */
    private var iconSrc: Int? = null
    private var isChevronVisible: Boolean = false
    private var isChecked: Boolean = false

    override fun initViews() {
        titleTextView = findViewById(R.id.radio_button_two_fields_card_title)
        iconImageView = findViewById(R.id.radio_button_two_fields_card_icon)
        chevronImageView = findViewById(R.id.radio_button_two_fields_card_chevron)
    }

    override fun applyAttributes() {
        if (styledAttributes.hasValue(4)) {
            textText = styledAttributes.getString(4)
        }

        if (styledAttributes.hasValue(2)) {
            iconSrc = styledAttributes.getResourceId(2, R.drawable.ic_check)
        }

        if (styledAttributes.hasValue(0)) {
            // When index 0 is absent the chevron keeps the false default.
            isChevronVisible = styledAttributes.getBoolean(0, false)
        }
    }

    override fun updateViews() {
        titleTextView?.text = textText

        iconSrc?.let {
            // The tinted drawable is applied as the icon view's background, not its image source,
            // here and in both selection states.
            val drawable = AppCompatResources.getDrawable(context, it)!!
            DrawableCompat.setTint(drawable, themeColor(R.attr.iconTintColor))
            iconImageView?.background = drawable
        } ?: run {
            iconImageView?.hideView()
        }

        chevronImageView?.setVisible(isChevronVisible, false)
    }

    override fun select() {
        alpha = 1f
        background = ContextCompat.getDrawable(
            context,
            R.drawable.bg_custom_radio_button_one_field_card_selected_state
        )

        // The accent colour used here also tints the icon and chevron below, so all three change
        // together.
        titleTextView?.setTextColor(themeColor(R.attr.iconAccentTintColor))
        titleTextView?.typeface =
            ResourcesCompat.getFont(context, R.font.roboto_medium)

        iconSrc?.let {
            val drawable = AppCompatResources.getDrawable(context, it)!!
            DrawableCompat.setTint(drawable, themeColor(R.attr.iconAccentTintColor))
            iconImageView?.background = drawable
        }

        // The chevron is tinted whatever isChevronVisible holds.
        chevronImageView!!.imageTintList =
            ColorStateList.valueOf(themeColor(R.attr.iconAccentTintColor))
        isChecked = true
    }

    override fun deselect() {
        alpha = 1f
        background = ContextCompat.getDrawable(
            context,
            R.drawable.bg_custom_radio_button_one_field_card_unselected_state
        )

        titleTextView?.setTextColor(themeColor(R.attr.primaryTextColor))
        // Typeface.DEFAULT replaces the medium font set by select instead of whatever font the
        // layout gave the title.
        titleTextView?.typeface = Typeface.DEFAULT

        iconSrc?.let {
            val drawable = AppCompatResources.getDrawable(context, it)!!
            DrawableCompat.setTint(drawable, themeColor(R.attr.iconTintColor))
            iconImageView?.background = drawable
        }

        chevronImageView!!.imageTintList = ColorStateList.valueOf(themeColor(R.attr.iconTintColor))
        isChecked = false
    }

    /**
     * Stores the flag only; the views keep their current look until select or deselect runs.
     */
    fun setChecked(checked: Boolean) {
        isChecked = checked
    }
}
