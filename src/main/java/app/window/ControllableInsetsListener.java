/*
 * Each time the controller reports a change, stores in a shared AtomicBoolean whether bit 0x8 is
 * set in the controllable-types mask.
 */
package app.window;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ControllableInsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean lightStatusBars;

    public ControllableInsetsListener(final AtomicBoolean lightStatusBars) {
        this.lightStatusBars = lightStatusBars;
    }

    @Override
    public final void onControllableInsetsChanged(final WindowInsetsController windowInsetsController, final int n) {
        // Other bits are ignored: a mask of 9 stores true, and a mask of 1 stores false.
        this.lightStatusBars.set((n & 0x8) != 0x0);
    }
}
