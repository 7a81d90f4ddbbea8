/*
 * Static helpers that manage the Disposable list held by an ExpressionSubscriber. Adding skips
 * Disposable.NULL, compared by identity. Clearing closes each entry before emptying the list, and
 * closing all defers to the subscriber's own closeAllSubscription.
 */
package subscription

import com.yandex.div.core.Disposable
import com.yandex.div.internal.core.ExpressionSubscriber

object SubscriptionHelper {
    @JvmStatic
    fun addSubscription(expressionSubscriber: ExpressionSubscriber, disposable: Disposable) {
        if (disposable !== Disposable.NULL) {
            expressionSubscriber.subscriptions.add(disposable)
        }
    }

    @JvmStatic
    fun clearSubscriptions(expressionSubscriber: ExpressionSubscriber) {
        expressionSubscriber.subscriptions.forEach { obj: Disposable -> obj.close() }
        expressionSubscriber.subscriptions.clear()
    }

    @JvmStatic
    fun closeAllSubscriptions(expressionSubscriber: ExpressionSubscriber) {
        expressionSubscriber.closeAllSubscription()
    }
}
