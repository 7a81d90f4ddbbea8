/*
 * A contract for scrolling to the top, reporting the outcome as a Boolean.
 */
package com.oblelio.anixart.ui

interface ScrollableToTop {
    fun scrollToTop(): Boolean
}
