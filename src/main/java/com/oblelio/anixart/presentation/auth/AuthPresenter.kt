/*
 * Drives the sign-in screen: loadUpdateInfo reads remote toggles, keeps the values that pass URL
 * checks in Prefs and tells the view about required or in-app updates. signInWithVk and
 * signInWithGoogle call the auth API on an IO thread and report back on the main thread. A
 * successful sign-in saves the profile and token through AuthRepository, and server codes 2 and 3
 * map to failure and to a sign-up request. The Google path hands its callbacks to the small
 * handler classes beside this presenter, which reach back through viewState and authRepository.
 */
package com.oblelio.anixart.presentation.auth

import android.annotation.SuppressLint
import android.util.Patterns
import android.webkit.URLUtil
import app.auth.AuthViewAction

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.ConfigRepository
import com.oblelio.anixart.ui.logic.main.auth.AuthUiLogic

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class AuthPresenter @Inject constructor(
    var authRepository: AuthRepository,
    var configRepository: ConfigRepository,
    var prefs: Prefs
) : MvpPresenter<AuthView>() {
    /**
     * Written by loadUpdateInfo with the in-app update type and flexible delay from the toggles.
     */
    var uiLogic = AuthUiLogic()

    @SuppressLint("CheckResult")
    fun loadUpdateInfo() {
        // Each value is applied only when it passes its check, so a failed fetch or a bad value
        // leaves earlier Prefs in place, and errors are only printed.
        configRepository.togglesAsync
            .subscribe({ toggles ->
                val overrideGPVersion = toggles.overrideGPVersion
                val baseUrl = toggles.baseUrl
                val apiUrl = toggles.apiUrl
                val apiAltUrl = toggles.apiAltUrl
                val apiAltAvailable = toggles.apiAltAvailable
                val iframeEmbedUrl = toggles.iframeEmbedUrl
                val kodikAdIframeUrl = toggles.kodikAdIframeUrl
                val inAppUpdates = toggles.inAppUpdates
                val inAppUpdatesImmediate = toggles.inAppUpdatesImmediate
                val inAppUpdatesFlexibleDelay = toggles.inAppUpdatesFlexibleDelay
                // A URL must satisfy both URLUtil.isValidUrl and a full Patterns.WEB_URL match, so
                // an empty or malformed value fails and the stored one stays unchanged.
                var isValidBaseUrl =
                    URLUtil.isValidUrl(baseUrl) && Patterns.WEB_URL.matcher(baseUrl).matches()
                var isValidApiUrl =
                    URLUtil.isValidUrl(apiUrl) && Patterns.WEB_URL.matcher(apiUrl).matches()
                var isValidApiAltUrl =
                    URLUtil.isValidUrl(apiAltUrl) && Patterns.WEB_URL.matcher(apiAltUrl).matches()
                var isValidIframeUrl =
                    URLUtil.isValidUrl(iframeEmbedUrl) && Patterns.WEB_URL.matcher(iframeEmbedUrl).matches()
                var isValidAdUrl =
                    URLUtil.isValidUrl(kodikAdIframeUrl) && Patterns.WEB_URL.matcher(
                        kodikAdIframeUrl
                    ).matches()

                // Stored before the alt URL check below, which may override it to true.
                prefs.setApiAltAvailable(apiAltAvailable)

                if (isValidBaseUrl) {
                    prefs.preferences.edit().putString("BASE_URL", baseUrl).apply()
                }
                if (isValidApiUrl) {
                    prefs.setApiUrl(apiUrl)
                    // IS_API_ALT is true whenever the accepted API URL differs from this exact
                    // string, trailing slash included.
                    var isApiAlt = !apiUrl.equals("https://api.service.example/")
                    prefs.preferences.edit().putBoolean("IS_API_ALT", isApiAlt).apply()
                }
                if (isValidApiAltUrl) {
                    prefs.preferences.edit().putString("API_ALT_URL", apiAltUrl).apply()
                    // Availability is forced on only when the alt URL differs from this exact
                    // string and prefs.isApiAltEnabled() returns true; otherwise the toggle value
                    // stored above stands.
                    if (!apiAltUrl.equals("https://api-alt.service.example/")
                        && prefs.isApiAltEnabled()
                    ) prefs.setApiAltAvailable(
                        true
                    )
                }
                if (isValidIframeUrl) {
                    prefs.preferences.edit().putString("IFRAME_EMBED_URL", iframeEmbedUrl).apply()
                }
                if (isValidAdUrl) {
                    prefs.preferences.edit().putString("KODIK_AD_IFRAME_URL", kodikAdIframeUrl).apply()
                }
                val playStoreMinimalVersion = toggles.minVersionCode
                val playStoreLastVersion = toggles.lastVersionCode
                // 1 when the toggles ask for immediate updates, otherwise 0; for example,
                // inAppUpdatesImmediate false gives 0.
                uiLogic.inAppUpdateType = if (inAppUpdatesImmediate) 1 else 0
                uiLogic.inAppUpdatesFlexibleDelay = inAppUpdatesFlexibleDelay
                // compared with this build's version code
                if (25062213 < playStoreMinimalVersion)
                    viewState.onUpdateRequired()

                // Saved on every successful fetch, with no range check.
                prefs.setLastVersionCode(playStoreLastVersion)

                if (inAppUpdates)
                    viewState.onInAppUpdatesEnabled()
            }, { e ->
                e.printStackTrace()
            })
    }

    @SuppressLint("CheckResult")
    fun signInWithVk(response: HashMap<*, *>) {
        // The string template turns a missing accessToken entry into the text "null" rather than
        // failing.
        val accessToken = "${response["accessToken"]}"
        authRepository.api.signInWithVk(accessToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.onShowLoading() }
            .doAfterTerminate { viewState.onHideLoading() }
            .subscribe({ vkResponse ->
                if (vkResponse.isSuccess) {
                    val profile = vkResponse.profile
                    val profileToken = vkResponse.profileToken
                    // A success without both profile and token falls through to the code check
                    // below.
                    if (profile != null && profileToken != null) {
                        authRepository.saveProfile(profile, profileToken)
                        viewState.onSignInSuccess()
                        return@subscribe
                    }
                }

                // Code 2 reports failure and code 3 asks the view for VK sign-up with the original
                // response; any other code makes no view call besides hiding the loading
                // indicator.
                when (vkResponse.code) {
                    2 -> viewState.onSignInFailed()
                    3 -> viewState.onVkSignUpRequired(response)
                }
            }, { t ->
                viewState.onSignInFailed()
                t.printStackTrace()
            })
    }

    /**
     * The Google account's ID token signs in; its email is kept for the sign-up that code 3 asks for.
     */
    @SuppressLint("CheckResult")
    fun signInWithGoogle(email: String, idToken: String) {
        // Same flow as signInWithVk, but the callbacks are handler objects, and the ID token
        // reaches the result handler as its password argument.
        authRepository.api.signInWithGoogle(idToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(GoogleSignInStartAction(this)::invoke)
            .doAfterTerminate(AuthViewAction(this, 0))
            .subscribe(GoogleSignInResultHandler(this, email, idToken)::invoke, GoogleSignInErrorHandler(this)::invoke)
    }
}
