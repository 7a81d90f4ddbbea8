// Stand-in for the AppMetrica push SDK's Firebase provider (io.appmetrica.analytics:push), which no
// registry here serves. Only the members that the app calls. There is no AppMetrica push service
// here, so no message comes from it and there is nowhere to hand a push or a token on to.
package io.appmetrica.analytics.push.provider.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class AppMetricaMessagingService extends FirebaseMessagingService {

    public static boolean isNotificationRelatedToSDK(RemoteMessage message) {
        return false;
    }

    public void processPush(Context context, RemoteMessage message) {
    }

    public void processToken(Context context, String token) {
    }
}
