package com.oblelio.anixart.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.dispatch.MultiActionListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.auth.AuthPresenter
import com.oblelio.anixart.presentation.auth.AuthView
import com.oblelio.anixart.ui.dialog.LoadingDialogFragment
import com.oblelio.anixart.ui.fragment.FragmentNavigation
import com.oblelio.anixart.ui.fragment.auth.SignInFragment
import com.oblelio.anixart.ui.fragment.auth.SignUpWithVkFragment
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import dagger.Lazy
import java.util.HashMap
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The auth screens' host: sign-in first, then sign-up, verification and restore on one back stack.
 * It also checks at start whether the server asks for a newer build.
 */
class AuthActivity : Hilt_AuthActivity(), AuthView, FragmentNavigation {

    @Inject
    lateinit var presenterProvider: Lazy<AuthPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /** Its current user is the Google account signed in to Firebase, read when that sign-in completes. */
    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, SignInFragment()).commit()
            presenter.loadUpdateInfo()
        }
    }

    // The Google account's ID token signs in to Firebase; its completion signs in to the server.
    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        val idToken = if (account.isSuccessful) account.result.idToken else null
        if (idToken == null) {
            onSignInFailed()
            return@registerForActivityResult
        }
        @Suppress("UNCHECKED_CAST")
        val task = firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)) as Task<Any?>
        task.addOnCompleteListener(MultiActionListener(23, task, this))
    }

    fun signInWithGoogle() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignIn.launch(GoogleSignIn.getClient(this, options).signInIntent)
    }

    fun signInWithVk() {
        VK.login(this, object : VKAuthCallback {
            override fun onLogin(token: VKAccessToken) {
                presenter.signInWithVk(hashMapOf("accessToken" to token.accessToken))
            }

            override fun onLoginFailed(errorCode: Int) {
                onSignInFailed()
            }
        })
    }

    override fun navigateTo(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun navigateBack() {
        if (!supportFragmentManager.popBackStackImmediate()) finish()
    }

    override fun popToRoot() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onShowLoading() {
        LoadingDialogFragment().show(supportFragmentManager, LOADING_DIALOG_TAG)
    }

    override fun onHideLoading() {
        (supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    // The app starts over at its start screen, which takes the kept session to the main screen;
    // the auth screens are left behind, so back from there does not return to them.
    override fun onSignInSuccess() {
        val start = packageManager.getLaunchIntentForPackage(packageName)
        if (start != null) {
            startActivity(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }

    override fun onSignInFailed() {
        Toast.makeText(this, R.string.error_sign_in_failed, Toast.LENGTH_SHORT).show()
    }

    override fun onFirebaseAuthFailed() {
        onSignInFailed()
    }

    override fun onVkSignUpRequired(response: HashMap<*, *>) {
        navigateTo(SignUpWithVkFragment.newInstance("${response["accessToken"]}"))
    }

    // No Google sign-up screen is in the app; the account stays unsigned.
    override fun onGoogleSignUpRequired(email: String, password: String) {
        onSignInFailed()
    }

    // A build older than the server's minimum may not sign in: only the update screen is left.
    override fun onUpdateRequired() {
        startActivity(Intent(this, UpdateActivity::class.java))
        finish()
    }

    // Play's in-app update flow is not available here; the sign-in screen's update item opens the
    // update screen instead.
    override fun onInAppUpdatesEnabled() {
    }

    companion object {
        const val LOADING_DIALOG_TAG = "LOADING_DIALOG_TAG"
    }
}
