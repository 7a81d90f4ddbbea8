/*
 * Adapts a Kotlin function to an RxJava Consumer: each accepted value is passed to handler and the
 * result is discarded.
 */
package com.oblelio.anixart.presentation.main.feed

import io.reactivex.functions.Consumer

class Function1Consumer : Consumer<Any?> {
    @JvmField
    val handler: (Any?) -> Any? = `FeedTabPresenter$onVoteArticle$2`.INSTANCE

    override fun accept(value: Any?) {
        handler(value)
    }
}
