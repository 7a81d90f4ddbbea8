/*
 * Adapts one of seven invoke functions to the RxJava Consumer interface. The function is chosen
 * once from kind at construction, and each value passed to accept is forwarded unchanged to that
 * function.
 */
package com.oblelio.anixart.presentation.main.articles

import io.reactivex.functions.Consumer

class ArticleActionConsumer(
    val kind: Int,
) : Consumer<Any?> {
    /**
     * Kinds 0 to 6 each map to their own function; any other kind, negative ones included, falls
     * back to the same function as kind 0.
     */
    private val action: (Any?) -> Unit =
        when (kind) {
            0 -> ArticlePresenterOnProcessComment2::invoke
            1 -> ArticlePresenterOnDeleteArticle4::invoke
            2 -> ArticlePresenterOnEditComment2::invoke
            3 -> ArticlePresenterOnDeleteComment4::invoke
            4 -> ArticlePresenterOnVoteComment2::invoke
            5 -> ArticlePresenterOnAddComment4::invoke
            6 -> ArticlePresenterOnVoteArticle2::invoke
            else -> ArticlePresenterOnProcessComment2::invoke
        }

    override fun accept(`object`: Any?) {
        when (kind) {
            0 -> action(`object`)
            1 -> action(`object`)
            2 -> action(`object`)
            3 -> action(`object`)
            4 -> action(`object`)
            5 -> action(`object`)
            6 -> action(`object`)
            else -> action(`object`)
        }
    }
}
