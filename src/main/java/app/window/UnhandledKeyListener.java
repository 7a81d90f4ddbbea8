/*
 * Its only callback, onUnhandledKeyEvent, throws NullPointerException through throw null whenever
 * it is invoked.
 */
package app.window;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    @Override
    public final boolean onUnhandledKeyEvent(final View view, final KeyEvent keyEvent) {
        throw null;
    }
}
