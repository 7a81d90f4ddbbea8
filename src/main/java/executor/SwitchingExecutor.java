/*
 * Runs each submitted task according to the mode fixed at construction: 0 hands it to an executor
 * reached through ArchTaskExecutor, 1 passes it to DivKitHistogramsModule.a, and any other value
 * runs it at once on the calling thread.
 */
package executor;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.yandex.div.core.dagger.DivKitHistogramsModule;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor
{
    public final int mode;
    
    public SwitchingExecutor(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        final int mode = this.mode;
        if (mode == 0) {
            ArchTaskExecutor.a().a.b.execute(runnable);
        }
        else if (mode == 1) {
            DivKitHistogramsModule.a(runnable);
        }
        else {
            runnable.run();
        }
    }
}
