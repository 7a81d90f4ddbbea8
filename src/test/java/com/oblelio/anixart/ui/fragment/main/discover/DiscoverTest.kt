/*
 * Drives the discover tab in Robolectric against the local server. discover() signs in, starts
 * MainActivity, selects the tab, waits until the nav controller shows DiscoverFragment and keeps
 * the activity in main for later checks. Tests read the fragment's binding and presenter lists,
 * then tap first rows through tapFirst and follow each navigation. Every step waits on the current
 * fragment's type, because each transition finishes asynchronously.
 */
package com.oblelio.anixart.ui.fragment.main.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The discover tab's blocks from the local server's seed, and their rows opening their pages. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    /**
     * LocalRun is the JUnit rule that supplies the server, sign-in, activity start and waitFor
     * used by every test here.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * Set only inside discover(), so every test must call discover() before reading main.
     */
    private lateinit var main: MainActivity

    /**
     * Returns the fragment only after the tab switch has taken effect, so callers can read its
     * binding right away.
     */
    private fun discover(): DiscoverFragment {
        run.signIn("sora")
        main = run.main()
        main.binding.bottomNavigation.selectedItemId = R.id.tab_discover
        run.waitFor { main.fragNavController.currentFrag is DiscoverFragment }
        return main.fragNavController.currentFrag as DiscoverFragment
    }

    private fun tapFirst(list: RecyclerView) {
        // The holder stays null until the list has laid out position 0, so this wait is what makes
        // the !! below hold.
        run.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun theBlocksShowTheSeedAndTheirRowsOpenTheirPages() {
        val tab = discover()
        val binding = tab.binding!!
        val blocks = listOf(binding.interesting.root, binding.discussing.root, binding.commentsWeek.root, binding.collectionsWeek.root)
        // The four blocks are filled from separate loads, so the test waits until all of them are
        // visible together.
        run.waitFor { blocks.all { it.visibility == View.VISIBLE } }
        blocks.forEach { assertEquals(View.VISIBLE, it.visibility) }
        // The first commit names no social tiles: that block has none and stays hidden.
        assertTrue(binding.socialSuperMenu.root.visibility != View.VISIBLE)
        // Discussed now: the releases with comments per day, the most first.
        assertEquals(listOf(3L, 1L, 6L, 2L, 5L), tab.presenter.uiLogic.discussing.map { it.id })
        // The first comment in the presenter's comments list must carry this seeded message.
        assertEquals("Лучший финал сезона", tab.presenter.uiLogic.comments.first().message)

        // The first interesting card is release 3's.
        tapFirst(binding.interesting.interestingRecyclerView)
        run.waitFor { main.fragNavController.currentFrag is ReleaseFragment }
        // The release page's presenter holds the id of the card that was tapped.
        assertEquals(3L, (main.fragNavController.currentFrag as ReleaseFragment).presenter.uiLogic.releaseId)

        // Going back shows the discover tab again, and the binding is then fetched anew from the
        // current fragment.
        main.onBackPressedDispatcher.onBackPressed()
        run.waitFor { main.fragNavController.currentFrag is DiscoverFragment }
        val again = (main.fragNavController.currentFrag as DiscoverFragment).binding!!
        // The first row of the weekly collections list should open a CollectionFragment.
        tapFirst(again.collectionsWeek.collectionsWeekRecyclerView)
        run.waitFor { main.fragNavController.currentFrag is CollectionFragment }
    }

    @Test
    fun theSponsorshipButtonBuysThroughBillingThatAnswersUnpaid() {
        val sponsorship = discover().binding!!.sponsorship
        // The sponsorship block shows only after its load, so the click waits for it.
        run.waitFor { sponsorship.root.visibility == View.VISIBLE }
        sponsorship.sponsorshipButton.performClick()
        // The wait ends once any toast exists, so the toast's text must then equal the
        // donation_unpaid string.
        run.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(main.getString(R.string.donation_unpaid), ShadowToast.getTextOfLatestToast())
    }
}
