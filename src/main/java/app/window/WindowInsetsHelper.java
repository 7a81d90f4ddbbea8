/*
 * Static wrappers over Window and WindowInsetsController that turn off decor fitting, set or clear
 * light status-bar and navigation-bar appearance, and make system bars transiently revealable by
 * swipe.
 */
package app.window;

import android.view.Window;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {

    public static void disableFitSystemWindows(Window window) {
        // With false, content lays out behind the system bars and insets must be applied by the
        // app.
        window.setDecorFitsSystemWindows(false);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController controller) {
        // setSystemBarsAppearance takes an appearance and a mask. Only bits in the mask change,
        // each taking its value from the appearance, so 0 with both flags in the mask clears both
        // and leaves other bits alone.
        controller.setSystemBarsAppearance(0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        // Appearance equals mask, so the flag is set. The clear variants below pass 0 with the
        // same mask.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }

    public static void setSystemBarsBehaviorTransient(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        );
    }
}
