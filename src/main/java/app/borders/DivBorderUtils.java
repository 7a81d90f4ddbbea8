/*
 * Forwards size changes and release requests from a DivBorderSupports view to its border drawer,
 * doing nothing when getDivBorderDrawer returns null.
 */
package app.borders;

import com.yandex.div.core.view2.divs.widgets.DivBorderDrawer;
import com.yandex.div.core.view2.divs.widgets.DivBorderSupports;

import subscription.SubscriptionHelper;

public abstract class DivBorderUtils {
    /**
     * w and h are handed to the drawer unchanged, with no clamping for zero or negative sizes.
     */
    public static void notifyBoundsChanged(DivBorderSupports divBorderSupports, int w, int h) {
        DivBorderDrawer drawer = divBorderSupports.getDivBorderDrawer();
        if (drawer != null) {
            drawer.onBoundsChanged(w, h);
        }
    }

    public static void releaseBorderDrawer(DivBorderSupports divBorderSupports) {
        DivBorderDrawer drawer = divBorderSupports.getDivBorderDrawer();
        if (drawer != null) {
            SubscriptionHelper.closeAllSubscriptions(drawer);
        }
    }
}
