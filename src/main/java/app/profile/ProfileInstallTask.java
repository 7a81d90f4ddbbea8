/*
 * Runs profile installation off the calling thread: kind 0 schedules a copy of itself as kind 1 on
 * a fresh executor, and that copy calls ProfileInstaller.b with the context, a new
 * SwitchingExecutor and the callback in ProfileInstaller.a.
 */
package app.profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import executor.SwitchingExecutor;

public final class ProfileInstallTask implements Runnable {
    public final int kind;

    public final Context context;

    public ProfileInstallTask(final Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Runs this task again as kind 1 on a single background thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallTask(context, 1));
            } return;
            default: {
                SwitchingExecutor switchingExecutor = new SwitchingExecutor(2);
                ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.a;
                ProfileInstaller.b(context, switchingExecutor, diagnosticsCallback, false);
            } return;
        }
    }
}
