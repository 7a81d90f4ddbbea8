/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so it can be passed wherever a
 * Consumer is expected. Each accepted item is handed straight to the wrapped function.
 */
package app.main.action

import io.reactivex.functions.Consumer

/**
 * The type code only picks a branch of accept. Every branch makes the same call, so two instances
 * wrapping the same function behave alike whatever their type.
 */
class Function1Consumer(val `function`: Function1<Any, Any?>, val type: Int) : Consumer<Any> {

    /**
     * The function's result, which may be null, is dropped because Consumer.accept returns
     * nothing. Any exception the function throws passes out of accept to the caller.
     */
    override fun accept(o: Any) {
        // Worked example: type 5 runs its own branch and type 99 or -1 falls to else, and in both
        // cases the function is called once with o.
        when (type) {
            0 -> {

                `function`.invoke(o)
            }
            1 -> {

                `function`.invoke(o)
            }
            2 -> {

                `function`.invoke(o)
            }
            3 -> {

                `function`.invoke(o)
            }
            4 -> {

                `function`.invoke(o)
            }
            5 -> {

                `function`.invoke(o)
            }
            6 -> {

                `function`.invoke(o)
            }
            7 -> {

                `function`.invoke(o)
            }
            8 -> {

                `function`.invoke(o)
            }
            9 -> {

                `function`.invoke(o)
            }
            10 -> {

                `function`.invoke(o)
            }
            11 -> {

                `function`.invoke(o)
            }
            12 -> {

                `function`.invoke(o)
            }
            13 -> {

                `function`.invoke(o)
            }
            14 -> {

                `function`.invoke(o)
            }
            15 -> {

                `function`.invoke(o)
            }
            16 -> {

                `function`.invoke(o)
            }
            17 -> {

                `function`.invoke(o)
            }
            18 -> {

                `function`.invoke(o)
            }
            19 -> {

                `function`.invoke(o)
            }
            20 -> {

                `function`.invoke(o)
            }
            21 -> {

                `function`.invoke(o)
            }
            22 -> {

                `function`.invoke(o)
            }
            23 -> {

                `function`.invoke(o)
            }
            24 -> {

                `function`.invoke(o)
            }
            25 -> {

                `function`.invoke(o)
            }
            26 -> {

                `function`.invoke(o)
            }
            27 -> {

                `function`.invoke(o)
            }
            28 -> {

                `function`.invoke(o)
            }
            else -> {

                `function`.invoke(o)
            }
        }
    }
}
