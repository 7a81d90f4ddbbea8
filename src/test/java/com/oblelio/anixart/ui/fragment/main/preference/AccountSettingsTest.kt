/*
 * Drives the account settings of the app under Robolectric against the local server that LocalRun
 * provides, then checks each outcome by calling that server's HTTP API directly. account() signs
 * in, launches the activity, switches to the discover tab, presses its settings button and opens
 * the profile entry. From there, open, tap and press work the preference entries and the latest
 * dialog. Each check that follows a UI step goes through run.waitFor, because the screens and
 * server calls finish later than the click that starts them. The After hook puts back the local VK
 * and Google accounts that the bind tests change.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.BottomSheetProfileMoreBinding
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.bottom.ProfileMoreBottomFragment
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBlockListFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.logic.main.profile.ProfileBlockListUiLogic
import com.vk.api.sdk.VK
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account settings' entries, as sora opens them from the discover tab's settings button. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    /**
     * The rule supplies the server, signIn, main and the waitFor helper used throughout each test.
     */
    @get:Rule
    val run = LocalRun()

    /**
     * Assigned only in account(), so every helper that reads it needs account() to have run first.
     */
    private lateinit var main: MainActivity

    /**
     * A non-null form turns the request into a POST; without one it is a GET. The token is
     * appended after '&' when the path already holds a query and after '?' otherwise, so
     * "profile/blocklist/all/0" becomes "profile/blocklist/all/0?token=…".
     */
    private fun call(path: String, form: FormBody? = null): JsonNode {
        // The token is read on each call, so it belongs to whichever account signed in last.
        val url = run.server.baseUrl() + path + (if ('?' in path) "&" else "?") + "token=" + App.prefs.getToken()
        val request = Request.Builder().url(url).apply { if (form != null) post(form) }.build()
        // use closes the response once the body is parsed into a JSON tree; the !! fails on a
        // reply without a body.
        return OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
    }

    /** The account settings, opened through the settings screen. */
    private fun account(): ProfilePreferenceFragment {
        // Called even when a test has already signed in for its setup, and always before the
        // activity is launched.
        run.signIn("sora")
        main = run.main()
        // Selecting the tab does not make the discover fragment current at once, hence the wait.
        main.binding.bottomNavigation.selectedItemId = R.id.tab_discover
        run.waitFor { main.fragNavController.currentFrag is DiscoverFragment }
        (main.fragNavController.currentFrag as DiscoverFragment).binding!!.settingsButton.performClick()
        // The settings screen's "profile" entry leads to the account settings.
        return open("profile")
    }

    /** Taps the current settings screen's entry and returns the screen it opens. */
    private inline fun <reified T : Fragment> open(key: String): T {
        // Waits first, because the previous tap may not yet have put a preference screen on top.
        run.waitFor { main.fragNavController.currentFrag is PreferenceFragmentCompat }
        (main.fragNavController.currentFrag as PreferenceFragmentCompat).findPreference<Preference>(key)!!.performClick()
        // The reified T lets the wait check for the exact screen the caller expects, so the cast
        // below only runs once that screen is current.
        run.waitFor { main.fragNavController.currentFrag is T }
        return main.fragNavController.currentFrag as T
    }

    /** Presses the button of the dialog that shows last. */
    private fun press(button: Int) {
        // Waits for a dialog that is actually showing, so the press cannot land on an earlier,
        // dismissed one; the cast requires an AppCompat AlertDialog.
        run.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    /**
     * Profile 2 is blocked over the API before the UI opens. The block list must show exactly that
     * id, and pressing block in that profile's more sheet and confirming must lift the block both
     * on the server and in the list.
     */
    @Test
    fun theBlockListShowsABlockAndItsProfileLiftsIt() {
        run.signIn("sora")
        // An empty form still makes this a POST.
        call("profile/blocklist/add/2", FormBody.Builder().build())
        account()
        val blocks = open<ProfileBlockListFragment>("block_list")
        // The same uiLogic is watched again after the unblock, so the list on the screen behind
        // the profile has to drop the entry too.
        val uiLogic = blocks.presenter.uiLogic as ProfileBlockListUiLogic
        run.waitFor { uiLogic.profiles.isNotEmpty() }
        assertEquals(listOf(2L), uiLogic.profiles.map { it.id })

        run.waitFor { blocks.binding!!.recyclerView.childCount > 0 }
        // Tapping the first row opens that profile; the next wait needs both the ProfileFragment
        // and its loaded profile.
        blocks.binding!!.recyclerView.getChildAt(0).performClick()
        run.waitFor { (main.fragNavController.currentFrag as? ProfileFragment)?.presenter?.uiLogic?.profile != null }
        val profile = main.fragNavController.currentFrag as ProfileFragment
        // The more button sits inside a list row, so it only exists once that row is laid out.
        run.waitFor { profile.binding!!.recyclerView.findViewById<View>(R.id.btnMore) != null }
        profile.binding!!.recyclerView.findViewById<View>(R.id.btnMore).performClick()
        // The sheet is found by tag in the profile's child fragment manager; its binding is null
        // until its view exists.
        run.waitFor { (profile.childFragmentManager.findFragmentByTag("PROFILE_MORE_TAG") as? ProfileMoreBottomFragment)?.binding != null }
        val sheet = (profile.childFragmentManager.findFragmentByTag("PROFILE_MORE_TAG") as ProfileMoreBottomFragment).binding as BottomSheetProfileMoreBinding
        sheet.block.performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        run.waitFor { uiLogic.profiles.isEmpty() }
        // An empty "content" array on the server shows the block is gone there, not just removed
        // from the local list.
        assertTrue(call("profile/blocklist/all/0")["content"].isEmpty)
        assertTrue(uiLogic.profiles.isEmpty())
    }

    /** Taps an entry of the account settings. */
    private fun tap(key: String) {
        (main.fragNavController.currentFrag as ProfilePreferenceFragment).findPreference<Preference>(key)!!.performClick()
    }

    /**
     * False while no toast has shown yet, since the latest toast text is then null.
     */
    private fun toasted(message: Int): Boolean = ShadowToast.getTextOfLatestToast() == main.getString(message)

    /** The profile that a VK or Google sign-in with this token opens, or 0. */
    private fun signInWith(kind: String, field: String, token: String): Long =
        call("auth/signIn/$kind", FormBody.Builder().add(field, token).build())["profile"]?.get("id")?.asLong() ?: 0L

    /**
     * Runs after every test, so a test that switched the local VK or Google account does not leave
     * that account for the next one.
     */
    @After
    fun localAccounts() {
        VK.setLocalAccount("local-vk-sora")
        GoogleSignIn.setLocalAccount("local-google-mika")
    }

    /**
     * After unbinding, a VK sign-in with the old token finds no profile (0). Binding with a newly
     * set local VK account makes that new token sign in to profile 1, the account opened by
     * account().
     */
    @Test
    fun vkIsUnboundAndAnotherAccountBound() {
        account()
        tap("unbind_vk")
        press(DialogInterface.BUTTON_POSITIVE)
        run.waitFor { toasted(R.string.vk_unbound) }
        // 0 is signInWith's fallback when the reply carries no profile id.
        assertEquals(0L, signInWith("vk", "accessToken", "local-vk-sora"))

        // Switched before tapping bind, so the bind uses the new token.
        VK.setLocalAccount("local-vk-sora-new")
        tap("bind_vk")
        run.waitFor { toasted(R.string.vk_bound) }
        assertEquals(1L, signInWith("vk", "accessToken", "local-vk-sora-new"))
    }

    @Test
    fun aGoogleAccountIsBoundThroughFirebaseAndUnbound() {
        // Set before the screen opens, so the Google bind picks up this account.
        GoogleSignIn.setLocalAccount("local-google-new")
        account()
        tap("bind_google")
        // Binding starts a picker activity for a result; it is answered with RESULT_OK, with the
        // picker's own intent passed back as the data.
        run.waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, picker.intent)
        run.waitFor { toasted(R.string.google_bound) }
        assertEquals(1L, signInWith("google", "idToken", "local-google-new"))

        tap("unbind_google")
        press(DialogInterface.BUTTON_POSITIVE)
        run.waitFor { toasted(R.string.google_unbound) }
        assertEquals(0L, signInWith("google", "idToken", "local-google-new"))
    }

    /** The dialog that shows last, once it holds the given view. */
    private fun dialogWith(id: Int): AlertDialog {
        // Waits on a field id rather than just a showing dialog, because the password dialog is
        // followed by a second dialog with other fields.
        run.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(id) != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * A wrong password is refused with a toast. The right password opens the email form, whose
     * hint shows the current address masked. After the change, the new address signs in with the
     * unchanged password to profile 1.
     */
    @Test
    fun theEmailChangesBehindThePasswordAndAWrongPasswordIsRefused() {
        account()
        tap("change_email")
        dialogWith(R.id.current_password_edit_text).findViewById<TextView>(R.id.current_password_edit_text)!!.text = "wrong"
        press(DialogInterface.BUTTON_POSITIVE)
        run.waitFor { toasted(R.string.error_invalid_password) }
        assertTrue(toasted(R.string.error_invalid_password))

        tap("change_email")
        dialogWith(R.id.current_password_edit_text).findViewById<TextView>(R.id.current_password_edit_text)!!.text = "sora-pass"
        press(DialogInterface.BUTTON_POSITIVE)
        // The first positive press only checks the password; the form with the new-email field
        // appears only after it is accepted.
        val form = dialogWith(R.id.new_email_edit_text)
        // The expected text is built from the same format resource with the masked address, so the
        // check does not depend on the locale's wording.
        assertEquals(main.getString(R.string.current_email_hint, "s***@mail.local"), form.findViewById<TextView>(R.id.current_email_hint)!!.text.toString())
        form.findViewById<TextView>(R.id.current_email_edit_text)!!.text = "sora@mail.local"
        form.findViewById<TextView>(R.id.new_email_edit_text)!!.text = "sora@new.local"
        press(DialogInterface.BUTTON_POSITIVE)
        run.waitFor { toasted(R.string.email_changed) }
        val signIn = FormBody.Builder().add("login", "sora@new.local").add("password", "sora-pass").build()
        // Signing in by the new address shows the server stored it.
        assertEquals(1L, call("auth/signIn", signIn)["profile"]["id"].asLong())
    }
}
