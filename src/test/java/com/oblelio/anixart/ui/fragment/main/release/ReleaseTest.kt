/*
 * Drives the release page and screens reached from it or from the discover tab, under Robolectric
 * against LocalRun's stub server, signed in as sora. Pages open through a release deep link or by
 * selecting the discover tab; clicks then walk through dialogs and lists. Results are read from
 * view text, presenter state and, through held, the server's own record of the release for the
 * same token. texts flattens a view subtree into its strings so rows can be matched by what they
 * show, and rows waits until a list has bound enough children.
 */
package com.oblelio.anixart.ui.fragment.main.release

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentDiscoverBinding
import com.oblelio.anixart.databinding.FragmentReleaseBinding
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.episodes.EpisodesFragment
import com.oblelio.anixart.ui.fragment.main.related.RelatedFragment
import com.oblelio.anixart.ui.fragment.main.release.video.ReleaseVideosFragment
import com.oblelio.anixart.ui.fragment.main.release.video.appeal.ReleaseVideoAppealFragment
import com.oblelio.anixart.ui.fragment.main.schedule.ScheduleFragment
import com.oblelio.anixart.ui.fragment.main.search.ReleaseSearchFragment
import com.oblelio.anixart.ui.fragment.main.streaming.ReleaseStreamingPlatformFragment
import com.oblelio.anixart.ui.fragment.main.watching.WatchingFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The release page and what it opens, as a signed-in user (sora) meets them against the local
 * server's seeded releases: release 1 has a franchise, episodes, videos and a platform.
 */
@RunWith(RobolectricTestRunner::class)
class ReleaseTest {
    @get:Rule
    val run = LocalRun()

    /**
     * Waits for either a filled title or a visible error container, so the same helper serves
     * found and unknown releases.
     */
    private fun open(id: Long): Pair<MainActivity, FragmentReleaseBinding> {
        run.signIn("sora")
        val main = run.main("DEEP_LINK_TYPE_RELEASE", id)
        val binding = (main.fragNavController.currentFrag as ReleaseFragment).binding as FragmentReleaseBinding
        run.waitFor { binding.title.text.isNotEmpty() || binding.error.container.visibility == View.VISIBLE }
        return main to binding
    }

    /**
     * Launches without a deep link, then selecting the discover tab through bottom navigation
     * triggers its selection listener and the switch.
     */
    private fun discover(): Pair<MainActivity, DiscoverFragment> {
        run.signIn("sora")
        val main = run.main()
        main.binding.bottomNavigation.selectedItemId = R.id.tab_discover
        run.waitFor { main.fragNavController.currentFrag is DiscoverFragment }
        return main to main.fragNavController.currentFrag as DiscoverFragment
    }

    /** The release as the server now holds it for the signed-in viewer. */
    private fun held(id: Long): JsonNode {
        // A fresh GET of release/{id} with the current token, so callers can read or poll what the
        // server stored after a click.
        val request = Request.Builder().url(run.server.baseUrl() + "release/$id?token=" + App.prefs.getToken()).build()
        return OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }["release"]
    }

    /**
     * Collects the text of every TextView, subclasses included, depth-first in child order; other
     * leaf views add nothing, so a row with a title and a caption yields two strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until at least count rows are attached and returns all attached rows, which may be
     * more than count.
     */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        run.waitFor { list.childCount >= count }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aShortcutOpensTheReleasePage() {
        // Release 1 has a franchise, so its related block must be visible.
        val (_, binding) = open(1L)
        assertEquals("Стальной рассвет", binding.title.text.toString())
        assertTrue(binding.related.root.visibility == View.VISIBLE)
    }

    @Test
    fun anUnknownReleaseShowsTheErrorPage() {
        // Release 99 is not seeded, so open returns once the error container shows.
        assertEquals(View.VISIBLE, open(99L).second.error.container.visibility)
    }

    @Test
    fun aVoteTheServerRejectsShowsTheErrorDialog() {
        val (_, binding) = open(2L)
        // Replacing the token after the page has loaded makes the server reject the vote request.
        App.prefs.setToken("expired")
        binding.rating.star3.performClick()
        run.waitFor { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // After the rejection the error dialog shows and star 3 must not stay selected.
        assertFalse(binding.rating.star3.isSelected)
    }

    @Test
    fun aStarRatesTheReleaseAndTheSameStarTakesTheVoteBack() {
        val (_, binding) = open(2L)
        // Star 4 selects itself but leaves star 5 unselected, and the server stores a vote of 4.
        binding.rating.star4.performClick()
        run.waitFor { binding.rating.star4.isSelected }
        assertTrue(binding.rating.star4.isSelected && !binding.rating.star5.isSelected)
        assertEquals(4, held(2L)["my_vote"].asInt())

        // Tapping the same star again takes the vote back: the wait ends when even star 1 is
        // unselected.
        binding.rating.star4.performClick()
        run.waitFor { !binding.rating.star1.isSelected }
        assertFalse(binding.rating.star1.isSelected)
        // my_vote must be absent: Jackson returns null for a missing field but a NullNode for a
        // JSON null, so a null-valued field would fail here.
        assertTrue(held(2L)["my_vote"] == null)
    }

    @Test
    fun theFavouriteButtonAddsAndRemovesTheRelease() {
        val (main, binding) = open(1L)
        // The release object is read once before the clicks, so the waits below end only if the
        // presenter updates this same object.
        val release = (main.fragNavController.currentFrag as ReleaseFragment).presenter.uiLogic.release
        binding.panel.addToFav.performClick()
        run.waitFor { release.isFavorite }
        assertTrue(held(1L)["is_favorite"].asBoolean())

        binding.panel.addToFav.performClick()
        run.waitFor { !release.isFavorite }
        assertFalse(held(1L)["is_favorite"].asBoolean())
    }

    @Test
    fun theListButtonPutsTheReleaseInAListAndTakesItOut() {
        val (_, binding) = open(1L)
        binding.panel.addToList.performClick()
        run.waitFor { ShadowDialog.getLatestDialog() != null }
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks item 2 of the list chooser; the server then reports profile_list_status 2.
        chooser.listView.performItemClick(chooser.listView, 2, 2L)
        run.waitFor { held(1L)["profile_list_status"].asInt() == 2 }
        assertEquals(2, held(1L)["profile_list_status"].asInt())

        binding.panel.addToList.performClick()
        // The identity check waits for the new chooser rather than the first one, which may still
        // be the latest dialog.
        run.waitFor { ShadowDialog.getLatestDialog() !== chooser }
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        // Picking item 0 of the new chooser brings the status back to 0.
        again.listView.performItemClick(again.listView, 0, 0L)
        run.waitFor { held(1L)["profile_list_status"].asInt() == 0 }
        assertEquals(0, held(1L)["profile_list_status"].asInt())
    }

    @Test
    fun watchLeadsThroughThePlatformsToTypesSourcesAndEpisodes() {
        val (main, binding) = open(1L)
        binding.watch.performClick()
        val platforms = main.fragNavController.currentFrag as ReleaseStreamingPlatformFragment
        // The platform list must bind at least two rows before the seeded platform name is looked
        // for.
        val platformRows = rows(platforms.binding!!.recyclerView, 2)
        assertTrue(platformRows.flatMap(::texts).contains("Стрим-сервис"))
        // The first platform row opens a dialog whose neutral button leads on to the episodes
        // screen.
        platformRows.first().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        run.waitFor { main.fragNavController.currentFrag is EpisodesFragment }

        val episodes = main.fragNavController.currentFrag as EpisodesFragment
        val list = episodes.binding!!.recyclerView
        // The episodes screen first lists the types; choosing the first replaces them with its
        // sources, awaited by the studio name appearing.
        val types = rows(list, 2)
        assertTrue(types.flatMap(::texts).containsAll(listOf("Озвучка", "Субтитры")))
        types.first().performClick()
        run.waitFor { "Студия Эхо" in texts(list) }
        rows(list, 1).first().performClick()
        // Choosing the first source loads its 12 episodes, and the screen's title shows that
        // source.
        run.waitFor { episodes.presenter.uiLogic.episodes.size == 12 }
        assertEquals("Студия Эхо", episodes.binding!!.title.text.toString())
        assertEquals("1 серия", episodes.presenter.uiLogic.episodes.first().name)
    }

    @Test
    fun relatedListsTheFranchise() {
        val (main, binding) = open(1L)
        binding.related.root.performClick()
        val related = main.fragNavController.currentFrag as RelatedFragment
        // The franchise list must bind at least two rows, whose texts include both seeded titles.
        val titles = rows(related.binding!!.recyclerView, 2).flatMap(::texts)
        assertTrue(titles.containsAll(listOf("Стальной рассвет", "Садовник звёзд")))
    }

    @Test
    fun videosListTheReleaseVideosByCategory() {
        val (main, binding) = open(1L)
        binding.screenshots.root.performClick()
        val videos = main.fragNavController.currentFrag as ReleaseVideosFragment
        // The latest video heads the list; the category blocks follow below the fold.
        run.waitFor { "Опенинг" in texts(videos.binding!!.recyclerView) && videos.presenter.uiLogic.blocks.isNotEmpty() }
        assertTrue("Опенинг" in texts(videos.binding!!.recyclerView))
        // The blocks must come in this order; category is nullable, so a block without one maps to
        // null.
        assertEquals(listOf("Трейлеры", "Опенинги"), videos.presenter.uiLogic.blocks.map { it.category?.name })

        // The server lets the viewer propose a video: the button opens the proposal for this release
        run.waitFor { videos.binding!!.videoAppeal.visibility == View.VISIBLE }
        videos.binding!!.videoAppeal.performClick()
        // Waits until the proposal fragment has a view, then checks it was opened for release 1.
        run.waitFor { (main.fragNavController.currentFrag as? ReleaseVideoAppealFragment)?.view != null }
        assertEquals(1L, (main.fragNavController.currentFrag as ReleaseVideoAppealFragment).presenter.uiLogic.releaseId)
    }

    @Test
    fun theScheduleOpensFromDiscoverAndOpensARelease() {
        val (main, discover) = discover()
        // Opens the schedule through the discover fragment's menu callback directly, with id 2.
        discover.onSuperMenuClick(2L)
        val schedule = main.fragNavController.currentFrag as ScheduleFragment
        // Each schedule row is itself a RecyclerView of releases; the row showing that title is
        // taken, and the cast throws if that row is not a RecyclerView.
        val monday = rows(schedule.binding!!.recyclerView, 2).first { "Лунная библиотека" in texts(it) } as RecyclerView
        // single requires exactly one attached release in that day, whose click opens release 2.
        rows(monday, 1).single().performClick()
        run.waitFor { main.fragNavController.currentFrag is ReleaseFragment }
        assertEquals(2L, (main.fragNavController.currentFrag as ReleaseFragment).releaseId)
    }

    @Test
    fun watchingNowFromDiscoverListsTheReleasesInWatchingLists() {
        val (main, discover) = discover()
        (discover.binding as FragmentDiscoverBinding).watchingNow.watchingShowAll.performClick()
        run.waitFor { main.fragNavController.currentFrag is WatchingFragment }
        val watching = main.fragNavController.currentFrag as WatchingFragment
        // The first row of that list must show the release that sits in a watching list.
        assertTrue("Лунная библиотека" in texts(rows(watching.binding!!.recyclerView, 1).first()))
    }

    @Test
    fun discoverSearchFindsReleasesAndTheirFranchise() {
        val (main, discover) = discover()
        discover.binding!!.searchBar.performClick()
        run.waitFor { main.fragNavController.currentFrag is ReleaseSearchFragment }
        val search = main.fragNavController.currentFrag as ReleaseSearchFragment
        // Setting the text and firing the search IME action on the field runs the search as the
        // keyboard's search key would.
        search.binding!!.etSearch.setText("рассвет")
        search.binding!!.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.waitFor { search.presenter.uiLogic.releases.isNotEmpty() }
        assertEquals(listOf(1L), search.presenter.uiLogic.releases.map { it.id })
        // The search finds exactly release 1, and the presenter also holds the franchise entry
        // with id 1.
        assertEquals(1L, search.presenter.uiLogic.related?.id)
    }
}
