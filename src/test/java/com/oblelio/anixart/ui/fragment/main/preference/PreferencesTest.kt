/*
 * Walks the settings screens for profile, login change, profile section and theme, notifications
 * and playback under Robolectric. Each change is checked either in the app's stored preferences or
 * by reading the local server's settings over HTTP with the current token. settings() must run
 * first: it signs in, launches the activity, presses the discover tab's settings button and waits
 * for the main settings screen; open then taps entries by key. Several tests replace the stored
 * token with "expired" partway through so that later server calls fail, then check how the screen
 * rolls back or stays locked.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The settings as a signed-in user (sora, whose watching list holds release 2) opens them from the
 * discover tab's settings button, against the local server's seeded themes and episode types.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    /**
     * Supplies the local server, sign-in, activity launch and waitFor helper.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * Assigned in settings(); every helper that reads it needs settings() to have run first.
     */
    private lateinit var main: MainActivity

    /**
     * Leaves MainPreferenceFragment current, the starting point every open() call expects.
     */
    private fun settings() {
        run.signIn("sora")
        main = run.main()
        main.binding.bottomNavigation.selectedItemId = R.id.tab_discover
        run.waitFor { main.fragNavController.currentFrag is DiscoverFragment }
        (main.fragNavController.currentFrag as DiscoverFragment).binding!!.settingsButton.performClick()
        run.waitFor { main.fragNavController.currentFrag is MainPreferenceFragment }
    }

    /** Taps the current settings screen's entry and returns the screen it opens. */
    private inline fun <reified T : Fragment> open(key: String): T {
        (main.fragNavController.currentFrag as PreferenceFragmentCompat).findPreference<Preference>(key)!!.performClick()
        // No wait comes before the tap, so a preference screen must already be current; settings()
        // and each earlier open() make sure of that.
        run.waitFor { main.fragNavController.currentFrag is T }
        return main.fragNavController.currentFrag as T
    }

    /**
     * GET only. The token is always appended after '?', so path must not already hold a query.
     */
    private fun get(path: String): JsonNode {
        val request = Request.Builder().url(run.server.baseUrl() + path + "?token=" + App.prefs.getToken()).build()
        return OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
    }

    /**
     * Reads resources from the application, so it works before main is set.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Fails if no dialog has shown yet or if the latest one is not an AppCompat AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Checks only the rows currently laid out, in order, and returns the first match. It returns
     * null when none holds the id, which is why callers wait on it.
     */
    private fun rowView(list: RecyclerView, id: Int): View? =
        (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(id) }

    /**
     * An 81-character status is refused and the server keeps its seeded status. A valid status is
     * then saved and shown as the entry's summary.
     */
    @Test
    fun theStatusDialogSavesTheStatusAndRefusesOneTooLong() {
        settings()
        val profile = open<ProfilePreferenceFragment>("profile")
        // The seeded value is read only once the entry is usable, so the later comparison starts
        // from what the server held.
        run.waitFor { profile.statusPreference.isEnabled }
        val seeded = get("profile/preference/my")["status"].asText()
        profile.statusPreference.performClick()
        dialog().findViewById<EditText>(R.id.edit_text)!!.setText("x".repeat(81))
        val first = dialog()
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A refused status brings up a new dialog instead of returning to the screen, so the wait
        // is for a different latest dialog.
        run.waitFor { dialog() !== first }
        assertTrue(dialog() !== first)
        assertEquals(seeded, get("profile/preference/my")["status"].asText())

        profile.statusPreference.performClick()
        dialog().findViewById<EditText>(R.id.edit_text)!!.setText("Смотрю всё подряд")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // asText("") returns the empty default for a JSON null, so polling keeps going until the
        // saved text arrives.
        run.waitFor { get("profile/preference/my")["status"].asText("") == "Смотрю всё подряд" }
        assertEquals("Смотрю всё подряд", get("profile/preference/my")["status"].asText())
        assertEquals("Смотрю всё подряд", profile.statusPreference.summary)
    }

    @Test
    fun theWatchedTimeFormatIsKeptForTheProfile() {
        settings()
        // The value is changed through the change listener, so no picker dialog is involved.
        val format = open<ProfilePreferenceFragment>("profile").findPreference<ListPreference>("PROFILE_WATCHED_TIME_FORMAT")!!
        // Passes the second entry's value; the listener stores it as an Int, and the next line
        // expects 1.
        format.callChangeListener(format.entryValues[1].toString())
        assertEquals(1, App.prefs.preferences.getInt("PROFILE_WATCHED_TIME_FORMAT", 0))
        assertEquals(format.entries[1], format.summary)
    }

    /**
     * Opens the login change screen, waits for a row with the change button, types the login into
     * the dialog and confirms. It returns the screen without waiting for the server's answer.
     */
    private fun changeLogin(login: String): ChangeLoginPreferenceFragment {
        settings()
        open<ProfilePreferenceFragment>("profile")
        val screen = open<ChangeLoginPreferenceFragment>("change_login")
        val list = screen.binding!!.recyclerView
        run.waitFor { rowView(list, R.id.btnChange) != null }
        rowView(list, R.id.btnChange)!!.performClick()
        dialog().findViewById<EditText>(R.id.login_edit_text)!!.setText(login)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return screen
    }

    /**
     * The new login is stored on the server, and the history lists the old login as its only
     * entry.
     */
    @Test
    fun theLoginChangesAndTheOldOneGoesToTheHistory() {
        val screen = changeLogin("sora_new")
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(string(R.string.login_changed_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals("sora_new", get("profile/preference/login/info")["login"].asText())
        run.waitFor { screen.presenter.uiLogic.items.isNotEmpty() }
        // single() also requires the history to hold exactly one entry.
        assertEquals("Sora", screen.presenter.uiLogic.items.single().login)
    }

    /**
     * A login already in use is answered with a showing dialog that lacks the login field. A
     * malformed login then gets the invalid-login toast, and the server keeps the original login.
     */
    @Test
    fun aTakenOrInvalidLoginIsRefused() {
        val taken = changeLogin("Mika")
        // Tells the refusal dialog apart from the entry dialog by the missing login field.
        run.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && dialog().findViewById<EditText>(R.id.login_edit_text) == null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The second attempt starts from the same screen's change button.
        rowView(taken.binding!!.recyclerView, R.id.btnChange)!!.performClick()
        dialog().findViewById<EditText>(R.id.login_edit_text)!!.setText("a!")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(string(R.string.error_login_invalid), ShadowToast.getTextOfLatestToast())
        assertEquals("Sora", get("profile/preference/login/info")["login"].asText())
    }

    /**
     * With the token expired before the login history loads, the screen turns refresh off and
     * shows its error view.
     */
    @Test
    fun aLoginHistoryTheServerRefusesShowsTheErrorView() {
        settings()
        open<ProfilePreferenceFragment>("profile")
        // Swapped after the profile screen opened, so only the history request uses the bad token.
        App.prefs.setToken("expired")
        val screen = open<ChangeLoginPreferenceFragment>("change_login")
        run.waitFor { !screen.binding!!.refresh.isEnabled }
        assertFalse(screen.binding!!.refresh.isEnabled)
        assertEquals(View.VISIBLE, screen.binding!!.error.container.visibility)
    }

    private fun showcase(): ProfileSectionPreferenceFragment {
        settings()
        open<ProfilePreferenceFragment>("profile")
        val screen = open<ProfileSectionPreferenceFragment>("profile_section")
        // Theme entries arrive from the server and are null until then, hence the safe call.
        run.waitFor { screen.themePreference!!.entries?.isNotEmpty() == true }
        return screen
    }

    /**
     * Section value "2" is stored on the server as pinned_section 2 and shown as entries[2], so
     * values match their positions in the list.
     */
    @Test
    fun aPickedSectionIsPinnedOnTheProfile() {
        val screen = showcase()
        screen.profileSectionPreference!!.callChangeListener("2")
        run.waitFor { get("profile/preference/my")["pinned_section"].asInt() == 2 }
        assertEquals(2, get("profile/preference/my")["pinned_section"].asInt())
        assertEquals(screen.profileSectionPreference!!.entries[2], screen.profileSectionPreference!!.summary)
    }

    /**
     * Picking theme "2" saves selected_theme_id 2. A later pick made with an expired token fails,
     * and the summary goes back to the theme that was saved.
     */
    @Test
    fun aPickedThemeIsSelectedAndAFailedSaveRollsBack() {
        val screen = showcase()
        val theme = screen.themePreference!!
        // The two seeded themes in the server's order.
        assertEquals(listOf("Стандартная", "Ночная"), theme.entries.map { it.toString() })
        theme.callChangeListener("2")
        // The flag clears once the save has finished, whether it succeeded or failed.
        run.waitFor { !screen.isThemeSaving }
        assertEquals(2L, get("profile/preference/my")["selected_theme_id"].asLong())

        App.prefs.setToken("expired")
        theme.callChangeListener("1")
        run.waitFor { !screen.isThemeSaving }
        // The summary still names the second theme, the last successful save, not the failed pick.
        assertEquals("Ночная", theme.summary)
    }

    /**
     * The screen is enabled only after the server's notification settings load; callers rely on
     * that.
     */
    private fun notifications(): NotificationsPreferenceFragment {
        settings()
        val screen = open<NotificationsPreferenceFragment>("notifications")
        run.waitFor { screen.preferenceScreen.isEnabled }
        return screen
    }

    /** Turns notifications on and waits until the server holds every list and type it sends along. */
    private fun enable(screen: NotificationsPreferenceFragment) {
        screen.notificationsPreference.performClick()
        run.waitFor {
            get("notification/preference/my").let {
                // Five status lists and three episode types are what the local server holds; the
                // wait ends only when all of them and the flag are saved.
                it["profile_notifications_enabled"].asBoolean() && it["profile_status_notification_preferences"].size() == 5 &&
                    it["profile_type_notification_preferences"].size() == 3
            }
        }
    }

    /**
     * With the token expired before the notification screen loads, a generic error toast shows and
     * the whole screen stays disabled.
     */
    @Test
    fun notificationSettingsTheServerRefusesStayLocked() {
        settings()
        App.prefs.setToken("expired")
        val screen = open<NotificationsPreferenceFragment>("notifications")
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(string(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.preferenceScreen.isEnabled)
    }

    /**
     * Enabling saves status lists 0 to 4, and the type summary joins the three type names with ",
     * ". The episode switch, on at this point, is then clicked off on the server.
     */
    @Test
    fun notificationsTurnOnForEveryListAndTypeAndEpisodesTurnOff() {
        val screen = notifications()
        enable(screen)
        val held = get("notification/preference/my")
        assertTrue(held["profile_notifications_enabled"].asBoolean())
        assertEquals(listOf(0, 1, 2, 3, 4), held["profile_status_notification_preferences"].map { it.asInt() })
        assertEquals("Озвучка, Субтитры, Оригинал", screen.profileTypePreference.summary)

        screen.episodePreference.performClick()
        run.waitFor { !get("notification/preference/my")["episode_notifications_enabled"].asBoolean() }
        assertFalse(get("notification/preference/my")["episode_notifications_enabled"].asBoolean())
    }

    // A tall screen, so the dialog lays out (and marks) all five lists.
    @Test
    @Config(qualifiers = "h1000dp")
    fun selectedListsNotifyAndAnEmptyChoiceIsRefused() {
        val screen = notifications()
        enable(screen)
        // Mode 2 does not save directly; it opens a dialog listing the five lists.
        screen.profileMainNotificationPreference.callChangeListener(2)
        val lists = dialog()
        run.waitFor { lists.listView.childCount == 5 }
        (0 until 5).forEach { lists.listView.performItemClick(lists.listView, it, it.toLong()) }
        // All five start checked after enable(), so the five clicks leave none checked and this
        // press is refused.
        lists.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { dialog() !== lists }
        // The refusal shows another dialog while the list dialog stays open for a new choice.
        assertTrue(dialog() !== lists && lists.isShowing)

        // Checks list 1 alone, so that is all the server should receive.
        lists.listView.performItemClick(lists.listView, 1, 1L)
        lists.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { get("notification/preference/my")["profile_notification_status"].asInt() == 2 }
        assertEquals(listOf(1), get("notification/preference/my")["profile_status_notification_preferences"].map { it.asInt() })
        // A saved choice closes the list dialog.
        assertFalse(lists.isShowing)
    }

    @Test
    fun thePlaybackQualityIsKeptForThePlayer() {
        settings()
        // Works like the watched-time format: the listener stores the index as an Int in the app
        // preferences and updates the summary.
        val quality = open<PlaybackPreferenceFragment>("playback").findPreference<ListPreference>("SELECTED_VIDEO_QUALITY")!!
        quality.callChangeListener(quality.entryValues[1].toString())
        assertEquals(1, App.prefs.preferences.getInt("SELECTED_VIDEO_QUALITY", 0))
        assertEquals(quality.entries[1], quality.summary)
    }

    /**
     * Mode 3 opens the per-release list, which shows release 2, the only one in the watching list.
     * Unchecking one type saves the other two. Unchecking those two as well is refused with a
     * toast, and the server keeps both.
     */
    @Test
    fun perReleaseModeListsTheReleasesAndSavesOnesTypes() {
        val screen = notifications()
        enable(screen)
        screen.profileMainNotificationPreference.callChangeListener(3)
        // Mode 3 waits for this confirmation before it opens the release list.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { main.fragNavController.currentFrag is ProfileReleaseNotificationPreferencesFragment }
        val releases = main.fragNavController.currentFrag as ProfileReleaseNotificationPreferencesFragment
        run.waitFor { releases.presenter.uiLogic.items.isNotEmpty() }
        assertEquals(listOf(2L), releases.presenter.uiLogic.items.map { it.id })
        assertEquals(3, get("notification/preference/my")["profile_notification_status"].asInt())

        // Called on the presenter directly instead of tapping the release's row.
        releases.presenter.onReleaseTypeSelected(2L)
        run.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val types = dialog()
        // Row 0 starts checked, so this click leaves types 2 and 3.
        types.listView.performItemClick(types.listView.getChildAt(0), 0, 0L)
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { get("notification/preference/release/2")["profile_release_type_notification_preferences"].size() == 2 }
        assertEquals(listOf(2L, 3L), get("notification/preference/release/2")["profile_release_type_notification_preferences"].map { it["type"]["id"].asLong() })

        releases.presenter.onReleaseTypeSelected(2L)
        val none = dialog()
        // The list marks the checked rows as it lays them out.
        run.waitFor { none.listView.childCount == 3 }
        none.listView.performItemClick(none.listView.getChildAt(0), 1, 1L)
        none.listView.performItemClick(none.listView.getChildAt(1), 2, 2L)
        none.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(string(R.string.notifications_no_list_selected), ShadowToast.getTextOfLatestToast())
        // The refused empty choice left the two saved types untouched.
        assertEquals(2, get("notification/preference/release/2")["profile_release_type_notification_preferences"].size())
    }
}
