/*
 * Adapts a Kotlin function to an RxJava Consumer: each value given to accept is passed to handler,
 * and its result is dropped.
 */
package com.oblelio.anixart.presentation.main.search.article

import io.reactivex.functions.Consumer

class ArticleVoteConsumer : Consumer<Any?> {
    @JvmField
    val handler: (Any?) -> Any? = ArticleSearchPresenterOnVoteArticle2

    override fun accept(vote: Any?) {
        handler.invoke(vote)
    }
}
