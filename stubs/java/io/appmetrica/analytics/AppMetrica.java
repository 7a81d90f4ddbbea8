// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics:analytics). The real SDK takes
// only a key issued by its maker (the app's code passes a placeholder, which it refuses) and sends its
// reports to the maker's server, which nothing run here may call. Only the members that the app calls;
// events are written to the log.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class AppMetrica {

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName) {
        Log.i("AppMetrica", eventName);
    }
}
