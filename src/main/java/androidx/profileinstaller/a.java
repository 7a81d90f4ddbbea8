/*
 * Schedules a profile install task on the main thread: run picks a Handler bound to the main
 * looper, through the API 28 helper on newer releases, and posts a ProfileInstallTask built from
 * the stored context with a delay.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.profile.ProfileInstallTask;

import java.util.Random;

public final class a implements Runnable
{
    public final ProfileInstallerInitializer b;
    public final Context c;
    
    public a(ProfileInstallerInitializer initializer, Context context) {
        this.b = initializer;
        this.c = context;
    }
    
    @Override
    public final void run() {
        // Throws NullPointerException here if no initializer was given.
        this.b.getClass();
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = ProfileInstallerInitializer.Handler28Impl.a(Looper.getMainLooper());
        }
        else {
            handler = new Handler(Looper.getMainLooper());
        }
        // Runs the install on the main looper after a random delay of 5 to 6 seconds.
        handler.postDelayed(new ProfileInstallTask(this.c, 0), 5000 + new Random().nextInt(Math.max(1000, 1)));
    }
}
