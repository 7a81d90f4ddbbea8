/*
 * Plays release 1's episodes through the app's players in Robolectric. release() signs in and
 * opens the release by deep link. episodes() goes from the watch button through the
 * streaming-platform list and its dialog into EpisodesFragment, then picks a type row and a source
 * row by their text. play() clicks an episode and, if the choose-player dialog appears, picks a
 * player, sets "ask always" and confirms. started() then takes the next launch Robolectric
 * recorded, and tests check its component, data URL or chooser wrapping. Rows are matched by the
 * text of any TextView inside them, never by position.
 */
package com.oblelio.anixart.ui.fragment.main.episodes

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentReleaseBinding
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.activity.kodik.KodikAdActivity
import com.oblelio.anixart.ui.activity.swiftplayer.SwiftPlayerActivity
import com.oblelio.anixart.ui.activity.webplayer.WebPlayerActivity
import com.oblelio.anixart.ui.dialog.ChoosePlayerDialogFragment
import com.oblelio.anixart.ui.fragment.main.episodes.updates.EpisodesUpdatesFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.fragment.main.streaming.ReleaseStreamingPlatformFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * Release 1's episodes as mika plays them: each seeded source's url on the local server (a media
 * file, a player page that the parser reads, an iframe page; one source has none) through the
 * player that the setting or the player choice gives.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodesTest {
    /**
     * LocalRun provides the server, sign-in, activity start and waitFor for each test.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * Collects the text of every TextView in a view tree, depth first; views that are neither
     * TextView nor ViewGroup add nothing, so a label matches wherever it sits in the row's layout.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until some attached child of the list contains the text and returns the first such
     * child; only laid-out children are searched, so a row outside the visible area is never
     * found.
     */
    private fun row(list: RecyclerView, text: String): View {
        run.waitFor { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    private fun release(): Pair<MainActivity, FragmentReleaseBinding> {
        run.signIn("mika")
        // The deep link type and id open release 1 directly as the current fragment.
        val main = run.main("DEEP_LINK_TYPE_RELEASE", 1L)
        val binding = (main.fragNavController.currentFrag as ReleaseFragment).binding as FragmentReleaseBinding
        // The binding exists before the release has loaded; a non-empty title shows the data has
        // arrived.
        run.waitFor { binding.title.text.isNotEmpty() }
        return main to binding
    }

    /** The episodes of a type's source, reached from the release page as the user goes. */
    private fun episodes(type: String, source: String): EpisodesFragment {
        val (main, binding) = release()
        binding.watch.performClick()
        // The list's first row is the app's own player, which asks about third-party sources.
        val platforms = (main.fragNavController.currentFrag as ReleaseStreamingPlatformFragment).binding!!.recyclerView
        // Waits for the platform list to show this label; only then is child 0 clicked.
        row(platforms, "Стрим-сервис")
        platforms.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        run.waitFor { main.fragNavController.currentFrag is EpisodesFragment }
        val episodes = main.fragNavController.currentFrag as EpisodesFragment
        // Both rows are looked up in the same recycler view; the source row is waited for only
        // after the type row was clicked.
        row(episodes.binding!!.recyclerView, type).performClick()
        row(episodes.binding!!.recyclerView, source).performClick()
        // Returns only once the presenter holds the chosen source's episodes.
        run.waitFor { episodes.presenter.uiLogic.episodes.isNotEmpty() }
        return episodes
    }

    /** Clicks the episode and, when the choice dialog comes, picks the player and continues. */
    private fun play(episodes: EpisodesFragment, name: String, player: Int? = null, askAlways: Boolean = true): ChoosePlayerDialogFragment? {
        // Every call clicks the row first; the dialog appears only while the player choice is
        // still asked.
        row(episodes.binding!!.recyclerView, name).performClick()
        run.waitFor { true }
        // With no dialog under that tag, the click went straight to a player or to an error, and
        // the caller gets null.
        val choice = episodes.childFragmentManager.findFragmentByTag("CHOOSE_PLAYER_DIALOG") as ChoosePlayerDialogFragment? ?: return null
        val binding = choice.binding!!
        // The third-party item is reachable only after showMorePlayers is pressed, so index 2
        // clicks that first.
        if (player == 2) binding.showMorePlayers.performClick()
        // The index picks the built-in, web or third-party item in that order; a null player
        // leaves the dialog with nothing chosen.
        if (player != null) listOf(binding.itemSwiftPlayer, binding.itemWebPlayer, binding.itemThirdPartyPlayer)[player].performClick()
        // Set before the positive button, so the confirmation carries the choice of whether to ask
        // again.
        binding.cbAskAlways.isChecked = askAlways
        (choice.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { true }
        return choice
    }

    private fun started(): Intent? {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so successive calls give successive
        // launches; the wait stores the intent in the captured variable as its check.
        run.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    @Test
    fun theChosenBuiltInPlayerPlaysTheFileAndMovesToTheNextEpisode() {
        val episodes = episodes("Озвучка", "Студия Эхо")
        // The presenter ends each load through PresenterViewAction, which hides the page's progress.
        assertEquals(View.GONE, episodes.binding!!.progressBar.visibility)
        // Continue with no player chosen keeps the dialog open with the code's alert.
        val choice = play(episodes, "2 серия")!!
        // Continuing with nothing chosen leaves the dialog showing and starts no activity.
        assertTrue(choice.dialog!!.isShowing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Closed by hand so the same row can be clicked again below.
        choice.dismiss()

        // Unticking "ask always" keeps the built-in player, which the next click starts at once.
        play(episodes, "2 серия", 0, askAlways = false)
        // The built-in player was chosen with "ask always" off, so this launch is
        // SwiftPlayerActivity with the episode's file URL as data.
        val intent = started()!!
        assertEquals(SwiftPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals(run.server.baseUrl() + "episode/file/1/2", intent.dataString)
        // That choice is stored as SELECTED_PLAYER 1; the read defaults to 0 when nothing is
        // stored.
        assertEquals(1, App.prefs.preferences.getInt("SELECTED_PLAYER", 0))
        // With the player saved, the next episode opens with no dialog: play() returns null and
        // the launch is the next started intent.
        assertNull(play(episodes, "3 серия"))
        assertEquals(run.server.baseUrl() + "episode/file/1/3", started()!!.dataString)

        // The player activity is built from the very intent the episodes screen sent.
        val player = Robolectric.buildActivity(SwiftPlayerActivity::class.java, intent).setup().get()
        // Reads the URI of the player's current media item, so it fails if nothing is loaded.
        fun playing() = player.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertEquals(intent.dataString, playing())
        // The player's own next control moves to the following episode without going back through
        // the episodes screen.
        player.controlBinding!!.next.performClick()
        assertEquals(run.server.baseUrl() + "episode/file/1/3", playing())
    }

    @Test
    fun theWebPlayerLoadsThePageAndAThirdPartyAppIsOfferedTheFile() {
        val episodes = episodes("Озвучка", "Студия Эхо")
        // Index 1 chooses the web player, and "ask always" stays ticked, so the dialog comes again
        // below.
        play(episodes, "1 серия", 1)
        val web = started()!!
        assertEquals(WebPlayerActivity::class.java.name, web.component!!.className)
        val page = Robolectric.buildActivity(WebPlayerActivity::class.java, web).setup().get()
        // The shadowed WebView reports the last URL it was told to load, which must be the
        // episode's file URL.
        assertEquals(run.server.baseUrl() + "episode/file/1/1", shadowOf(page.binding.webPlayer).lastLoadedUrl)

        // Index 2 hands the file to an outside app: the launch is a chooser whose EXTRA_INTENT
        // carries the file URL.
        play(episodes, "1 серия", 2)
        val chooser = started()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(run.server.baseUrl() + "episode/file/1/1", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)
    }

    @Test
    fun aPlayerPageIsParsedIntoItsStream() {
        val episodes = episodes("Субтитры", "Фансаб")
        // Index 0 with this source starts the built-in player.
        play(episodes, "2 серия", 0)
        val intent = started()!!
        assertEquals(SwiftPlayerActivity::class.java.name, intent.component!!.className)
        // The started player already holds the stream URL read from the source's page.
        assertEquals(run.server.baseUrl() + "episode/file/2/2", intent.dataString)
        // The player reads the next episode's page the same way.
        val player = Robolectric.buildActivity(SwiftPlayerActivity::class.java, intent).setup().get()
        player.controlBinding!!.next.performClick()
        fun playing() = player.playerView.player?.currentMediaItem?.localConfiguration?.uri.toString()
        // The next URL also has to be read from a page, so the test waits; until a media item is
        // set, the ?. chain turns null into the text "null".
        run.waitFor { playing().endsWith("/2/3") }
        assertEquals(run.server.baseUrl() + "episode/file/2/3", playing())
    }

    @Test
    fun anIframeSourcePlaysInTheWebPlayerAfterTheAdScreenWhenTheConfigSaysSo() {
        val episodes = episodes("Оригинал", "Веб-плеер")
        // Set after the episodes load and before the click, so the play path sees the flag.
        App.prefs.preferences.edit().putBoolean("KODIK_IFRAME_AD", true).apply()
        play(episodes, "1 серия", 0)
        // The ad screen is the latest started, above the web player.
        val ad = started()!!
        assertEquals(KodikAdActivity::class.java.name, ad.component!!.className)
        // A second started() gives the web player launch, with the iframe page's URL as its data.
        val web = started()!!
        assertEquals(WebPlayerActivity::class.java.name, web.component!!.className)
        assertEquals(run.server.baseUrl() + "episode/embed/4/1", web.dataString)
        // The ad stand-in never fills: the screen closes at once.
        assertTrue(Robolectric.buildActivity(KodikAdActivity::class.java, ad).setup().get().isFinishing)
    }

    @Test
    fun anEpisodeWithNoUrlShowsTheError() {
        val episodes = episodes("Озвучка", "Старый перевод")
        // This source's episode has no URL: the click opens no dialog, a toast says "Ошибка" and
        // nothing is started.
        assertNull(play(episodes, "1 серия"))
        assertEquals("Ошибка", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun theEpisodeMenuMarksItWatchedAndTakesAReport() {
        val episodes = episodes("Озвучка", "Студия Эхо")
        // Opens row 4's more button, picks the only popup item with the exact title and calls the
        // shadow's click listener directly; single fails the test if the title is absent or
        // repeated.
        fun choose(title: String) {
            row(episodes.binding!!.recyclerView, "4 серия").findViewById<View>(R.id.more).performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == title }
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
            run.waitFor { true }
        }
        choose("Отметить просмотренным")
        // The watched mark shows on the presenter's episode at position 4.
        assertTrue(episodes.presenter.uiLogic.episodes.single { it.position == 4 }.isWatched)
        choose("Снять отметку")
        // The second item clears the mark on the same episode.
        assertTrue(!episodes.presenter.uiLogic.episodes.single { it.position == 4 }.isWatched)
        choose("Пожаловаться")
        // The report item answers with a toast that repeats its title.
        assertEquals("Пожаловаться", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theReleasePagesLastUpdateRowOpensItsSourcesUpdates() {
        val (main, binding) = release()
        // The release page's last-update text joins the episode and its source with a middle dot.
        assertEquals("12 серия · Студия Эхо", binding.lastEpisodeUpdateInfoText.text.toString())
        binding.lastEpisodeUpdateInfoText.performClick()
        // Cast without a wait, since the click is expected to change the current fragment at once.
        val updates = main.fragNavController.currentFrag as EpisodesUpdatesFragment
        run.waitFor { updates.presenter.uiLogic!!.episodesUpdates.isNotEmpty() }
        // The updates list holds exactly one entry, for the release with this Russian title.
        assertEquals("Стальной рассвет", updates.presenter.uiLogic!!.episodesUpdates.single().release!!.titleRu)
        // The source's name also appears somewhere in the updates list's rows.
        assertTrue("Студия Эхо" in texts(updates.binding!!.recyclerView))
    }
}
