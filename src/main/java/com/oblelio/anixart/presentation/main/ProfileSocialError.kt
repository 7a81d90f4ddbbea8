/*
 * Error callback for profile social requests; it casts the argument to Throwable and prints its
 * stack trace.
 */
package com.oblelio.anixart.presentation.main

internal object ProfileSocialError : (Any) -> Unit {
    override fun invoke(p1: Any) = (p1 as Throwable).printStackTrace()
}
