/*
 * Adapts a VariableController to the VariableProvider interface, answering each name lookup
 * through one of two ExpressionsRuntimeProvider calls chosen by kind.
 */
package app.divexpr;

import com.yandex.div.core.expression.ExpressionsRuntimeProvider;
import com.yandex.div.core.expression.variables.VariableController;
import com.yandex.div.evaluable.VariableProvider;

public final class ControllerVariableProvider implements VariableProvider {
    public final int kind;
    public final VariableController controller;

    public ControllerVariableProvider(final VariableController controller, final int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object get(final String s) {
        // Kind 0 uses b; every other kind, not just 1, uses a. Both get the controller and the
        // requested name.
        switch (this.kind) {
            case 0: {
                return ExpressionsRuntimeProvider.b(this.controller, s);
            }
            default: {
                return ExpressionsRuntimeProvider.a(this.controller, s);
            }
        }
    }
}
