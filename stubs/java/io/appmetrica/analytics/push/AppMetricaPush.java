// Stand-in for the AppMetrica push SDK (io.appmetrica.analytics:push), which no registry here serves.
// Only the member that the app calls. There is no push service to register with here, so
// activation has nothing to do; push messages reach the app through FirebaseMessagingService.
package io.appmetrica.analytics.push;

import android.content.Context;

public final class AppMetricaPush {

    private AppMetricaPush() {
    }

    public static void activate(Context context) {
    }
}
