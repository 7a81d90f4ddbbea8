/*
 * Turns incoming push messages into posted notifications. Pushes that AppMetrica recognizes go to
 * its own processor. Every other push is mapped by NotificationPayloadHandler into a title, text,
 * intent setup and optional images, and the images are fetched with blocking Glide calls. Only a
 * successfully built payload leads to posting: the notification gets a fresh id from a counter, an
 * OnNotification event goes out on EventBus, and on newer API levels a group summary is reposted
 * at id 0. A new push token is passed to AppMetrica only while a user token is stored.
 */
package com.oblelio.anixart.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.collection.SimpleArrayMap
import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.messaging.RemoteMessage
import com.oblelio.anixart.App
import com.oblelio.anixart.R
import com.oblelio.anixart.notification.handler.NotificationPayloadHandler
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.OnNotification

import dagger.hilt.android.AndroidEntryPoint

import io.appmetrica.analytics.push.provider.firebase.AppMetricaMessagingService

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class NotificationService : Hilt_NotificationService() {
    /**
     * Injected by Hilt and read only in onNewToken, to check for a stored user token.
     */
    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * incrementAndGet makes the first id 1, so message ids stay clear of the summary's fixed id 0.
     * The counter belongs to this service instance, so a new instance counts from 1 again.
     */
    private val notificationIdCounter = AtomicInteger(0)

    override fun onMessageReceived(message: RemoteMessage) {
        // AppMetrica's own pushes are handled entirely by its SDK, and none of the code below runs
        // for them.
        if (AppMetricaMessagingService.isNotificationRelatedToSDK(message)) {
            AppMetricaMessagingService().processPush(this, message)
            return
        }

        // The channel id is also used as the group key for both the message and the summary
        // notification.
        val CHANNEL_ID = getString(R.string.default_notification_channel_id);
        val CHANNEL_NAME = getString(R.string.default_notification_channel_name);

        val map = message.getData()

        val builder = NotificationCompat.Builder(
            this,
            CHANNEL_ID
        )
            .setSmallIcon(R.drawable.ic_notify)
            .setAutoCancel(true)

        // Grouping is only applied above API 23, matching the same check that guards the group
        // summary below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            builder.setGroup(CHANNEL_ID)
        }

        var notification: Notification? = null

        // The "action" entry selects the payload kind. A missing action is passed as null, and a
        // null payload means nothing is posted at all.
        val payload = NotificationPayloadHandler.createPayload(
            this,
            (map as SimpleArrayMap<String, String?>).getOrDefault("action", null),
            map
        )

        if (payload != null) {
            // The intent opens MainActivity in a new task, clearing any activities above it. The
            // payload's block then adds its own data to the intent.
            val intent: Intent = Intent(this, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME
                payload.applyIntentBlock?.invoke(this)
            }

            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
            // there.
            val flag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else PendingIntent.FLAG_UPDATE_CURRENT

            // PendingIntents are matched without comparing extras, so a fixed request code with
            // FLAG_UPDATE_CURRENT would overwrite earlier notifications' extras. The millisecond
            // time cut to Int keeps them apart, unless two pushes arrive in the same millisecond.
            val pendingIntent =
                PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, flag)


            builder.setContentTitle(payload.title)
            builder.setContentText(payload.text)
            builder.setContentIntent(pendingIntent)

            // Big text is the default style. Appearance 3 replaces it with a picture style below.
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(payload.text)
            builder.setStyle(bigTextStyle)

            val largeIcon = payload.largeIcon
            val appearance = payload.appearance

            // Appearance 1 gives a plain large icon, 2 a circle-cropped 180x180 icon, and 3 a big
            // picture; any other value ignores largeIcon. Each get() blocks until the bitmap
            // loads. A load failure is swallowed, so the notification still posts without the
            // image.
            if (largeIcon != null) {
                try {
                    val glide = Glide.with(this).asBitmap()
                    glide.load(Common.getImageUrl(largeIcon, App.prefs.getImageServer()))

                    when (appearance) {
                        // Large icon scaled to 180x180
                        2 -> {
                            glide.override(180, 180).apply(RequestOptions.circleCropTransform())
                            builder.setLargeIcon(glide.submit().get())
                        }

                        // Big picture style
                        3 -> {
                            // On API 31+ the picture also shows when collapsed. Older versions
                            // load the same image twice, using it as both the large icon and the
                            // big picture.
                            glide.centerCrop()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                                bigPictureStyle.bigPicture(glide.submit().get())
                                bigPictureStyle.showBigPictureWhenCollapsed(true)
                                builder.setStyle(bigPictureStyle)
                            } else {
                                builder.setLargeIcon(glide.submit().get())
                                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                                bigPictureStyle.bigPicture(glide.submit().get())
                                builder.setStyle(bigPictureStyle)
                            }
                        }

                        // Plain large icon
                        1 -> {
                            builder.setLargeIcon(glide.submit().get())
                        }

                        else -> {}
                    }
                } catch (ignore: Exception) {
                }
            }

            // Because this step runs after the largeIcon block, a separate bigPicture replaces any
            // picture style set there for appearance 3.
            if (payload.bigPicture != null && appearance == 3) {
                try {
                    val glide = Glide.with(this).asBitmap()
                    glide.load(
                        Common.getImageUrl(
                            payload.bigPicture,
                            App.prefs.getImageServer()
                        )
                    )
                    glide.centerCrop()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val bigPictureStyle = NotificationCompat.BigPictureStyle()
                        bigPictureStyle.bigPicture(glide.submit().get())
                        bigPictureStyle.showBigPictureWhenCollapsed(true)
                        builder.setStyle(bigPictureStyle)
                    } else {
                        val bigPictureStyle = NotificationCompat.BigPictureStyle()
                        bigPictureStyle.bigPicture(glide.submit().get())
                        builder.setStyle(bigPictureStyle)
                    }
                } catch (ignore: Exception) {
                }
            }

            // notification stays null only when no payload was produced.
            notification = builder.build()
        }

        if (notification != null) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist from API 26 on. Re-creating an existing channel id on every message
            // leaves the user's channel settings in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }

            // Subscribers are notified before the notification itself is shown.
            EventBus.getDefault().post(OnNotification())
            notificationManager.notify(notificationIdCounter.incrementAndGet(), notification)

            // A summary with the same group is reposted at fixed id 0 after every message, so
            // grouped messages gather under one entry instead of each one adding a new summary.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                builder.setSmallIcon(R.drawable.ic_notify)
                builder.setGroup(CHANNEL_ID)
                builder.setGroupSummary(true)
                builder.setAutoCancel(true)
                builder.setPriority(NotificationCompat.PRIORITY_MAX)
                val notification = builder.build()

                notificationManager.notify(0, notification)
            }
        }
    }

    /**
     * The new push token is handed on only while a non-empty user token is stored; otherwise this
     * code drops it.
     */
    override fun onNewToken(clientToken: String) {
        if (!authRepository.prefs.token.isEmpty()) {
            AppMetricaMessagingService().processToken(this, clientToken)
        }
    }
}
