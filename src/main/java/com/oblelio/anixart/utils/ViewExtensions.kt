@file:JvmName("ViewExtensions")

package com.oblelio.anixart.utils

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * A hidden view is GONE unless gone is false, then it keeps its place as INVISIBLE.
 */
fun View.setVisible(isVisible: Boolean = true, gone: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
}

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

// The same helpers called with the view as argument; JvmName keeps the JVM signatures apart.
@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("setVisibleView")
fun setVisible(view: View, isVisible: Boolean = true, gone: Boolean = true) = view.setVisible(isVisible, gone)
