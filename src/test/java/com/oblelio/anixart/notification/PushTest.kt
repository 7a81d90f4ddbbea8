/*
 * Tests Firebase at start-up and NotificationService. push builds the service, hands it a RECEIVE
 * intent with the action and fields on a worker thread, then reads back notification id 1. check
 * asserts the title or text, then opens the content intent in a new MainActivity and compares the
 * page class and, if given, an id among its arguments. Every push first cancels all notifications,
 * so a kind that posts nothing reads as null. Image URLs point at missing files on the local
 * server, so each notification must post without its image.
 */
package com.oblelio.anixart.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBadgeFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Firebase at the start and push messages as the system hands them to the app's messaging service:
 * each kind that the payload handler reads posts its notification, whose intent opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val run = LocalRun()

    /**
     * Read anew on each use through a getter, so they always reflect the current Robolectric
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(NotificationManager::class.java)

    @Test
    fun theStartSubscribesToTheViewersTopicThroughFirebase() {
        // The default FirebaseApp must carry the app id from the app's own resources, which shows
        // it was set up at start.
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        val err = ByteArrayOutputStream()
        val old = System.err
        // Autoflush is on, so traces printed by other threads reach the buffer at once.
        System.setErr(PrintStream(err, true))
        run.signIn("sora")
        run.main()
        // The main screen asks for the viewer's topic and subscribes to it through FirebaseMessaging, which
        // queues it (with no Google Play services here it goes no further); a failure prints its trace.
        run.waitFor { false }
        // System.err is restored before asserting; the captured text then serves as the failure
        // message.
        System.setErr(old)
        assertFalse(err.toString(), err.toString().contains("MainPresenterOnFirebase"))
    }

    /** A push as the system delivers it: the service's intent, handled on a worker thread. */
    private fun push(action: String, vararg fields: Pair<String, String>): Notification? {
        // Without this, an earlier push's notification at id 1 would satisfy the next check or
        // make a silent one look posted.
        manager.cancelAll()
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // A fresh message id on each push keeps the messaging service from dropping a message
        // whose id it has already received.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m${System.nanoTime()}")
        intent.putExtra("action", action)
        fields.forEach { (key, value) -> intent.putExtra(key, value) }
        // join waits until the worker thread has handled the message, so the notification is
        // posted before it is read.
        thread { service.handleIntent(intent) }.join()
        // Only notification id 1 is read, so every kind is expected to post under that id.
        return shadowOf(manager).getNotification(1)
    }

    /** The page that the notification's intent opens in the main screen. */
    private fun opens(notification: Notification): Fragment {
        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val intent = shadowOf(notification.contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idling runs the pending fragment transactions so that currentFrag is the page the intent
        // opens.
        shadowOf(Looper.getMainLooper()).idle()
        return main.fragNavController.currentFrag!!
    }

    private fun check(notification: Notification?, shows: String, page: Class<*>, id: Long? = null) {
        val extras = notification!!.extras
        // The title and text are joined, so the expected words may sit in either; a missing one
        // reads as "null".
        val text = "${extras.getCharSequence(Notification.EXTRA_TITLE)} ${extras.getCharSequence(Notification.EXTRA_TEXT)}"
        assertTrue(text, text.contains(shows))
        val fragment = opens(notification)
        assertEquals(page, fragment.javaClass)
        // Any argument whose value equals the boxed Long passes, whatever its key; an Int of equal
        // value would not match.
        if (id != null) fragment.requireArguments().let { args -> assertTrue(args.keySet().any { args.get(it) == id }) }
    }

    @Test
    fun eachPushKindPostsItsNotificationAndOpensItsPage() {
        run.signIn("sora")
        // Points at a file the local server lacks, so avatar loading fails on every comment and
        // friend push.
        val avatar = "profile_avatar" to run.server.baseUrl() + "no-such-avatar.png"
        check(push("ACTION_OPEN_EPISODE", "release_id" to "1", "release_title_ru" to "Dawn", "episode_name" to "Ep 3"), "Ep 3", ReleaseFragment::class.java, 1L)
        check(push("ACTION_OPEN_RELEASE", "release_id" to "2", "release_title_ru" to "Library"), "Library", ReleaseFragment::class.java, 2L)
        check(push("ACTION_REPORT_PROCESS", "notification_report_type" to "1", "release_id" to "1", "release_title_ru" to "Dawn"), "Dawn", ReleaseFragment::class.java, 1L)
        check(push("ACTION_REPORT_PROCESS", "notification_report_type" to "3", "release_id" to "1", "collection_title" to "Picks"), "Picks", CollectionFragment::class.java, 1L)
        // The other report kinds carry no page: the main screen opens on its first tab.
        check(push("ACTION_REPORT_PROCESS", "notification_report_type" to "6", "profile_login" to "Ren"), "Ren", FeedFragment::class.java)
        check(push("ACTION_OPEN_RELEASE_COMMENT", "release_id" to "1", "parent_comment_id" to "1", "comment_id" to "9", "comment_message" to "So good", "profile_login" to "Mika", avatar),
            "So good", ReleaseCommentRepliesFragment::class.java, 1L)
        check(push("ACTION_OPEN_COLLECTION_COMMENT", "collection_id" to "1", "parent_comment_id" to "5", "comment_id" to "6", "comment_message" to "More", "comment_is_spoiler" to "true", "profile_login" to "Ren", avatar),
            "Ren", CollectionCommentRepliesFragment::class.java, 1L)
        check(push("ACTION_OPEN_MY_COLLECTION_COMMENT", "collection_id" to "1", "parent_comment_id" to "5", "collection_title" to "Picks", "comment_message" to "Nice", "profile_login" to "Mika", avatar),
            "Picks", CollectionCommentRepliesFragment::class.java, 1L)
        check(push("ACTION_OPEN_ARTICLE_COMMENT", "article_id" to "1", "parent_comment_id" to "7", "comment_id" to "8", "comment_message" to "Glad", "profile_login" to "Mika", avatar),
            "Glad", ArticleCommentRepliesFragment::class.java, 1L)
        check(push("ACTION_OPEN_MY_ARTICLE_COMMENT", "channel_title" to "Season Notes", "article_id" to "1", "parent_comment_id" to "7", "article_text" to "<b>Notes</b>", "comment_message" to "Thanks", "profile_login" to "Ren", avatar),
            "Thanks", ArticleCommentRepliesFragment::class.java, 1L)
        // A big picture that fails to load leaves the notification without it.
        check(push("ACTION_OPEN_ARTICLE", "channel_title" to "Season Notes", "article_id" to "1", "article_text" to "Autumn <i>notes</i>",
            "article_media_file_url" to run.server.baseUrl() + "no-such-media.png"), "Season Notes", ArticleFragment::class.java, 1L)
        check(push("ACTION_ACHIEVEMENT_OBTAINED", "name" to "First steps", "image_url" to run.server.baseUrl() + "no-such-badge.png"), "First steps", ProfileBadgeFragment::class.java)
        check(push("ACTION_OPEN_PROFILE_FRIEND", "profile_id" to "2", "status" to "0", "profile_login" to "Mika", avatar), "Mika", ProfileFragment::class.java, 2L)
        // An unknown action, or a kind that lacks its id, posts nothing.
        assertNull(push("ACTION_UNKNOWN"))
        assertNull(push("ACTION_OPEN_RELEASE", "release_title_ru" to "Library"))
    }

    @Test
    fun aNewTokenGoesToThePushServiceOnlyWhileSignedIn() {
        // Each call builds a fresh service and handles the NEW_TOKEN intent on the test thread.
        fun token(value: String) {
            val service = Robolectric.buildService(NotificationService::class.java).create().get()
            service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", value))
        }
        token("before-sign-in")
        run.signIn("sora")
        token("signed-in")
        // Only tokens that appear under the AppMetricaPush log tag count as sent; the one from
        // before sign-in must be absent.
        val tokens = ShadowLog.getLogsForTag("AppMetricaPush").map { it.msg }
        assertEquals(listOf("token signed-in"), tokens)
    }
}
