/*
 * Adapts a Handler to Executor: each execute posts the runnable to the handler's Looper, so it
 * runs later on that thread.
 */
package app.audio;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Executor that posts runnables to a Handler. */
public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }

}
