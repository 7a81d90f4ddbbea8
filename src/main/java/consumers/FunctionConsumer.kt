/*
 * Adapts a Kotlin lambda into an RxJava Consumer that passes each value to onNext.
 */
package consumers

import io.reactivex.functions.Consumer

class FunctionConsumer<T : Any>(
    val onNext: (T) -> Unit,
    val index: Int
) : Consumer<T> {
    override fun accept(value: T) = onNext(value)
}
