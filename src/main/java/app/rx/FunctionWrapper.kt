/*
 * Adapts one Kotlin single-argument function to RxJava's Consumer and Function interfaces, so one
 * lambda can act as a subscriber callback, as a mapper returning an ObservableSource, or as a
 * Boolean predicate through invoke. The kind number selects a when branch, but every branch of
 * apply and accept makes the same call, so the outcome does not depend on kind.
 */
package app.rx

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

class FunctionWrapper(@JvmField val function: Function1<Any?, Any?>, @JvmField val kind: Int) : Consumer<Any?>, Function<Any, Any?> {

    /**
     * Invokes the wrapped function and returns its result as a Boolean.
     */
    fun invoke(get: Any): Boolean = function.invoke(get) as Boolean

    // Maps the value to an ObservableSource through the wrapped function.
    override fun apply(get: Any): Any? = when (kind) {
        // A result that is neither null nor an ObservableSource throws ClassCastException here,
        // for kind 20 and all other kinds alike.
        20 -> function.invoke(get) as ObservableSource<*>?
        else -> function.invoke(get) as ObservableSource<*>?
    }

    // Every kind forwards the value to the wrapped function.
    override fun accept(get: Any?) {
        when (kind) {
            0 -> function.invoke(get)
            1 -> function.invoke(get)
            2 -> function.invoke(get)
            3 -> function.invoke(get)
            4 -> function.invoke(get)
            5 -> function.invoke(get)
            6 -> function.invoke(get)
            7 -> function.invoke(get)
            8 -> function.invoke(get)
            9 -> function.invoke(get)
            10 -> function.invoke(get)
            11 -> function.invoke(get)
            12 -> function.invoke(get)
            13 -> function.invoke(get)
            14 -> function.invoke(get)
            15 -> function.invoke(get)
            16 -> function.invoke(get)
            17 -> function.invoke(get)
            18 -> function.invoke(get)
            19 -> function.invoke(get)
            22 -> function.invoke(get)
            23 -> function.invoke(get)
            24 -> function.invoke(get)
            26 -> function.invoke(get)
            27 -> function.invoke(get)
            28 -> function.invoke(get)
            else -> function.invoke(get)
        }
    }
}
