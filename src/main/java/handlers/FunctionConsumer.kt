/*
 * Adapts a Kotlin lambda into an RxJava Consumer that also carries an index. Because every branch
 * of accept makes the same call, each value reaches onNext unchanged whatever the index is.
 */
package handlers

import io.reactivex.functions.Consumer

/**
 * T has no upper bound, so nullable element types are allowed here.
 */
class FunctionConsumer<T>(val onNext: (T) -> Unit, val index: Int) : Consumer<T> {
    override fun accept(value: T) {
        // Indices 0 to 28 and the else branch, which covers negatives and anything larger, all
        // forward the value the same way.
        when (index) {
            0 -> onNext(value)
            1 -> onNext(value)
            2 -> onNext(value)
            3 -> onNext(value)
            4 -> onNext(value)
            5 -> onNext(value)
            6 -> onNext(value)
            7 -> onNext(value)
            8 -> onNext(value)
            9 -> onNext(value)
            10 -> onNext(value)
            11 -> onNext(value)
            12 -> onNext(value)
            13 -> onNext(value)
            14 -> onNext(value)
            15 -> onNext(value)
            16 -> onNext(value)
            17 -> onNext(value)
            18 -> onNext(value)
            19 -> onNext(value)
            20 -> onNext(value)
            21 -> onNext(value)
            22 -> onNext(value)
            23 -> onNext(value)
            24 -> onNext(value)
            25 -> onNext(value)
            26 -> onNext(value)
            27 -> onNext(value)
            28 -> onNext(value)
            else -> onNext(value)
        }
    }
}
