/*
 * Lifecycle observer that keeps a MenuProvider in the host's copy-on-write list b only while the
 * owner is at or above minState. On the event entering minState it adds the provider and runs the
 * host's runnable a. On ON_DESTROY it calls the host's c. On the event leaving minState it removes
 * the provider and runs a again.
 */
package app.window;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuLifecycleObserver implements LifecycleEventObserver {
    public final MenuHostHelper menuHost;
    public final Lifecycle.State minState;
    public final MenuProvider menuProvider;

    public MenuLifecycleObserver(final MenuHostHelper menuHost, final Lifecycle.State minState, final MenuProvider menuProvider) {
        this.menuHost = menuHost;
        this.minState = minState;
        this.menuProvider = menuProvider;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        final MenuHostHelper menuHost = this.menuHost;
        final Lifecycle.State minState = this.minState;
        // Event that moves the lifecycle up into minState (CREATED, STARTED, RESUMED by ordinal)
        final Lifecycle.Event upEvent;
        switch (minState.ordinal()) {
            case 2: {
                upEvent = Lifecycle.Event.ON_CREATE;
                break;
            }
            case 3: {
                upEvent = Lifecycle.Event.ON_START;
                break;
            }
            case 4: {
                upEvent = Lifecycle.Event.ON_RESUME;
                break;
            }
            default: {
                // For a minState of DESTROYED or INITIALIZED, upEvent stays null, which no
                // delivered event equals, so the provider is never added.
                upEvent = null;
                break;
            }
        }
        final MenuProvider menuProvider = this.menuProvider;
        final Runnable invalidateMenu = menuHost.a;
        final CopyOnWriteArrayList providers = menuHost.b;
        // Example: a minState of STARTED gives ON_START here and ON_STOP further down. The add
        // allows duplicates, so this relies on the down event removing the provider before the
        // next up event.
        if (event == upEvent) {
            providers.add(menuProvider);
            invalidateMenu.run();
            return;
        }
        // ON_DESTROY is checked before downEvent, so with a minState of CREATED the ON_DESTROY arm
        // below is never reached and destruction goes to c, not to the plain remove.
        if (event == Lifecycle.Event.ON_DESTROY) {
            menuHost.c(menuProvider);
            return;
        }
        // Event that moves the lifecycle down out of minState
        Lifecycle.Event downEvent = null;
        switch (minState.ordinal()) {
            case 2: {
                downEvent = Lifecycle.Event.ON_DESTROY;
                break;
            }
            case 3: {
                downEvent = Lifecycle.Event.ON_STOP;
                break;
            }
            case 4: {
                downEvent = Lifecycle.Event.ON_PAUSE;
                break;
            }
        }
        if (event == downEvent) {
            providers.remove(menuProvider);
            invalidateMenu.run();
        }
    }
}
