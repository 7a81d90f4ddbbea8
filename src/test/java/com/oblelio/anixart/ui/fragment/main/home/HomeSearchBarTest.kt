/*
 * Rewrites three empty search-bar fields in the server's seed JSON into an icon, an action and a
 * value, starts the local server with that copy, and checks that the home search button opens the
 * release the value names.
 */
package com.oblelio.anixart.ui.fragment.main.home

import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home page's search bar icon, whose action the config gives (DispatchClickListener kind 11).
 */
@RunWith(RobolectricTestRunner::class)
class HomeSearchBarTest {
    @get:Rule
    val run = LocalRun()

    @Test
    fun theSearchBarIconOpensTheReleaseThatTheConfigNames() {
        // The temporary copy is removed when the JVM exits.
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // Each replace matches the exact empty field, spacing included; if the seed's text
        // differs, nothing changes and the action preference never becomes "3".
        seed.writeText(File("stubs/server/seed.json").readText()
            .replace("\"search_bar_icon_url\": \"\"", "\"search_bar_icon_url\": \"icon.png\"")
            .replace("\"search_bar_icon_action\": \"\"", "\"search_bar_icon_action\": \"3\"")
            .replace("\"search_bar_icon_value\": \"\"", "\"search_bar_icon_value\": \"2\""))
        // The server starts from the rewritten copy before the activity, so the app's config comes
        // from it.
        run.start(seed)
        val main = run.main()
        // Waits until the config's action is stored in preferences before the home tab is opened.
        run.waitFor { App.prefs.preferences.getString("SEARCH_BAR_ICON_ACTION", "") == "3" }
        main.binding.bottomNavigation.selectedItemId = R.id.tab_home
        run.waitFor { (main.fragNavController.currentFrag as? HomeFragment)?.view != null }
        (main.fragNavController.currentFrag as HomeFragment).binding!!.searchButton.performClick()
        run.waitFor { main.fragNavController.currentFrag is ReleaseFragment }
        // The opened release gets the config's value 2 as its ID_VALUE argument.
        assertEquals(2L, (main.fragNavController.currentFrag as ReleaseFragment).arguments!!.getLong("ID_VALUE"))
    }
}
