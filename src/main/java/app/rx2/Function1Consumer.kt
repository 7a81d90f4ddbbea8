/*
 * Wraps a Kotlin Function1 as an RxJava Consumer. Every kind value passes the item to function and
 * drops its return value.
 */
package app.rx2

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

class Function1Consumer(private val function: Function1<Any?, Any?>, private val kind: Int) : Consumer<Any?> {

    override fun accept(obj: Any?) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> function.invoke(obj)
            else -> function.invoke(obj)
        }
    }
}
