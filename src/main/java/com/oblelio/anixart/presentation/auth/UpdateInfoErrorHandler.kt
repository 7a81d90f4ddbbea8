/*
 * Error callback that only prints the stack trace of a failure.
 */
package com.oblelio.anixart.presentation.auth

object UpdateInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
