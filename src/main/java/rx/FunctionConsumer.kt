/*
 * Adapts a Kotlin single-argument function to an RxJava Consumer, so it can be passed to APIs that
 * take a Consumer. accept hands its argument through unchanged, null included, and returns
 * nothing.
 */
package rx

import io.reactivex.functions.Consumer

// Every kind forwards the value to the wrapped function.
class FunctionConsumer(val function: Function1<Any?, Unit>, val kind: Int) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        // kind only selects a branch, and because the else arm also calls the function, values
        // outside 0 to 28 behave exactly like the listed ones.
        when (kind) {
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
