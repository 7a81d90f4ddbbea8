/*
 * Prints the stack trace of the Throwable it receives; any other argument, null included, fails
 * the cast.
 */
package com.oblelio.anixart.presentation.main

internal object MainPresenterOnAddFavorite2 : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val throwable = it as Throwable
        throwable.printStackTrace()
    }
}
