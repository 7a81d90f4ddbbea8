/*
 * Success callback for sign-out that ignores its argument and does nothing.
 */
package com.oblelio.anixart.presentation.main

internal object SignOutHandler : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // no-op
    }
}
