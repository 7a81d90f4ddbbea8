/*
 * Option shown as a platform RadioButton beside a title taken from attribute index 4; select and
 * deselect only set the inner button's checked state, leaving this view's background and alpha as
 * they are.
 */
package com.oblelio.anixart.ui.view.radiobutton.types

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.TextView
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioButton

class OneFieldRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : CustomRadioButton(R.layout.item_radio_button_one_field, context, attrs, R.styleable.CustomRadioButton) {

    private var radioButton: RadioButton? = null
    private var titleTextView: TextView? = null

    /**
     * Stays null when index 4 is absent, so the title view then shows no text.
     */
    private var textText: String? = null

    override fun initViews() {
        radioButton = findViewById(R.id.radio_button_one_field_rb)
        titleTextView = findViewById(R.id.radio_button_one_field_title)
    }

    override fun applyAttributes() {
        if (styledAttributes.hasValue(4)) {
            textText = styledAttributes.getString(4)
        }
    }

    override fun updateViews() {
        titleTextView?.text = textText
    }

    override fun select() {
        radioButton?.isChecked = true
    }

    override fun deselect() {
        radioButton?.isChecked = false
    }
}
