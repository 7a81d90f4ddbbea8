/*
 * Prints the stack trace of an error thrown by a vote request, and does nothing else.
 */
package com.oblelio.anixart.presentation.main.search.article

internal object OnVoteArticleErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
