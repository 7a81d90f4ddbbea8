package com.oblelio.anixart.ui.fragment.main.filter

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import app.ui.dispatch.MultiActionListener
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentDiscoverBinding
import com.oblelio.anixart.databinding.FragmentFilterBinding
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.filtered.FilteredFragment
import com.oblelio.anixart.ui.fragment.main.home.CustomFilterTabFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeTabFragment
import com.oblelio.anixart.ui.fragment.main.recommendation.RecommendationFragment
import com.oblelio.anixart.ui.fragment.main.search.ReleaseSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The home tab's lists, the release filter with the custom tab's saved filter, and the discover
 * recommendations, against the local server's six seeded releases (studios: Studio Aurora 1 and 2,
 * North Frame 3 and 4, Blue Harbor 5 and 6; status 2 "ongoing": 1 and 2).
 */
@RunWith(RobolectricTestRunner::class)
class FilterTest {
    @get:Rule
    val run = LocalRun()

    private lateinit var main: MainActivity

    private fun tab(id: Int) {
        run.signIn("sora")
        main = run.main()
        main.binding.bottomNavigation.selectedItemId = id
        run.waitFor { main.fragNavController.currentFrag is HomeFragment || main.fragNavController.currentFrag is DiscoverFragment }
    }

    private val home get() = main.fragNavController.currentFrag as HomeFragment

    private inline fun <reified T> page(): T {
        run.waitFor { home.childFragmentManager.fragments.any { it is T } }
        return home.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    @Test
    fun theHomeTabsListTheLatestAndTheOngoingReleases() {
        tab(R.id.tab_home)
        val latest = page<HomeTabFragment>()
        run.waitFor { latest.presenter.uiLogic.isLoaded }
        assertEquals(6, latest.presenter.uiLogic.items!!.size)

        home.binding!!.viewPager.setCurrentItem(2, false)
        run.waitFor { home.childFragmentManager.fragments.any { it is HomeTabFragment && it.presenter.statusId == 2L && it.presenter.uiLogic.isLoaded } }
        val ongoing = home.childFragmentManager.fragments.filterIsInstance<HomeTabFragment>().first { it.presenter.statusId == 2L }
        assertEquals(setOf(1L, 2L), ongoing.presenter.uiLogic.items!!.map { (it as Release).id }.toSet())
    }

    /** The custom tab's menu as its long press offers it, and its filter entry tapped. */
    private fun openCustomFilter(): FilterFragment {
        val strip = home.tabContainer!!
        val menu = PopupMenu(main, strip).apply { menuInflater.inflate(R.menu.custom_filter_tab, menu) }.menu
        MultiActionListener(18, home, strip).onMenuItemClick(menu.findItem(R.id.settings))
        run.waitFor { main.fragNavController.currentFrag is FilterFragment }
        return main.fragNavController.currentFrag as FilterFragment
    }

    @Test
    fun theCustomTabKeepsItsFilterUntilItIsReset() {
        tab(R.id.tab_home)
        home.binding!!.viewPager.setCurrentItem(0, false)
        val custom = page<CustomFilterTabFragment>()
        run.waitFor { custom.presenter.uiLogic.isLoaded }
        assertEquals(6, custom.presenter.uiLogic.releases.size)

        val filter = openCustomFilter()
        (filter.binding as FragmentFilterBinding).studioInput.setText("North Frame")
        (filter.binding as FragmentFilterBinding).applyButton.performClick()
        run.waitFor { main.fragNavController.currentFrag is HomeFragment && custom.presenter.uiLogic.isLoaded }
        assertEquals(listOf(3L, 4L), custom.presenter.uiLogic.releases.map { it.id }.sorted())
        assertEquals("North Frame", custom.presenter.homeRepository.customFilterDao.get()!!.selectedStudio)

        val again = openCustomFilter()
        run.waitFor { (again.binding as FragmentFilterBinding).studioInput.text.toString() == "North Frame" }
        assertEquals("North Frame", (again.binding as FragmentFilterBinding).studioInput.text.toString())
        (again.binding as FragmentFilterBinding).resetButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { main.fragNavController.currentFrag is HomeFragment && custom.presenter.uiLogic.releases.size == 6 }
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
        val found = main.fragNavController.currentFrag as FilteredFragment
        run.waitFor { found.presenter.uiLogic.isLoaded }
        assertEquals(listOf(6L), found.presenter.releases.map { it.id })
    }

    @Test
    fun discoverRecommendsReleasesAndListsThemAll() {
        tab(R.id.tab_discover)
        val discover = main.fragNavController.currentFrag as DiscoverFragment
        val block = (discover.binding as FragmentDiscoverBinding).recommendations
        run.waitFor { block.content.visibility == View.VISIBLE }
        block.recommendationShowAll.performClick()
        run.waitFor { main.fragNavController.currentFrag is RecommendationFragment }
        val all = main.fragNavController.currentFrag as RecommendationFragment
        run.waitFor { all.presenter.uiLogic.isLoaded }
        assertEquals(6, all.presenter.uiLogic.releases.size)
    }
}
