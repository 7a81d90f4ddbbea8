/*
 * Static helpers for platform calls: the FORMAT-category default locale, marking an accessibility
 * node as important, and an executor shutdown that blocks until the executor terminates.
 */
package app.compat3;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CompatUtils {

    public static Locale defaultFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    public static void setImportantForAccessibility(AccessibilityNodeInfo nodeInfo) {
        nodeInfo.setImportantForAccessibility(true);
    }

    // Shuts the executor down and waits for it to terminate; the thread's
    // interrupt flag is restored if it was interrupted while waiting.
    public static void shutdownAndAwait(ExecutorService service) {
        // On SDK levels above 23 the shared common pool is returned from untouched, and a service
        // that has already terminated also returns at once.
        if (Build.VERSION.SDK_INT > 23 && service == ForkJoinPool.commonPool()) return;
        if (service.isTerminated()) return;
        service.shutdown();
        boolean completed = false;
        boolean interrupted = false;
        while (!completed) {
            try {
                completed = service.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt escalates to shutdownNow; later interrupts are absorbed
                // and the loop keeps waiting in one-day slices, so the method still returns only
                // after termination.
                if (!interrupted) {
                    service.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) Thread.currentThread().interrupt();
    }
}
