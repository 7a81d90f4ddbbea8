/*
 * An RxJava Consumer whose accept forwards each item, including null, to the handler lambda.
 */
package com.oblelio.anixart.presentation.main.channels

import io.reactivex.functions.Consumer

class VoteArticleConsumer : Consumer<Any> {
    val handler: (Any?) -> Unit = { article -> }

    override fun accept(article: Any?) {
        handler(article)
    }
}
