/*
 * Implements OnReceiveContentViewBehavior by handing every payload back untouched, which under the
 * androidx contract leaves all of it for the view's default handling.
 */
package app.window;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class ReceiveContentBehavior implements OnReceiveContentViewBehavior {
    // Returns the payload unchanged
    @Override
    public final ContentInfoCompat onReceiveContent(final ContentInfoCompat contentInfoCompat) {
        return contentInfoCompat;
    }
}
