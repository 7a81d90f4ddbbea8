/*
 * Lets a view pool build views on demand: each instance binds one owner to one creation method by
 * kind, and every createView call returns what that method returns.
 */
package app.viewpool;

import android.view.View;

import com.yandex.div.core.view2.DivViewCreator;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.viewpool.ViewFactory;

public final class ViewCreatorFactory implements ViewFactory {
    /**
     * 0 to 16 select a static DivViewCreator method taking the owner; any other value, such as 17
     * or -1, selects DivTabsBinder.d.
     */
    public final int kind;

    /**
     * Must be a DivViewCreator for kinds 0 to 16 and a DivTabsBinder otherwise, or createView
     * throws ClassCastException.
     */
    public final Object owner;

    public ViewCreatorFactory(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public View createView() {
        switch (kind) {
            case 0: return DivViewCreator.k((DivViewCreator) owner);
            case 1: return DivViewCreator.i((DivViewCreator) owner);
            case 2: return DivViewCreator.m((DivViewCreator) owner);
            case 3: return DivViewCreator.b((DivViewCreator) owner);
            case 4: return DivViewCreator.d((DivViewCreator) owner);
            // Method letters do not follow kind order: kind 5 calls a, while kind 3 calls b.
            case 5: return DivViewCreator.a((DivViewCreator) owner);
            case 6: return DivViewCreator.q((DivViewCreator) owner);
            case 7: return DivViewCreator.f((DivViewCreator) owner);
            case 8: return DivViewCreator.o((DivViewCreator) owner);
            case 9: return DivViewCreator.h((DivViewCreator) owner);
            case 10: return DivViewCreator.c((DivViewCreator) owner);
            case 11: return DivViewCreator.p((DivViewCreator) owner);
            case 12: return DivViewCreator.l((DivViewCreator) owner);
            case 13: return DivViewCreator.e((DivViewCreator) owner);
            case 14: return DivViewCreator.n((DivViewCreator) owner);
            case 15: return DivViewCreator.g((DivViewCreator) owner);
            case 16: return DivViewCreator.j((DivViewCreator) owner);
            default: return DivTabsBinder.d((DivTabsBinder) owner);
        }
    }
}
