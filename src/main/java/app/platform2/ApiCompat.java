/*
 * Static wrappers that each make one framework call from newer API levels: creating a notification
 * channel, creating picture-in-picture and audio-focus builders, registering a receiver with a
 * flags argument, disabling the default focus highlight, and entering picture-in-picture for two
 * activities.
 */
package app.platform2;

import android.app.NotificationChannel;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.view.View;

import com.oblelio.anixart.ui.activity.embed.EmbedActivity;
import com.oblelio.anixart.ui.activity.swiftplayer.SwiftPlayerActivity;

public abstract class ApiCompat {

    public static NotificationChannel createNotificationChannel(String str) {
        // The channel id is fixed, so every call describes the same channel under the given name.
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static PictureInPictureParams.Builder newPictureInPictureParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // Focus gain 1 is AudioManager.AUDIOFOCUS_GAIN.
        return new AudioFocusRequest.Builder(1);
    }

    public static void registerReceiverExported(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED.
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static void disableDefaultFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void enterEmbedPictureInPictureMode(EmbedActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    public static void enterSwiftPlayerPictureInPictureMode(SwiftPlayerActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
