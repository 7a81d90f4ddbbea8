@file:JvmName("ViewExtensions")

package com.oblelio.anixart.utils

import android.view.View
import android.widget.TextView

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

// The visibility helpers below are the same show/hide under the names the callers use. A leading
// Int is the flag word the callers carry along and is not read. keep = true keeps the place
// (INVISIBLE) instead of GONE.
@JvmName("hideViewExt")
fun View.hideView() = hide()

@JvmName("showViewExt")
fun View.showView() = show()

fun View.setGone() = hide()

fun View.visibleIf(cond: Boolean, keep: Boolean = false) = setVisible(cond, !keep)

@JvmName("visibleIfView")
fun visibleIf(v: View, cond: Boolean, keep: Boolean = false) = v.visibleIf(cond, keep)

fun visibleIfWithGravity(v: View, gravity: Int, cond: Boolean) = v.visibleIf(cond)

fun View.setVisibleIf(cond: Boolean, keep: Boolean = false) = visibleIf(cond, keep)

fun setVisibleIf(v: View, cond: Boolean) = v.visibleIf(cond)

fun View.setVisibleOrGone(cond: Boolean, keep: Boolean = false) = visibleIf(cond, keep)

fun View.setVisibleWith(cond: Boolean, keep: Boolean = false) = visibleIf(cond, keep)

fun View.setViewVisible(cond: Boolean) = visibleIf(cond)

fun View.showIf(cond: Boolean) = visibleIf(cond)

fun View.setVisibleWithCode(flags: Int, cond: Boolean) = visibleIf(cond)

fun View.setStateFlag(flags: Int, cond: Boolean) = visibleIf(cond)

fun View.setMargin(flags: Int, cond: Boolean) = visibleIf(cond)

fun View.setMaxLines(flags: Int, cond: Boolean) = visibleIf(cond)

fun View.setExtraSpacing(flags: Int, cond: Boolean) = visibleIf(cond)

fun setAnchored(v: View, flags: Int, cond: Boolean) = v.visibleIf(cond)

fun setVerified(v: View, cond: Boolean, keep: Boolean) = v.visibleIf(cond, keep)

fun View.setVerifiedVisible(cond: Boolean, keep: Boolean = false) = visibleIf(cond, keep)

// These take the condition under which the view goes away.
fun View.hideIf(flags: Int, hidden: Boolean) = visibleIf(!hidden)

fun View.applyVisibility(flags: Int, hidden: Boolean) = visibleIf(!hidden)

fun View.setViewVisibility(flags: Int, hidden: Boolean) = visibleIf(!hidden)

fun View.setStateStyle(flags: Int, hidden: Boolean) = visibleIf(!hidden)

fun View.applyStyleIf(flags: Int, hidden: Boolean) = visibleIf(!hidden)

fun TextView.setTextOrHide(text: CharSequence?) {
    setText(text)
    visibleIf(!text.isNullOrEmpty())
}

/** Fades the view in or out; a view already in the asked state is left alone, save that a running fade-out is turned back when it is shown. */
fun View.setVisibleAnimated(isVisible: Boolean) {
    if (isVisible == (visibility == View.VISIBLE)) {
        if (isVisible) {
            animate().cancel()
            animate().alpha(1f).setDuration(ANIMATION_DURATION).setListener(null)
        }
        return
    }
    animate().cancel()
    if (isVisible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(ANIMATION_DURATION).setListener(null)
    } else {
        animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }
    }
}

private const val ANIMATION_DURATION = 200L

// Click helpers under the names the callers use.
fun View.setClickListener(action: (View) -> Unit) = onClick(action)

fun View.setClickAction(action: (View) -> Unit) = onClick(action)

fun View.setClickHandler(action: (View) -> Unit) = onClick(action)

fun View.setClick(action: (View) -> Unit) = onClick(action)

fun View.setListener(action: (View) -> Unit) = onClick(action)

fun setOnClickAction(v: View, action: (View) -> Unit) = v.onClick(action)

/** Taps closer together than CustomClickListener's pause are dropped. */
fun View.setDebouncedOnClickListener(action: (View) -> Unit) = setOnClickListener(SetCustomOnClickListener(action))

fun View.setOnDebouncedClickListener(action: (View) -> Unit) = setDebouncedOnClickListener(action)

fun View.setOnDebounceClickListener(action: (View) -> Unit) = setDebouncedOnClickListener(action)


/** Marks the view checked through its activated state, which its background's selector draws. */
fun View.setChecked(checked: Boolean, animate: Boolean = false) {
    isActivated = checked
}
