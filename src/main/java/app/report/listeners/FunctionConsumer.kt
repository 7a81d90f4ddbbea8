package app.report.listeners

import io.reactivex.functions.Consumer

// Forwards every emitted value to the wrapped function, whatever the index
class FunctionConsumer(val handler: (Any?) -> Unit, val i: Int) : Consumer<Any?> {
    /**
     * Null emissions reach the handler as null rather than being filtered out.
     */
    override fun accept(t: Any?) {
        when (i) {
            in 0..28 -> handler(t)
            else -> handler(t)
        }
    }
}
