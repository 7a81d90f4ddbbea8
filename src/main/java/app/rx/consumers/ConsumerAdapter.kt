/*
 * Adapts a Kotlin function to an Rx Consumer by passing each emitted value, including null, to the
 * callback unchanged.
 */
package app.rx.consumers

import io.reactivex.functions.Consumer

class ConsumerAdapter(
    private val callback: (Any?) -> Unit,
    private val mode: Int
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        callback(value)
    }
}
