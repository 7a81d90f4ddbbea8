/*
 * Card option whose body is a stub layout picked by attribute: init reads a title and a layout
 * resource, sets the title and inflates the stub; select shows a marker layout with a fade-in and
 * sets the selected card drawable, while deselect hides the marker and sets the unselected
 * drawable.
 */
package com.oblelio.anixart.ui.view.radiobutton.types

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioButton
import com.oblelio.anixart.utils.hideView
import com.oblelio.anixart.utils.showView

class CardRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : CustomRadioButton(R.layout.item_radio_button_card, context, attrs, R.styleable.CustomRadioButton) {

    private var titleTextView: TextView? = null
    private var layoutView: ViewStub? = null
    private var selectedRadioNotificationLayout: LinearLayout? = null
    private var viewRadioButton: View? = null

    private var textText: String? = null
    /**
     * Serves as both the starting value and the getResourceId fallback, so the stub always has a
     * layout to inflate.
     */
    private var layoutId: Int = R.layout.item_radio_notification_status_all

    override fun initViews() {
        titleTextView = findViewById(R.id.radio_button_two_fields_title)
        layoutView = findViewById(R.id.radio_button_layout)
        selectedRadioNotificationLayout = findViewById(R.id.radio_button_selected)
        viewRadioButton = findViewById(R.id.radio_button)
    }

    override fun applyAttributes() {
        if (styledAttributes.hasValue(4)) {
            textText = styledAttributes.getString(4)
        }

        if (styledAttributes.hasValue(1)) {
            styledAttributes.getString(1)
        }

        // getResourceId returns the fallback when index 3 is unset, so this read needs no hasValue
        // check.
        layoutId =
            styledAttributes.getResourceId(3, R.layout.item_radio_notification_status_all)
    }

    override fun updateViews() {
        titleTextView?.text = textText
        // A ViewStub replaces itself when inflated and cannot be inflated a second time, so
        // updateViews must run only once per instance, as the base init does.
        layoutView?.layoutResource = layoutId
        layoutView?.inflate()
    }

    override fun select() {
        // Alpha is reset to fully opaque in both states, so any dimming set from outside is undone
        // whenever selection changes.
        alpha = 1f
        selectedRadioNotificationLayout?.showView()
        selectedRadioNotificationLayout?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.fade_in
            )
        )
        viewRadioButton?.background = ContextCompat.getDrawable(
            context,
            R.drawable.bg_custom_radio_button_card_selected_state
        )
    }

    override fun deselect() {
        alpha = 1f
        // Unlike select, the marker is hidden at once with no fade-out animation.
        selectedRadioNotificationLayout?.hideView()
        viewRadioButton?.background = ContextCompat.getDrawable(
            context,
            R.drawable.bg_custom_radio_button_card_unselected_state
        )
    }
}
