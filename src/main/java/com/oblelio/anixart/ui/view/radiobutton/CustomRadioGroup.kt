/*
 * Keeps one selected button among the CustomRadioButtons found anywhere below this layout, walking
 * nested groups each time it is asked. After inflation, each button found then gets a click
 * handler that updates selection across the group and then calls the listener. Only buttons
 * present at inflation are wired to clicks, while select and reset reach every button present at
 * the time of the call.
 */
package com.oblelio.anixart.ui.view.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Holds CustomRadioButtons, at any depth, of which one at a time is selected: a tap selects that
 * button, clears the others and tells the listener.
 */
class CustomRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnRadioButtonListener {
        fun onClick(view: View)
    }

    /**
     * Set only through setOnRadioClickListener; while null, taps still change selection but notify
     * no one.
     */
    var listener: OnRadioButtonListener? = null
        private set

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        buttons(this).forEach { button ->
            button.setOnClickListener {
                // Selection changes before the listener runs, so the listener already sees the new
                // state.
                setSelectedButtonToSelectedState(button)
                listener?.onClick(button)
            }
        }
    }

    fun setOnRadioClickListener(listener: OnRadioButtonListener?) {
        this.listener = listener
    }

    fun setSelectedButtonToSelectedState(selected: CustomRadioButton) {
        // The match is by identity, so a button from outside this group leaves every button here
        // deselected.
        buttons(this).forEach { if (it === selected) it.select() else it.deselect() }
    }

    fun resetSelection() {
        buttons(this).forEach { it.deselect() }
    }

    /**
     * Depth-first, in child order; a matched button's own children are not searched.
     */
    private fun buttons(group: ViewGroup): List<CustomRadioButton> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is CustomRadioButton -> listOf(child)
            is ViewGroup -> buttons(child)
            else -> emptyList()
        }
    }
}
