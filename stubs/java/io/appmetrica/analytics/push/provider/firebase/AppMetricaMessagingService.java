// Stand-in for the AppMetrica push SDK's Firebase provider (io.appmetrica.analytics:push), which no
// registry here serves. Only the members that the app calls. There is no AppMetrica push service
// here, so no message comes from it and there is nowhere to hand a push on to; a token is written to the log.
package io.appmetrica.analytics.push.provider.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class AppMetricaMessagingService extends FirebaseMessagingService {

    public static boolean isNotificationRelatedToSDK(RemoteMessage message) {
        return false;
    }

    public void processPush(Context context, RemoteMessage message) {
    }

    public void processToken(Context context, String token) {
        Log.i("AppMetricaPush", "token " + token);
    }
}
