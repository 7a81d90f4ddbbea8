/*
 * Prints the stack trace of the Throwable it receives; a null or non-Throwable argument fails the
 * cast.
 */
package com.oblelio.anixart.presentation.main

internal object MainPresenterOnAddFavoriteCollection2 : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val throwable = it as Throwable
        throwable.printStackTrace()
    }
}
