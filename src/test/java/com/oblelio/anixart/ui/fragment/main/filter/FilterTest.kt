/*
 * Checks the home tab's lists, the release filter and the discover recommendations against six
 * seeded releases in Robolectric. tab() signs in, starts MainActivity and selects a bottom tab,
 * keeping the activity in main. The home getter and page<T>() then reach the view pager's child
 * fragments. Filters are entered through FilterFragment's binding and applied. Results are read
 * from presenters once isLoaded is set, and the custom tab's saved filter is also read through its
 * DAO. One test replaces Moxy's PresenterStore and recreates the activity, to check that the
 * filtered list is loaded again.
 */
package com.oblelio.anixart.ui.fragment.main.filter

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import app.ui.dispatch.MultiActionListener
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentDiscoverBinding
import com.oblelio.anixart.databinding.FragmentFilterBinding
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.dialog.ChooseGenresDialogFragment
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.filtered.FilteredFragment
import com.oblelio.anixart.ui.fragment.main.home.CustomFilterTabFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeTabFragment
import com.oblelio.anixart.ui.fragment.main.recommendation.RecommendationFragment
import com.oblelio.anixart.ui.fragment.main.search.ReleaseSearchFragment
import moxy.MvpFacade
import moxy.PresenterStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The home tab's lists, the release filter with the custom tab's saved filter, and the discover
 * recommendations, against the local server's six seeded releases (studios: Studio Aurora 1 and 2,
 * North Frame 3 and 4, Blue Harbor 5 and 6; status 2 "ongoing": 1 and 2).
 */
@RunWith(RobolectricTestRunner::class)
class FilterTest {
    /**
     * LocalRun provides the server, sign-in, activity start and waitFor for each test.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * Set by tab(); every other helper reads it, so each test calls tab() first.
     */
    private lateinit var main: MainActivity

    private fun tab(id: Int) {
        run.signIn("sora")
        main = run.main()
        main.binding.bottomNavigation.selectedItemId = id
        // Either fragment ends the wait, because tab() serves both the home and the discover tab.
        run.waitFor { main.fragNavController.currentFrag is HomeFragment || main.fragNavController.currentFrag is DiscoverFragment }
    }

    /**
     * Re-read on each access so it follows the current fragment; the cast throws if that is not
     * HomeFragment.
     */
    private val home get() = main.fragNavController.currentFrag as HomeFragment

    /**
     * reified lets the type check run at runtime; it waits until the home fragment's child manager
     * holds a T, then returns the first one.
     */
    private inline fun <reified T> page(): T {
        run.waitFor { home.childFragmentManager.fragments.any { it is T } }
        return home.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    @Test
    fun theHomeTabsListTheLatestAndTheOngoingReleases() {
        tab(R.id.tab_home)
        val latest = page<HomeTabFragment>()
        run.waitFor { latest.presenter.uiLogic.isLoaded }
        // The latest-releases tab lists all six seeded releases.
        assertEquals(6, latest.presenter.uiLogic.items!!.size)

        // Jumps to page 2 without animation. Several HomeTabFragments can exist at once, so the
        // wait is for the one whose statusId is 2 and whose list has loaded.
        home.binding!!.viewPager.setCurrentItem(2, false)
        run.waitFor { home.childFragmentManager.fragments.any { it is HomeTabFragment && it.presenter.statusId == 2L && it.presenter.uiLogic.isLoaded } }
        val ongoing = home.childFragmentManager.fragments.filterIsInstance<HomeTabFragment>().first { it.presenter.statusId == 2L }
        // Only releases 1 and 2 have status 2 in the seed.
        assertEquals(setOf(1L, 2L), ongoing.presenter.uiLogic.items!!.map { (it as Release).id }.toSet())
    }

    /** The custom tab's menu as its long press offers it, and its filter entry tapped. */
    private fun openCustomFilter(): FilterFragment {
        val strip = home.tabContainer!!
        // The menu is inflated here only to get the real settings item, which is then handed to
        // MultiActionListener as if chosen from the strip.
        val menu = PopupMenu(main, strip).apply { menuInflater.inflate(R.menu.custom_filter_tab, menu) }.menu
        MultiActionListener(18, home, strip).onMenuItemClick(menu.findItem(R.id.settings))
        run.waitFor { main.fragNavController.currentFrag is FilterFragment }
        return main.fragNavController.currentFrag as FilterFragment
    }

    @Test
    fun theCustomTabKeepsItsFilterUntilItIsReset() {
        tab(R.id.tab_home)
        // Page 0 holds the custom filter tab.
        home.binding!!.viewPager.setCurrentItem(0, false)
        val custom = page<CustomFilterTabFragment>()
        run.waitFor { custom.presenter.uiLogic.isLoaded }
        // With no filter saved, the custom tab shows all six.
        assertEquals(6, custom.presenter.uiLogic.releases.size)

        val filter = openCustomFilter()
        (filter.binding as FragmentFilterBinding).studioInput.setText("North Frame")
        (filter.binding as FragmentFilterBinding).applyButton.performClick()
        // Applying returns to home, and the wait covers both the return and the reload.
        run.waitFor { main.fragNavController.currentFrag is HomeFragment && custom.presenter.uiLogic.isLoaded }
        // Sorted so that only membership is checked; releases 3 and 4 belong to North Frame.
        assertEquals(listOf(3L, 4L), custom.presenter.uiLogic.releases.map { it.id }.sorted())
        // The studio is stored through the DAO, which is where the next opening reads it from.
        assertEquals("North Frame", custom.presenter.homeRepository.customFilterDao.get()!!.selectedStudio)

        val again = openCustomFilter()
        // The form fills from the saved filter asynchronously.
        run.waitFor { (again.binding as FragmentFilterBinding).studioInput.text.toString() == "North Frame" }
        assertEquals("North Frame", (again.binding as FragmentFilterBinding).studioInput.text.toString())
        (again.binding as FragmentFilterBinding).resetButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { main.fragNavController.currentFrag is HomeFragment && custom.presenter.uiLogic.releases.size == 6 }
        // Resetting deletes the stored filter, so the DAO returns null and the tab lists all six
        // again.
        assertNull(custom.presenter.homeRepository.customFilterDao.get())
        assertEquals(6, custom.presenter.uiLogic.releases.size)
    }

    @Test
    fun theSearchFilterOpensTheReleasesItFinds() {
        tab(R.id.tab_discover)
        (main.fragNavController.currentFrag as DiscoverFragment).binding!!.searchBar.performClick()
        run.waitFor { main.fragNavController.currentFrag is ReleaseSearchFragment }
        (main.fragNavController.currentFrag as ReleaseSearchFragment).binding!!.filter.performClick()
        run.waitFor { main.fragNavController.currentFrag is FilterFragment }
        val filter = main.fragNavController.currentFrag as FilterFragment
        (filter.binding as FragmentFilterBinding).yearInput.setText("2022")
        (filter.binding as FragmentFilterBinding).applyButton.performClick()
        // No wait before the cast: applying the search filter is expected to open FilteredFragment
        // at once.
        val found = main.fragNavController.currentFrag as FilteredFragment
        run.waitFor { found.presenter.uiLogic.isLoaded }
        // Year 2022 matches only release 6.
        assertEquals(listOf(6L), found.presenter.releases.map { it.id })

        // The process dies with the screen open, taking the presenters; the system recreates it
        MvpFacade.getInstance().presenterStore = PresenterStore()
        // run.controller drives the activity; recreate() returns the new instance.
        val again = run.controller.recreate().get()
        // The ?. chain keeps the check false until the recreated FilteredFragment exists and has
        // loaded.
        run.waitFor { (again.fragNavController.currentFrag as? FilteredFragment)?.presenter?.uiLogic?.isLoaded == true }
        assertEquals(listOf(6L), (again.fragNavController.currentFrag as FilteredFragment).presenter.releases.map { it.id })
    }

    @Test
    fun discoverRecommendsReleasesAndListsThemAll() {
        tab(R.id.tab_discover)
        val discover = main.fragNavController.currentFrag as DiscoverFragment
        val block = (discover.binding as FragmentDiscoverBinding).recommendations
        // The block's content becomes visible only once recommendations arrive.
        run.waitFor { block.content.visibility == View.VISIBLE }
        block.recommendationShowAll.performClick()
        run.waitFor { main.fragNavController.currentFrag is RecommendationFragment }
        val all = main.fragNavController.currentFrag as RecommendationFragment
        run.waitFor { all.presenter.uiLogic.isLoaded }
        // Show-all lists all six releases.
        assertEquals(6, all.presenter.uiLogic.releases.size)
    }

    /** The genres dialog opened from the form, the given rows checked, the exclude switch set, saved. */
    private fun chooseGenres(filter: FilterFragment, rows: List<Int>, exclude: Boolean) {
        (filter.binding as FragmentFilterBinding).genresInput.performClick()
        // The genres dialog is a child of the filter fragment and is found by type.
        run.waitFor { filter.childFragmentManager.fragments.any { it is ChooseGenresDialogFragment } }
        val dialog = filter.childFragmentManager.fragments.filterIsInstance<ChooseGenresDialogFragment>().first()
        val list = dialog.binding!!.recyclerView
        rows.forEach { row ->
            // The dialog's window lays out on the next frames.
            run.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(row) != null }
            // Clicks the row's CheckBox itself; each click toggles it, so a row listed twice ends
            // unchecked.
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<CheckBox>(R.id.checkbox).performClick()
        }
        // Clicked only when the state differs, since each click toggles the switch.
        if (dialog.binding!!.swExcludeMode.isChecked != exclude) dialog.binding!!.swExcludeMode.performClick()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Saving closes the dialog, and the wait ends when it has left the child manager.
        run.waitFor { filter.childFragmentManager.fragments.none { it is ChooseGenresDialogFragment } }
    }

    @Test
    fun theFilterExcludesGenresWithinAYearRange() {
        tab(R.id.tab_discover)
        (main.fragNavController.currentFrag as DiscoverFragment).binding!!.searchBar.performClick()
        run.waitFor { main.fragNavController.currentFrag is ReleaseSearchFragment }
        (main.fragNavController.currentFrag as ReleaseSearchFragment).binding!!.filter.performClick()
        run.waitFor { main.fragNavController.currentFrag is FilterFragment }
        val filter = main.fragNavController.currentFrag as FilterFragment
        val form = filter.binding as FragmentFilterBinding

        // No genre chosen means any genre: the exclude mode goes off with it.
        chooseGenres(filter, emptyList(), exclude = true)
        // With no rows chosen, the field shows no_matter and the fragment's exclude flag reads
        // false, although true was asked.
        assertEquals(main.getString(R.string.no_matter), form.genresInput.text.toString())
        assertEquals(false, filter.isGenresExcludeModeEnabled)

        // Drama (row 1) and mystery (row 3) excluded, 2019 to 2022.
        chooseGenres(filter, listOf(1, 3), exclude = true)
        // With genres chosen and exclude on, the hint shows the exclude text.
        assertEquals(main.getString(R.string.filter_genres_exclude), form.filterGenresHint.text.toString())
        form.yearInput.performClick()
        val years = ShadowDialog.getLatestDialog() as AlertDialog
        // The start is set above the end: 2022 and 2019 still show as "2019 – 2022", so the range
        // is put in order.
        years.findViewById<NumberPicker>(R.id.intervalStart)!!.value = 2022
        years.findViewById<NumberPicker>(R.id.intervalEnd)!!.value = 2019
        years.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { !form.yearInput.text.isNullOrEmpty() }
        assertEquals("2019 – 2022", form.yearInput.text.toString())
        form.applyButton.performClick()
        val found = main.fragNavController.currentFrag as FilteredFragment
        run.waitFor { found.presenter.uiLogic.isLoaded }
        // Of the releases from 2019 to 2022, only 1 and 6 remain once rows 1 and 3 are excluded.
        assertEquals(listOf(1L, 6L), found.presenter.releases.map { it.id }.sorted())
    }
}
