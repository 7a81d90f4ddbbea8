/*
 * Lifecycle observer that passes its MenuProvider to the MenuHostHelper's c method once the
 * observed owner reaches ON_DESTROY.
 */
package app.window;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MenuDestroyObserver implements LifecycleEventObserver {
    public final MenuHostHelper menuHost;
    public final MenuProvider provider;

    public MenuDestroyObserver(final MenuHostHelper menuHost, final MenuProvider provider) {
        this.menuHost = menuHost;
        this.provider = provider;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        // Every other event, such as ON_STOP or ON_PAUSE, is ignored, so c runs only at
        // destruction.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.menuHost.c(this.provider);
        }
    }
}
