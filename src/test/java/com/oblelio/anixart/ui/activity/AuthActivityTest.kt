/*
 * Drives the auth activity as StartActivity launches it, with a LocalRun rule supplying the local
 * server, the session in App.prefs and waitFor polling. auth() builds StartActivity, takes the
 * Intent it started and builds AuthActivity from that. screen() reads the fragment now in
 * R.id.container. signedInAs waits for the next started activity, then checks that it is
 * StartActivity, that the auth screen is finishing, and that prefs hold the expected profile id
 * and an authorized session. The local VK and Google accounts are global, so the After hook puts
 * both back after every test.
 */
package com.oblelio.anixart.ui.activity

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.oblelio.anixart.App
import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentConfirmBinding
import com.oblelio.anixart.databinding.FragmentRestorePassBinding
import com.oblelio.anixart.databinding.FragmentSignInBinding
import com.oblelio.anixart.databinding.FragmentSignUpWithVkBinding
import com.oblelio.anixart.ui.fragment.auth.RestoreFragment
import com.oblelio.anixart.ui.fragment.auth.RestoreVerifyFragment
import com.oblelio.anixart.ui.fragment.auth.SignInFragment
import com.oblelio.anixart.ui.fragment.auth.SignUpWithVkFragment
import com.oblelio.anixart.ui.fragment.auth.VerifyFragment
import com.oblelio.anixart.ui.fragment.main.preference.ProfilePreferenceFragment
import com.oblelio.anixart.utils.OnOpenPreferences
import com.oblelio.anixart.utils.postEvent
import com.vk.api.sdk.VK
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The account screens as the start opens them, against the local server: sign-in errors, restore,
 * VK and Google sign-in, VK sign-up with its code, the update check, and sign-out from the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    /**
     * The rule owns the server, and every test uses it for waitFor, signIn, main, or a restart
     * with another seed.
     */
    @get:Rule
    val run = LocalRun()

    @After
    fun resetAccounts() {
        // Restores the default local accounts, since two tests switch to unbound ones and the
        // change would otherwise carry into later tests.
        VK.setLocalAccount("local-vk-sora")
        GoogleSignIn.setLocalAccount("local-google-mika")
    }

    /** The auth screen that the start opens when no one is signed in. */
    private fun auth(): AuthActivity {
        // The Intent StartActivity started is reused, so the auth screen receives whatever the
        // start passed to it.
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        return Robolectric.buildActivity(AuthActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    private inline fun <reified T : Fragment> AuthActivity.screen(): T? = supportFragmentManager.findFragmentById(R.id.container) as? T

    /** Signed in: the auth screen hands over to the start again with the session kept. */
    private fun AuthActivity.signedInAs(profileId: Long): Boolean {
        // Waits only for some activity to start; the class name is compared afterwards, so a start
        // of any other activity gives false instead of waiting on.
        run.waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity?.component?.className == StartActivity::class.java.name &&
            isFinishing && App.prefs.profileId == profileId && App.prefs.isAuthorized()
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun aWrongPasswordAndABannedAccountAreShown() {
        val auth = auth()
        val form = auth.screen<SignInFragment>()!!.binding as FragmentSignInBinding
        form.loginEditText.setText("sora")
        form.passwordEditText.setText("wrong")
        form.signInButton.performClick()
        // The sign-in request is asynchronous, so the error is awaited before it is compared.
        run.waitFor { form.passwordInputLayout.error != null }
        assertEquals(string(R.string.error_wrong_login_or_password), form.passwordInputLayout.error)

        // This second account is refused with a toast and leaves no session behind.
        form.loginEditText.setText("kai")
        form.passwordEditText.setText("kai-pass")
        form.signInButton.performClick()
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(string(R.string.error_account_banned), ShadowToast.getTextOfLatestToast())
        assertFalse(App.prefs.isAuthorized())
    }

    @Test
    fun aForgottenPasswordIsReplacedOnceTheMailedCodeIsConfirmed() {
        val auth = auth()
        (auth.screen<SignInFragment>()!!.binding as FragmentSignInBinding).restoreButton.performClick()
        run.waitFor { auth.screen<RestoreFragment>() != null }
        val form = auth.screen<RestoreFragment>()!!.binding as FragmentRestorePassBinding
        form.dataEditText.setText("nobody@mail.local")
        form.passwordEditText.setText("new-pass")
        form.passwordRepeatEditText.setText("other")
        form.restoreButton.performClick()
        // The mismatch is caught before any request is sent, so the error is checked without
        // waiting.
        assertEquals(string(R.string.error_passwords_mismatch), form.passwordRepeatInputLayout.error)

        form.passwordRepeatEditText.setText("new-pass")
        form.restoreButton.performClick()
        // An address the server does not know is reported on the data field.
        run.waitFor { form.dataInputLayout.error != null }
        assertEquals(string(R.string.error_account_not_found), form.dataInputLayout.error)

        form.dataEditText.setText("sora@mail.local")
        form.restoreButton.performClick()
        run.waitFor { auth.screen<RestoreVerifyFragment>() != null }
        val code = (auth.screen<RestoreVerifyFragment>()!!.binding as FragmentConfirmBinding).codeOtp
        // Setting the OTP text alone submits the code; no button is pressed.
        code.setText("000000")
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(string(R.string.error_wrong_code), ShadowToast.getTextOfLatestToast())

        // The right code is read from the local server's record of mail sent to the address.
        code.setText(run.server.mail("sora@mail.local"))
        assertTrue(auth.signedInAs(1L))
        // The new password opens the account from now on.
        App.prefs.clearSession()
        val again = auth()
        val signIn = again.screen<SignInFragment>()!!.binding as FragmentSignInBinding
        signIn.loginEditText.setText("sora")
        signIn.passwordEditText.setText("new-pass")
        signIn.signInButton.performClick()
        assertTrue(again.signedInAs(1L))
    }

    @Test
    fun aBoundVkAccountSignsIn() {
        val auth = auth()
        (auth.screen<SignInFragment>()!!.binding as FragmentSignInBinding).signInWithVk.performClick()
        // A VK account already bound to profile 1 goes straight back to the start with that
        // profile signed in.
        assertTrue(auth.signedInAs(1L))
    }

    @Test
    fun anUnboundVkAccountSignsUpWithTheMailedCode() {
        // A VK account with no bound profile leads to the sign-up form instead of a session.
        VK.setLocalAccount("local-vk-new")
        val auth = auth()
        (auth.screen<SignInFragment>()!!.binding as FragmentSignInBinding).signInWithVk.performClick()
        run.waitFor { auth.screen<SignUpWithVkFragment>() != null }
        val form = auth.screen<SignUpWithVkFragment>()!!.binding as FragmentSignUpWithVkBinding
        form.loginEditText.setText("Mika")
        form.emailEditText.setText("newbie@mail.local")
        form.signUpButton.performClick()
        // The login is already taken on the server, so the form reports it on the login field.
        run.waitFor { form.loginInputLayout.error != null }
        assertEquals(string(R.string.error_login_already_taken), form.loginInputLayout.error)

        form.loginEditText.setText("newbie")
        form.signUpButton.performClick()
        run.waitFor { auth.screen<VerifyFragment>() != null }
        val code = (auth.screen<VerifyFragment>()!!.binding as FragmentConfirmBinding).codeOtp
        code.setText("000000")
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(string(R.string.error_wrong_code), ShadowToast.getTextOfLatestToast())

        code.setText(run.server.mail("newbie@mail.local"))
        // The new profile is expected to come back as id 6, and the same id is checked after the
        // next VK sign-in.
        assertTrue(auth.signedInAs(6L))
        // The VK account is bound to the new profile: its next sign-in finds it.
        App.prefs.clearSession()
        val again = auth()
        (again.screen<SignInFragment>()!!.binding as FragmentSignInBinding).signInWithVk.performClick()
        assertTrue(again.signedInAs(6L))
    }

    @Test
    fun aGoogleAccountSignsInThroughFirebaseAndAnUnknownOneIsRefused() {
        val auth = auth()
        (auth.screen<SignInFragment>()!!.binding as FragmentSignInBinding).signInWithGoogle.performClick()
        // Google sign-in starts a picker for a result; the picker's own intent is fed back as the
        // result data so that the local account completes the sign-in.
        val picker = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_OK, picker.intent)
        assertTrue(auth.signedInAs(2L))

        App.prefs.clearSession()
        // An account the server does not know is refused after the picker returns.
        GoogleSignIn.setLocalAccount("local-google-new")
        val again = auth()
        (again.screen<SignInFragment>()!!.binding as FragmentSignInBinding).signInWithGoogle.performClick()
        val next = shadowOf(again).nextStartedActivityForResult
        shadowOf(again).receiveResult(next.intent, Activity.RESULT_OK, next.intent)
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(string(R.string.error_sign_in_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(App.prefs.isAuthorized())
    }

    @Test
    fun anOlderBuildThanTheServersMinimumIsSentToTheUpdateScreen() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // Raises min_version_code in a copy of the seed so the running build counts as older; the
        // replace needs the seed's exact spacing, or the copy keeps 0.
        seed.writeText(File("stubs/server/seed.json").readText().replace("\"min_version_code\": 0", "\"min_version_code\": 25070000"))
        // The rule restarts with this seed before any activity is built.
        run.start(seed)
        val auth = auth()
        // The auth screen finishes itself and starts UpdateActivity instead of showing sign-in.
        run.waitFor { auth.isFinishing }
        val toUpdate = shadowOf(auth).nextStartedActivity
        assertEquals(UpdateActivity::class.java.name, toUpdate.component!!.className)

        val update = Robolectric.buildActivity(UpdateActivity::class.java, toUpdate).setup().get()
        // The download button is enabled once the update info has loaded, so it marks the screen
        // as ready.
        run.waitFor { update.binding.downloadButton.isEnabled }
        assertEquals(update.getString(R.string.update_version, 25062213L), update.binding.version.text.toString())
        // The update link is expected to be the local server's base URL.
        assertEquals(run.server.baseUrl(), update.updateUrl)
    }

    @Test
    fun signingOutFromTheAccountSettingsEndsTheSessionAndStartsOver() {
        run.signIn("sora")
        // The token is kept so the server can be asked about it after sign-out.
        val token = App.prefs.getToken()
        val main = run.main()
        // The preferences screen is opened by posting an OnOpenPreferences event rather than by
        // tapping a view.
        postEvent(OnOpenPreferences())
        run.waitFor { main.fragNavController.currentFrag is PreferenceFragmentCompat }
        (main.fragNavController.currentFrag as PreferenceFragmentCompat).findPreference<Preference>("profile")!!.performClick()
        run.waitFor { main.fragNavController.currentFrag is ProfilePreferenceFragment }
        (main.fragNavController.currentFrag as ProfilePreferenceFragment).findPreference<Preference>("sign_out")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog's positive button signs out, and the main activity finishes once
        // that is done.
        run.waitFor { main.isFinishing }

        assertFalse(App.prefs.isAuthorized())
        assertTrue(main.isFinishing)
        assertEquals(StartActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The server has ended the session too.
        val request = Request.Builder().url(run.server.baseUrl() + "profile/preference/my?token=$token").build()
        // Polls the profile preference endpoint with the old token until the server answers 401.
        run.waitFor { OkHttpClient().newCall(request).execute().use { it.code == 401 } }
        assertEquals(401, OkHttpClient().newCall(request).execute().use { it.code })
    }
}
