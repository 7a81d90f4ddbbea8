/*
 * Casts the value to Throwable and prints its stack trace; nothing else changes.
 */
package com.oblelio.anixart.presentation.main

internal object MainPresenterOnFirebase2 : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val throwable = it as Throwable
        throwable.printStackTrace()
    }
}
