/*
 * Drives MainActivity through LocalRun against the local server. The tests cover the bottom bar
 * while fragments are pushed and popped, long-press and button sheets, links built from prefs and
 * config, push handling and the poster download. Lists are searched by text: around() measures and
 * lays out a RecyclerView at a fixed phone size until a shown TextView with that text exists. It
 * then returns the chain from that view up to the list's direct child, and row, tap and hold each
 * pick from that chain. call() asks the server directly with the current token, so tests check
 * server state as well as the UI.
 */
package com.oblelio.anixart.ui.activity

import android.app.DownloadManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.RemoteMessage
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentArticleBinding
import com.oblelio.anixart.databinding.FragmentCommentsBinding
import com.oblelio.anixart.databinding.FragmentCustomFilterTabBinding
import com.oblelio.anixart.databinding.FragmentFeedTabBinding
import com.oblelio.anixart.databinding.FragmentReleaseBinding
import com.oblelio.anixart.databinding.FragmentReleaseVideosBinding
import com.oblelio.anixart.notification.NotificationService
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentsFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.feed.my.MyFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeTabFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.profile.friends.ProfileFriendsFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.fragment.main.release.video.ReleaseVideosFragment
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's own parts: the bottom bar as pages come and go, and the sheets it shows. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val run = LocalRun()

    /**
     * Depth-first search for a shown TextView with exactly this text; isShown leaves out views
     * that are laid out but hidden.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The views in this list, laid out as a phone screen, from the one that shows the text up to its row. */
    private fun RecyclerView.around(text: String): List<View> {
        run.waitFor {
            // Each poll measures and lays out the list again at 480 by 3200 pixels, so items bound
            // since the last try become children to search.
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 3200)
            withText(text) != null
        }
        // Walks parents from the text view and stops before the list itself, so the first element
        // is the text view and the last is the item view.
        return generateSequence(withText(text)!!) { it.parent as? View }.takeWhile { it !== this }.toList()
    }

    private fun RecyclerView.row(text: String): View = around(text).last()

    /**
     * The first clickable view going up from the text is the one tapped, which may be a nested
     * button rather than the whole row.
     */
    private fun RecyclerView.tap(text: String) = around(text).first { it.hasOnClickListeners() }.performClick()

    private fun RecyclerView.hold(text: String) = around(text).first { it.isLongClickable }.performLongClick()

    /**
     * Sends the token as a query parameter; with a form the request is a POST, otherwise a GET,
     * and the body is parsed as JSON.
     */
    private fun call(path: String, form: FormBody? = null): JsonNode {
        val request = Request.Builder().url(run.server.baseUrl() + path + "?token=" + App.prefs.getToken())
        return OkHttpClient().newCall((if (form != null) request.post(form) else request).build()).execute()
            .use { jacksonObjectMapper().readTree(it.body!!.string()) }
    }

    /** Whether the server has release 5 in the signed-in user's history. */
    private fun viewed(): Boolean = call("release/5")["release"]["is_viewed"].asBoolean()

    @Test
    fun theBottomBarHidesOnAnArticleFromTheFeedAndComesBackAfterBack() {
        run.signIn("sora")
        val main = run.main()
        val feed = main.fragNavController.currentFrag as FeedFragment
        // The feed's tab fragment is found by tag f0 and awaited, since it is added after the feed
        // appears.
        run.waitFor { feed.childFragmentManager.findFragmentByTag("f0") != null }
        val tab = feed.childFragmentManager.findFragmentByTag("f0") as MyFeedTabFragment
        // Rows are searched only after the articles have loaded.
        run.waitFor { tab.presenter.uiLogic.articles.isNotEmpty() }
        (tab.binding as FragmentFeedTabBinding).recyclerView.row("Notes on the autumn finales and what comes next.").performClick()
        run.waitFor { main.fragNavController.currentFrag is ArticleFragment }
        val article = main.fragNavController.currentFrag as ArticleFragment
        assertEquals(View.GONE, main.binding.bottomNavigation.visibility)

        // The channel opened from the article and closed again: the article, shown anew, keeps the bar hidden
        (article.binding as FragmentArticleBinding).articleRecyclerView.tap("Season Notes")
        run.waitFor { main.fragNavController.currentFrag is ChannelFragment }
        // Back from the channel returns to the same article instance, which keeps the bar hidden.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(article, main.fragNavController.currentFrag)
        assertEquals(View.GONE, main.binding.bottomNavigation.visibility)

        main.onBackPressedDispatcher.onBackPressed()
        // Backing out of the article returns to the very same feed fragment, where the bar shows
        // again.
        run.waitFor { main.fragNavController.currentFrag === feed }
        assertEquals(View.VISIBLE, main.binding.bottomNavigation.visibility)
    }

    @Test
    fun aDeepLinkedArticleHidesTheBottomBar() {
        run.signIn("sora")
        // Opening with a deep link puts ArticleFragment first, so the bar is hidden without any
        // navigation.
        val main = run.main("DEEP_LINK_TYPE_ARTICLE", 1L)
        assertTrue(main.fragNavController.currentFrag is ArticleFragment)
        assertEquals(View.GONE, main.binding.bottomNavigation.visibility)
    }

    @Test
    fun aHomeCardsLongPressShowsTheReleaseSheetWhichRemovesItFromHistory() {
        run.signIn("sora")
        val main = run.main()
        // Selecting the home item switches the current fragment to HomeFragment at once, which the
        // cast on the next line relies on.
        main.binding.bottomNavigation.selectedItemId = R.id.tab_home
        val home = main.fragNavController.currentFrag as HomeFragment
        // The home tab under test is found by tag f1 in the home fragment's child manager.
        run.waitFor { home.childFragmentManager.findFragmentByTag("f1") != null }
        val tab = home.childFragmentManager.findFragmentByTag("f1") as HomeTabFragment
        // Release 5 starts out viewed on the server, so the removal has something to undo.
        assertTrue(viewed())
        (tab.binding as FragmentCustomFilterTabBinding).recyclerView.hold("Последний поезд")

        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        // The sheet closes at once, while the server-side change is polled for below.
        sheet.findViewById<View>(R.id.removeFromHistory)!!.performClick()
        assertFalse(sheet.isShowing)
        run.waitFor { !viewed() }
        assertFalse(viewed())
    }

    @Test
    fun aVideosLongPressShowsItsSheetWhichKeepsItAsAFavourite() {
        run.signIn("sora")
        val main = run.main("DEEP_LINK_TYPE_RELEASE", 1L)
        val release = (main.fragNavController.currentFrag as ReleaseFragment).binding as FragmentReleaseBinding
        run.waitFor { release.title.text.isNotEmpty() }
        // Tapping the screenshots block opens the release's videos list.
        release.screenshots.root.performClick()
        ((main.fragNavController.currentFrag as ReleaseVideosFragment).binding as FragmentReleaseVideosBinding).recyclerView.hold("Опенинг")

        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.release_video_add_to_favorite)!!.performClick()
        // Profile 1's favourite videos, page 0, are polled until they hold one video, whose id is
        // expected to be 2.
        run.waitFor { call("video/profile/1/0")["content"].size() == 1 }
        assertEquals(2L, call("video/profile/1/0")["content"][0]["id"].asLong())
    }

    @Test
    fun aFriendsSocialButtonShowsTheirPagesInASheet() {
        // One account sets its Telegram page through the API; the test then signs in as the other
        // account and sends a friend request to profile 4, so that profile appears among the
        // friends.
        run.signIn("aoi")
        call("profile/preference/social/edit", FormBody.Builder().add("tgPage", "aoi_tg").build())
        run.signIn("sora")
        call("profile/friend/request/send/4", FormBody.Builder().build())
        val main = run.main("DEEP_LINK_TYPE_PROFILE", 1L)
        val profile = main.fragNavController.currentFrag as ProfileFragment
        run.waitFor { profile.binding?.recyclerView?.findViewById<View>(R.id.friendsContainer) != null }
        // The friends block in the profile list leads to ProfileFriendsFragment.
        profile.binding!!.recyclerView.findViewById<View>(R.id.friendsContainer).performClick()
        val friends = main.fragNavController.currentFrag as ProfileFriendsFragment
        run.waitFor { friends.binding!!.recyclerView.findViewById<View>(R.id.message) != null }
        // The message button on the friend's row opens the social sheet.
        friends.binding!!.recyclerView.findViewById<View>(R.id.message).performClick()

        run.waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // A network with no page set is hidden, while the Telegram button opens a view intent
        // built from the page set earlier.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.socialVk)!!.visibility)
        sheet.findViewById<View>(R.id.socialTelegram)!!.performClick()
        assertEquals("https://t.me/aoi_tg", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun anArticlesCommentingRulesOpenTheSitesRulesPage() {
        run.signIn("sora")
        val main = run.main("DEEP_LINK_TYPE_ARTICLE", 1L)
        // The rules link is built from the stored base URL, which the config stores after main
        // opens.
        run.waitFor { App.prefs.getBaseUrl() != null }
        ((main.fragNavController.currentFrag as ArticleFragment).binding as FragmentArticleBinding).textViewRules.performClick()
        // The trailing slash is trimmed so the path joins with exactly one slash.
        assertEquals(App.prefs.getBaseUrl().trimEnd('/') + "/rules", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun anErrorViewsHelpOpensTheNoConnectionPageThatTheConfigNames() {
        val seed = jacksonObjectMapper().readTree(File("stubs/server/seed.json")) as ObjectNode
        (seed["toggles"] as ObjectNode).put("page_no_connection_url", "https://help.example/offline")
        run.start(File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) })
        run.signIn("sora")
        val main = run.main()
        // Waits until the config has stored that URL, so the error view has it to open.
        run.waitFor { !App.prefs.preferences.getString("PAGE_NO_CONNECTION_URL", null).isNullOrEmpty() }
        // The session is gone, so the comments fail to load and show the error view
        App.prefs.setToken("expired")
        // navigateTo pushes the comments fragment directly, with a bare Release carrying only id
        // 1.
        main.navigateTo(ReleaseCommentsFragment.newInstance(1, Release().apply { id = 1 }))
        val error = ((main.fragNavController.currentFrag as ReleaseCommentsFragment).binding as FragmentCommentsBinding).errorBinding
        run.waitFor { error.container.visibility == View.VISIBLE }
        error.helpButton.performClick()
        assertEquals("https://help.example/offline", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun aPushRefreshesTheUnreadCount() {
        run.signIn("sora")
        val main = run.main()
        // The signed-in account starts with three unread notifications.
        run.waitFor { main.presenter.notifications.count == 3L }
        // They are marked read on the server, and the push below is expected to bring the app's
        // count to 0.
        call("notification/read", FormBody.Builder().build())
        val push = RemoteMessage.Builder("app").addData("action", "ACTION_OPEN_EPISODE").addData("release_id", "1").build()
        // Robolectric creates the service, and the message is handed to it directly instead of
        // arriving over a messaging connection.
        Robolectric.buildService(NotificationService::class.java).create().get().onMessageReceived(push)
        run.waitFor { main.presenter.notifications.count == 0L }
        assertEquals(0L, main.presenter.notifications.count)
    }

    @Test
    fun theImageViewersDownloadSavesThePoster() {
        val seed = jacksonObjectMapper().readTree(File("stubs/server/seed.json")) as ObjectNode
        (seed["releases"][0] as ObjectNode).put("image", "http://127.0.0.1/poster.png")
        run.start(File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) })
        run.signIn("sora")
        val main = run.main("DEEP_LINK_TYPE_RELEASE", 1L)
        val release = main.fragNavController.currentFrag as ReleaseFragment
        run.waitFor { (release.binding as FragmentReleaseBinding).title.text.isNotEmpty() }
        (release.binding as FragmentReleaseBinding).poster.performClick()
        // imageOverlay is the viewer that the poster tap opens.
        release.imageOverlay!!.binding.download.performClick()
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        // The last DownloadManager request, at index requestCount - 1, is the poster download.
        assertEquals("http://127.0.0.1/poster.png", shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString())
    }
}

