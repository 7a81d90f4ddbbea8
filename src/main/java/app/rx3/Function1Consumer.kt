/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept hands each emitted value to function and
 * drops whatever it returns.
 */
package app.rx3

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

/**
 * {@link Consumer} that delegates to a single-argument {@link Function1} captured lambda.
 */
class Function1Consumer(val function: Function1<Any?, *>, val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Every kind, whether listed or falling to else, takes the same path, so kind has no
        // effect on the outcome. An exception thrown by function propagates out of accept to its
        // caller.
        when (kind) {
            // A null t is passed through unchanged, since function accepts Any?.
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            7 -> function.invoke(t)
            8 -> function.invoke(t)
            9 -> function.invoke(t)
            10 -> function.invoke(t)
            11 -> function.invoke(t)
            12 -> function.invoke(t)
            13 -> function.invoke(t)
            14 -> function.invoke(t)
            15 -> function.invoke(t)
            16 -> function.invoke(t)
            17 -> function.invoke(t)
            18 -> function.invoke(t)
            19 -> function.invoke(t)
            20 -> function.invoke(t)
            21 -> function.invoke(t)
            22 -> function.invoke(t)
            23 -> function.invoke(t)
            24 -> function.invoke(t)
            25 -> function.invoke(t)
            26 -> function.invoke(t)
            27 -> function.invoke(t)
            28 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
