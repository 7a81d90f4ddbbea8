/*
 * Adapts a Kotlin function to an RxJava Consumer by forwarding each value.
 */
package app.callbacks.rx

import io.reactivex.functions.Consumer

class Function1Consumer(val function: (t: Any?) -> Unit, val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
