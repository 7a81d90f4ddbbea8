/*
 * Error callback for sign-out; it casts the argument to Throwable and prints its stack trace.
 */
package com.oblelio.anixart.presentation.main

internal object SignOutError : (Any) -> Unit {
    override fun invoke(p1: Any) = (p1 as Throwable).printStackTrace()
}
