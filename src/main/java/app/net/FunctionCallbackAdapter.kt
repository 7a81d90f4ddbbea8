package app.net

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer

/**
 * Generic adapter that wraps a function callback as both RxJava2 [Consumer]
 * and Google Play services [OnSuccessListener].
 */
class FunctionCallbackAdapter(private val function: Function1<Any?, Unit>, private val action: Int) : Consumer<Any?>, OnSuccessListener<Any?> {
    /**
     * action is ignored: both interfaces forward the value unchanged to function.
     */
    override fun accept(value: Any?) = when (action) { else -> function.invoke(value) }
    override fun onSuccess(result: Any?) = when (action) { else -> function.invoke(result) }

}
