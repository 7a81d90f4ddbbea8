/*
 * Covers the bookmarks and profile tabs of the bottom bar against the local server: the inner list
 * tabs, search within a tab, sorting favourites, the search bar's configured action, and moving
 * releases between lists. It also checks the ban notice and the guest prompt. Each test assigns
 * main from run.main, and top reads whichever fragment is on the navigation stack at that moment,
 * so the waits see each navigation. Popup menus are driven through the views held by the
 * Robolectric window-manager shadow, and the release sheet and list chooser through ShadowDialog.
 */
package com.oblelio.anixart.ui.fragment.main.bookmarks

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentSearchBinding
import com.oblelio.anixart.ui.activity.AuthActivity
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.NeedAuthFragment
import com.oblelio.anixart.ui.fragment.main.preference.ProfileSectionPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.profile.lists.ProfileListsTabFragment
import com.oblelio.anixart.ui.fragment.main.search.ReleaseSearchFragment
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The bookmarks and own profile tabs of the bottom bar, against sora's seeded list (release 2
 * watching), favourite (3) and history (5).
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    @get:Rule
    val run = LocalRun()

    /**
     * Assigned at the start of every test. Because it is lateinit, a helper that reads top before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    /**
     * A getter rather than a stored value, so each read returns the current top fragment, which
     * the polling relies on.
     */
    private val top get() = main.fragNavController.currentFrag

    /**
     * Selecting the bottom-bar item navigates. The wait ends once the bookmarks fragment is on top
     * and has its view.
     */
    private fun openBookmarks(): BookmarkTabsFragment {
        main.binding.bottomNavigation.selectedItemId = R.id.tab_bookmarks
        run.waitFor { (top as? BookmarkTabsFragment)?.view != null }
        return top as BookmarkTabsFragment
    }

    /**
     * Several inner pages can be attached at once, so the page is chosen by its innerTab key, and
     * only after it has finished loading.
     */
    private fun BookmarkTabsFragment.page(innerTab: String): BookmarksTabFragment {
        run.waitFor { childFragmentManager.fragments.any { it is BookmarksTabFragment && it.presenter.uiLogic.innerTab == innerTab && it.presenter.uiLogic.isLoaded } }
        return childFragmentManager.fragments.filterIsInstance<BookmarksTabFragment>().first { it.presenter.uiLogic.innerTab == innerTab }
    }

    @Test
    fun innerTabsListTheViewersBookmarksAndSearchWithinOne() {
        run.signIn("sora")
        main = run.main()
        val bookmarks = openBookmarks()
        // The watching list holds only release 2.
        assertEquals(listOf(2L), bookmarks.page("INNER_TAB_BOOKMARKS_WATCHING").presenter.uiLogic.releases.map { it.id })

        // Tabs are selected by index; page() then confirms which innerTab each index opened.
        bookmarks.binding!!.tabLayout.getTabAt(7)!!.select()
        assertEquals(listOf(5L), bookmarks.page("INNER_TAB_BOOKMARKS_HISTORY").presenter.uiLogic.releases.map { it.id })
        bookmarks.binding!!.tabLayout.getTabAt(5)!!.select()
        val favorites = bookmarks.page("INNER_TAB_BOOKMARKS_FAVORITES")
        assertEquals(listOf(3L), favorites.presenter.uiLogic.releases.map { it.id })

        // The list header's search entry searches the favourites alone.
        run.waitFor { favorites.view?.findViewById<View>(R.id.random) != null }
        favorites.view!!.findViewById<View>(R.id.random).performClick()
        // The wait covers both the search fragment being on top and its view existing, because the
        // binding is used next.
        run.waitFor { top is ReleaseSearchFragment && top?.view != null }
        val search = top as ReleaseSearchFragment
        // The search inherits the inner tab it was opened from, so it searches the favourites
        // alone.
        assertEquals("INNER_TAB_BOOKMARKS_FAVORITES", search.presenter.uiLogic.innerTab)
        (search.binding as FragmentSearchBinding).etSearch.apply { setText("ветра") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.waitFor { search.presenter.uiLogic.releases.isNotEmpty() }
        assertEquals(listOf(3L), search.presenter.uiLogic.releases.map { it.id })
    }

    @Test
    fun aSearchWithinTheHistoryListsEachReleaseOnce() {
        run.signIn("sora")
        main = run.main()
        val bookmarks = openBookmarks()
        bookmarks.binding!!.tabLayout.getTabAt(7)!!.select()
        bookmarks.page("INNER_TAB_BOOKMARKS_HISTORY")
        // The search bar is tapped only after the history page has loaded, so the search opens
        // from the history tab.
        bookmarks.binding!!.searchBar.performClick()
        run.waitFor { top is ReleaseSearchFragment && top?.view != null }
        val search = top as ReleaseSearchFragment
        (search.binding as FragmentSearchBinding).etSearch.apply { setText("поезд") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.waitFor { search.presenter.uiLogic.releases.isNotEmpty() }
        // This counts id 5 among the adapter's models, which is what the list draws, rather than
        // in uiLogic.releases, and expects exactly one row.
        assertEquals(1, search.presenter.uiController.adapter.copyOfModels.count { it.id() == 5L })
    }

    @Test
    fun theListHeaderSortsTheFavourites() {
        run.signIn("sora")
        // Adds releases 1 and 4 to the favourites before the app starts, giving three favourites
        // together with release 3.
        for (id in listOf(1, 4)) post("favorite/add/$id")
        main = run.main()
        val bookmarks = openBookmarks()
        bookmarks.binding!!.tabLayout.getTabAt(5)!!.select()
        val favorites = bookmarks.page("INNER_TAB_BOOKMARKS_FAVORITES")
        run.waitFor { favorites.view?.findViewById<View>(R.id.spinner) != null }
        favorites.view!!.findViewById<View>(R.id.spinner).performClick()
        // The sort-title entry opens a second menu with the orders; choose waits for each popup in
        // turn.
        choose(main.getString(R.string.sort_title))
        choose("От А до Я")
        // The wait requires both the new sort value and a finished refresh, so the reload after
        // the change is complete.
        run.waitFor { favorites.presenter.uiLogic.sort == 6 && favorites.binding?.refresh?.isRefreshing == false }
        // Under the picked order the ids come 4, 1, 3.
        assertEquals(listOf(4L, 1L, 3L), favorites.presenter.uiLogic.releases.map { it.id })
    }

    /**
     * POSTs an empty body to path with the token and any extra query appended. The default token
     * is read on each call, so it follows the latest signIn, and a caller can pass another
     * account's token instead.
     */
    private fun post(path: String, query: String = "", token: String? = App.prefs.getToken()) {
        val request = Request.Builder().url(run.server.baseUrl() + path + "?token=" + token + query).post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(request).execute().close()
    }

    /** Taps the entry of the popup menu shown last. */
    private fun choose(title: String) {
        // Goes through the window manager's root views from the most recently added. In each one
        // it searches every ListView for an adapter item whose MenuItem title matches, and returns
        // the first hit.
        fun entry(): Pair<ListView, Int>? = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.reversed().firstNotNullOfOrNull { root ->
            root.lists().firstNotNullOfOrNull { list ->
                (0 until (list.adapter?.count ?: 0)).firstOrNull { (list.adapter.getItem(it) as? MenuItem)?.title == title }?.let { list to it }
            }
        }
        run.waitFor { entry() != null }
        val (list, position) = entry()!!
        // The click passes the adapter's own item id, as a real list tap would report.
        list.performItemClick(null, position, list.adapter.getItemId(position))
    }

    /**
     * Collects every ListView under a view depth-first; a ListView is returned without searching
     * inside it.
     */
    private fun View.lists(): List<ListView> = when (this) {
        is ListView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
        else -> emptyList()
    }

    @Test
    fun theSearchBarIconDoesTheConfigsAction() {
        // Makes a temporary copy of the server seed with the three search-bar icon settings filled
        // in. Each replace matches the key and value text exactly as written in the seed, so
        // different spacing in the file would leave the setting unchanged.
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        seed.writeText(File("stubs/server/seed.json").readText()
            .replace("\"search_bar_icon_url\": \"\"", "\"search_bar_icon_url\": \"icon.png\"")
            .replace("\"search_bar_icon_action\": \"\"", "\"search_bar_icon_action\": \"2\"")
            .replace("\"search_bar_icon_value\": \"\"", "\"search_bar_icon_value\": \"Hello\""))
        // Starts the run on the edited seed before signIn and main, so both see these settings.
        run.start(seed)
        run.signIn("sora")
        main = run.main()
        // The setting arrives asynchronously; the stored action 2 shows it has landed before the
        // button is tapped.
        run.waitFor { App.prefs.preferences.getString("SEARCH_BAR_ICON_ACTION", "") == "2" }
        openBookmarks().binding!!.searchButton.performClick()
        // With action 2 set, the search button shows the configured value, Hello, as a toast.
        assertEquals("Hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theProfileTabOpensTheViewersOwnProfileAndItsLists() {
        run.signIn("sora")
        main = run.main()
        main.binding.bottomNavigation.selectedItemId = R.id.tab_profile
        run.waitFor { (top as? ProfileFragment)?.presenter?.uiLogic?.profile != null }
        val profile = top as ProfileFragment
        // The tab opens the signed-in account's own profile, id 1.
        assertEquals(1L, profile.presenter.uiLogic.profileId)
        assertTrue(profile.presenter.uiLogic.isOwnProfile)
        run.waitFor { profile.view?.findViewById<View>(R.id.btnEdit) != null }
        assertEquals(View.VISIBLE, profile.requireView().findViewById<View>(R.id.btnEdit).visibility)

        // The statistics' show-all lists every list of the profile.
        profile.binding!!.recyclerView.scrollToPosition(1)
        // Scrolling to position 1 brings the statistics row into layout, so showAll can be found.
        run.waitFor { profile.view?.findViewById<View>(R.id.showAll) != null }
        profile.requireView().findViewById<View>(R.id.showAll).performClick()
        run.waitFor { (top as? ProfileListsTabFragment)?.presenter?.uiLogic?.isLoaded == true }
        // lists holds untyped entries, hence the cast to Release; the only entry is release 2.
        assertEquals(listOf(2L), (top as ProfileListsTabFragment).presenter.uiLogic.lists!!.map { (it as Release).id })
    }

    /** Long-presses the row of this list that shows the text, with the list laid out as a phone screen. */
    private fun RecyclerView.hold(text: String) {
        // Finds, recursively, a TextView whose text equals the given text exactly.
        fun View.find(): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find() } }
        // Measuring inside the wait lets rows bound after the load become findable; 3200 pixels
        // leaves room for long rows.
        run.waitFor {
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 3200)
            find() != null
        }
        // Climbs from the text through its parents to the first long-clickable view and
        // long-presses it.
        generateSequence(find()!!) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
    }

    /** The release sheet's list chooser, picked from a list screen, moves the release to list [to]. */
    private fun RecyclerView.moveToList(title: String, to: Int) {
        hold(title)
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.addToList)!!.performClick()
        // The long press shows the release sheet, and addToList replaces it as the latest dialog
        // with an AlertDialog. Its item is picked at position to, which is also passed as the id.
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        chooser.listView.performItemClick(null, to, to.toLong())
    }

    @Test
    fun theListChooserMovesAReleaseBetweenTheListTabs() {
        run.signIn("sora")
        main = run.main()
        val bookmarks = openBookmarks()
        val watching = bookmarks.page("INNER_TAB_BOOKMARKS_WATCHING")
        // The plans page is loaded once and checked empty, so a later reload of it can be seen.
        bookmarks.binding!!.tabLayout.getTabAt(1)!!.select()
        val plans = bookmarks.page("INNER_TAB_BOOKMARKS_PLANS")
        assertTrue(plans.presenter.uiLogic.releases.isEmpty())
        // Switching back to tab 0 puts the watching list on screen for the long press.
        bookmarks.binding!!.tabLayout.getTabAt(0)!!.select()

        // Release 2 goes from watching (1) to plans (2): the watching tab drops it, the plans tab loads it.
        watching.binding!!.recyclerView.moveToList("Лунная библиотека", 2)
        // This is checked without a wait, so the watching tab must drop the release as soon as the
        // chooser click returns.
        assertTrue(watching.presenter.uiLogic.releases.isEmpty())
        run.waitFor { plans.presenter.uiLogic.releases.isNotEmpty() }
        assertEquals(listOf(2L), plans.presenter.uiLogic.releases.map { it.id })
    }

    @Test
    fun theListChooserTakesAReleaseOffTheOwnProfilesLists() {
        run.signIn("sora")
        main = run.main()
        main.binding.bottomNavigation.selectedItemId = R.id.tab_profile
        run.waitFor { (top as? ProfileFragment)?.presenter?.uiLogic?.profile != null }
        val profile = top as ProfileFragment
        profile.binding!!.recyclerView.scrollToPosition(1)
        run.waitFor { profile.view?.findViewById<View>(R.id.showAll) != null }
        profile.requireView().findViewById<View>(R.id.showAll).performClick()
        run.waitFor { (top as? ProfileListsTabFragment)?.presenter?.uiLogic?.isLoaded == true }
        val lists = top as ProfileListsTabFragment

        // Picking position 0 takes release 2 off the own profile's lists, and the lists are
        // checked empty right away.
        lists.binding!!.recyclerView.moveToList("Лунная библиотека", 0)
        assertTrue(lists.presenter.uiLogic.lists!!.isEmpty())
    }

    @Test
    fun theOwnProfilesHeaderShowsTheBanNoticeAndItsEditButtonOpensTheEditor() {
        // A moderator bans sora, who stays signed in.
        run.signIn("aoi")
        // Keeps the moderator account's token before switching accounts, so the ban can be posted
        // while the other account stays signed in.
        val moderator = App.prefs.getToken()
        run.signIn("sora")
        // Bans profile 1; the reason sent here reappears at the end of the notice.
        post("profile/process/1", "&reason=Спам&expires_at=1900000000", moderator)
        main = run.main()
        main.binding.bottomNavigation.selectedItemId = R.id.tab_profile
        run.waitFor { (top as? ProfileFragment)?.view?.findViewById<View>(R.id.btnBannedMessage) != null }
        val header = top!!.requireView()
        // Only the end of the notice is compared, since the text before the reason is composed by
        // the app.
        assertTrue(header.findViewById<TextView>(R.id.bannedMessage).text.endsWith("Причина: Спам"))
        header.findViewById<View>(R.id.btnBannedMessage).performClick()
        // The notice's button starts an ACTION_VIEW intent, read back through the activity shadow.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        header.findViewById<View>(R.id.btnEdit).performClick()
        // The edit button in the same header opens the profile settings screen.
        run.waitFor { top is ProfileSectionPreferenceFragment }
    }

    @Test
    fun aGuestIsAskedToSignInOnTheBookmarksTab() {
        // Without signIn, the bookmarks tab shows NeedAuthFragment, whose register button starts
        // AuthActivity.
        main = run.main()
        main.binding.bottomNavigation.selectedItemId = R.id.tab_bookmarks
        run.waitFor { (top as? NeedAuthFragment)?.view != null }
        top!!.requireView().findViewById<View>(R.id.reg_button).performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
