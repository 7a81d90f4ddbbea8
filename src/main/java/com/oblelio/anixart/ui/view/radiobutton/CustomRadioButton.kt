/*
 * Base for the radio-style option views: its constructor inflates the given layout into this
 * LinearLayout, reads the given styleable from the theme, then runs initViews, applyAttributes and
 * updateViews in that order; select and deselect switch each subclass's look.
 */
package com.oblelio.anixart.ui.view.radiobutton

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes

abstract class CustomRadioButton(
    @LayoutRes layoutId: Int,
    context: Context,
    private val attrs: AttributeSet,
    private val styleable: IntArray
) : LinearLayout(context, attrs) {

    lateinit var styledAttributes: TypedArray

    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        styledAttributes = context.theme.obtainStyledAttributes(attrs, styleable, 0, 0)

        initViews()
        applyAttributes()
        updateViews()
        // Recycled here, so styledAttributes may only be read inside the three hooks, never from
        // select or deselect.
        styledAttributes.recycle()
    }

    abstract fun initViews()

    abstract fun applyAttributes()

    abstract fun updateViews()

    abstract fun select()

    abstract fun deselect()
}
