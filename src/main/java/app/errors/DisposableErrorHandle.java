/*
 * Holds a target and a callback and, on close, hands both to a static method chosen by kind.
 */
package app.errors;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.core.view2.errors.ErrorModel;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DisposableErrorHandle implements Disposable, AutoCloseable {
    /**
     * 0 pairs an ErrorCollector with a Function2; any other value pairs an ErrorModel with a
     * Function1, and a mismatched pair fails with ClassCastException on close.
     */
    public final int kind;

    public final Object target;
    public final Function callback;

    public DisposableErrorHandle(Object target, Function callback, int kind) {
        this.kind = kind;

        this.target = target;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void close() {
        switch (kind) {
            case 0: {
                ErrorCollector.a((ErrorCollector) target, (Function2) callback);
            } return;
            default: {
                ErrorModel.a((ErrorModel) target, (Function1) callback);
            } return;
        }
    }
}
