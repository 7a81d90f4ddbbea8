package com.oblelio.anixart.ui.view

import android.content.Context
import android.util.AttributeSet

/** A drop-down field that lists all its choices even before anything is typed. */
class AppCompatAutoCompleteTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatAutoCompleteTextView(context, attrs) {
    override fun enoughToFilter(): Boolean = true
}
