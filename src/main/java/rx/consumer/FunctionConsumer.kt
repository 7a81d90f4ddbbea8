/*
 * Wraps a Kotlin (T) -> Unit so it can be passed where RxJava expects a Consumer, calling it once
 * with each value that accept receives.
 */
package rx.consumer

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer; every kind forwards the value unchanged
class FunctionConsumer<T>(val function: (T) -> Unit, val kind: Int) : Consumer<T> {
    /**
     * Any exception that function throws leaves accept unchanged, as Consumer.accept allows.
     */
    override fun accept(t: T) {
        // The 29 numbered branches (0 to 28) and else all make the same call, so kind 7 and kind
        // -1 both just invoke function(t).
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            17 -> function(t)
            18 -> function(t)
            19 -> function(t)
            20 -> function(t)
            21 -> function(t)
            22 -> function(t)
            23 -> function(t)
            24 -> function(t)
            25 -> function(t)
            26 -> function(t)
            27 -> function(t)
            28 -> function(t)
            else -> function(t)
        }
    }
}
