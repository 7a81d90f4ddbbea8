/*
 * Delivers a call's outcome to a Callback when run: kind 0 reports the Response in e, and any
 * other kind reports e as a Throwable failure; both pass the wrapper's call c.b, not its delegate.
 */
package retrofit2;

import java.io.IOException;

public final class a implements Runnable {
    public final int b;

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 c;

    public final Callback d;
    public final Object e;

    public a(
            DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper,
            Callback callback,
            Object value,
            int kind) {
        this.b = kind;

        this.c = wrapper;
        this.d = callback;
        this.e = value;
    }

    @Override
    public void run() {
        switch (this.b) {
            case 0: {
                DefaultCallAdapterFactory.ExecutorCallbackCall call = c.b;
                // Cancellation is checked when this runs, so a call cancelled after its response
                // arrived still reports an IOException failure.
                if (call.delegate.isCanceled()) {
                    d.onFailure(call, new IOException("Canceled"));
                } else {
                    d.onResponse(call, (Response) e);
                }
            } return;
            default: {
                DefaultCallAdapterFactory.ExecutorCallbackCall call = c.b;
                d.onFailure(call, (Throwable) e);
            } return;
        }
    }
}
