/*
 * Option with a title and a description beneath it, read from attribute indexes 4 and 1; select
 * and deselect restore full opacity and swap the whole view's background between the selected and
 * unselected drawables.
 */
package com.oblelio.anixart.ui.view.radiobutton.types

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioButton

class TwoFieldsRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : CustomRadioButton(R.layout.item_radio_button_two_fields, context, attrs, R.styleable.CustomRadioButton) {

    private var titleTextView: TextView? = null
    private var descriptionTextView: TextView? = null

    private var titleText: String? = null
    /**
     * Stays null when index 1 is absent, so the description view then shows no text.
     */
    private var descriptionText: String? = null

    override fun initViews() {
        titleTextView = findViewById(R.id.radio_button_two_fields_title)
        descriptionTextView = findViewById(R.id.radio_button_two_fields_description)
    }

    override fun applyAttributes() {
        if (styledAttributes.hasValue(4)) {
            titleText = styledAttributes.getString(4)
        }

        if (styledAttributes.hasValue(1)) {
            descriptionText = styledAttributes.getString(1)
        }
    }

    override fun updateViews() {
        titleTextView?.text = titleText
        descriptionTextView?.text = descriptionText
    }

    override fun select() {
        alpha = 1f
        // Passing a null theme to Resources.getDrawable loads the drawable without resolving theme
        // attributes, unlike the ContextCompat.getDrawable calls in the other card options.
        background =
            resources.getDrawable(
                R.drawable.bg_custom_radio_buttons_selected_state,
                null
            )
    }

    override fun deselect() {
        alpha = 1f
        background =
            resources.getDrawable(
                R.drawable.bg_custom_radio_buttons_unselected_state,
                null
            )
    }
}
