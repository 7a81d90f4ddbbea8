/*
 * A Disposable and AutoCloseable whose close runs one of three static calls, chosen by kind, on
 * the owner, key and callback captured at construction. The fields are loosely typed, so each
 * branch casts them, and a kind that does not match the stored objects fails with
 * ClassCastException only when close runs.
 */
package app.divexpr;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.expression.ExpressionResolverImpl;
import com.yandex.div.core.expression.variables.VariableController;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisposableAction implements Disposable, AutoCloseable {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Function callback;

    public DisposableAction(final Object owner, final Object key, final Function callback, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void close() {
        // Kind 0 expects an ExpressionResolverImpl owner, a String key and a Function0. Kind 1
        // expects a VariableController owner with a Function1. Any other kind expects a List
        // owner, with the VariableController in key.
        switch (this.kind) {
            case 0: {
                ExpressionResolverImpl.b((ExpressionResolverImpl)this.owner, (String)this.key, (Function0)this.callback);
                break;
            }
            case 1: {
                VariableController.a((VariableController)this.owner, (String)this.key, (Function1)this.callback);
                break;
            }
            default: {
                final List list = (List)this.owner;
                final VariableController variableController = (VariableController)this.key;
                final Function1 callback = (Function1)this.callback;
                VariableController.b(list, variableController, callback);
                break;
            }
        }
    }
}
