/*
 * Stops the system enforcing contrast behind a window's navigation bar.
 */
package app.window2;

import android.view.Window;

public abstract class WindowUtils {
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
