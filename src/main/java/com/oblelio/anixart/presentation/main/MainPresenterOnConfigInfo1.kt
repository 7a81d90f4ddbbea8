/*
 * Applies a server config response to the app. Five URLs are checked and only the well-formed ones
 * are stored; update, message, ad, player, sponsorship, search-bar and other values are then
 * written into the presenter's shared preferences. Everything goes through the presenter: prefs
 * for storage, uiLogic for the in-app update mode and delay, and viewState for the force-update
 * and update-available prompts. All fields are read first, then the URL checks run, then every
 * write happens in one pass, where a later write to a key replaces an earlier one.
 */
package com.oblelio.anixart.presentation.main

import android.util.Patterns
import android.webkit.URLUtil
import com.oblelio.anixart.network.response.TogglesResponse
import app.helpers.AppHelpers.putBooleanPref
import app.helpers.AppHelpers.putStringPref

/**
 * Callback bound to one presenter, whose prefs, uiLogic and viewState are used below.
 */
internal class MainPresenterOnConfigInfo1(
    private val presenter: MainPresenter
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Unchecked cast: any value other than a TogglesResponse throws ClassCastException before
        // anything is stored.
        val out = it as TogglesResponse
        val baseUrl = out.baseUrl
        val apiUrl = out.apiUrl
        val apiAltUrl = out.apiAltUrl
        val apiAltAvailable = out.apiAltAvailable
        val iframeEmbedUrl = out.iframeEmbedUrl
        val kodikAdIframeUrl = out.kodikAdIframeUrl
        out.overrideGPVersion
        val inAppUpdates = out.inAppUpdates
        val inAppUpdatesImmediate = out.inAppUpdatesImmediate
        val inAppUpdatesFlexibleDelay = out.inAppUpdatesFlexibleDelay
        val impMessageEnabled = out.impMessageEnabled
        val impMessageText = out.impMessageText
        val impMessageBackgroundColor = out.impMessageBackgroundColor
        val impMessageTextColor = out.impMessageTextColor
        val impMessageLink = out.impMessageLink
        val adBannerBlockId = out.adBannerBlockId
        val adBannerSizeType = out.adBannerSizeType
        val adInterstitialBlockId = out.adInterstitialBlockId
        val adBannerDelay = out.adBannerDelay
        val adInterstitialDelay = out.adInterstitialDelay
        val kodikVideoLinksUrl = out.kodikVideoLinksUrl
        val kodikIframeAd = out.kodikIframeAd
        val sibnetRandUserAgent = out.sibnetRandUserAgent
        val sibnetUserAgent = out.sibnetUserAgent
        val torlookUrl = out.torlookUrl
        val sponsorshipPromotion = out.sponsorshipPromotion
        val sponsorshipText = out.sponsorshipText
        val sponsorshipAvailable = out.sponsorshipAvailable
        val pageNoConnectionUrl = out.pageNoConnectionUrl
        val minBlogCreateRatingScore = out.minBlogCreateRatingScore
        val snowfall = out.snowfall
        val searchBarIconUrl = out.searchBarIconUrl
        val searchBarIconTint = out.searchBarIconTint
        val searchBarIconAction = out.searchBarIconAction
        val searchBarIconValue = out.searchBarIconValue

        // Server-provided URLs are only stored when they are well-formed web URLs
        val isValidBaseUrl = URLUtil.isValidUrl(baseUrl) && Patterns.WEB_URL.matcher(baseUrl).matches()
        // URLUtil.isValidUrl returns false for a null or empty string, and && then skips the
        // Patterns.WEB_URL matcher, so matches() is never handed null; a URL is stored only if it
        // passes both checks.
        val isValidApiUrl = URLUtil.isValidUrl(apiUrl) && Patterns.WEB_URL.matcher(apiUrl).matches()
        val isValidApiAltUrl = URLUtil.isValidUrl(apiAltUrl) && Patterns.WEB_URL.matcher(apiAltUrl).matches()
        val isValidIframeEmbedUrl = URLUtil.isValidUrl(iframeEmbedUrl) && Patterns.WEB_URL.matcher(iframeEmbedUrl).matches()
        val isValidKodikAdIframeUrl = URLUtil.isValidUrl(kodikAdIframeUrl) && Patterns.WEB_URL.matcher(kodikAdIframeUrl).matches()

        with(presenter) {
            // Written first from the response; the alternate-URL block below may overwrite it with
            // true.
            prefs.setApiAltAvailable(apiAltAvailable)

            if (isValidBaseUrl) {
                // An invalid base URL leaves the previously stored BASE_URL in place rather than
                // clearing it.
                putStringPref(prefs.preferences, "BASE_URL", baseUrl)
            }

            if (isValidApiUrl) {
                prefs.setApiUrl(apiUrl)

                // IS_API_ALT is true whenever the valid apiUrl is not exactly the fixed string in
                // this check; the comparison is plain string equality, so the same address without
                // its trailing slash counts as different and gives true.
                val isApiAltEnabled = !apiUrl.equals("https://api.service.example/")
                putBooleanPref(prefs.preferences, "IS_API_ALT", isApiAltEnabled)
            }

            if (isValidApiAltUrl) {
                // Written straight through the editor instead of the helper used for the other
                // URLs.
                prefs.preferences.edit().putString("API_ALT_URL", apiAltUrl).apply()

                // Overrides the availability written at the top of this block with true only when
                // the alternate URL differs from its fixed string and prefs reports API alt
                // enabled; otherwise the server's apiAltAvailable value stays.
                if (!apiAltUrl.equals("https://api-alt.service.example/") && prefs.isApiAltEnabled()) {
                    prefs.setApiAltAvailable(true)
                }
            }

            if (isValidIframeEmbedUrl) {
                putStringPref(prefs.preferences, "IFRAME_EMBED_URL", iframeEmbedUrl)
            }

            if (isValidKodikAdIframeUrl) {
                putStringPref(prefs.preferences, "KODIK_AD_IFRAME_URL", kodikAdIframeUrl)
            }

            // Version codes are read here, after the URL writes, and drive the prompts and the
            // stored last version below.
            val minCode = out.minVersionCode
            val lastCode = out.lastVersionCode

            // Immediate mode maps to 1 and anything else to 0, e.g. inAppUpdatesImmediate = false
            // gives updateMode 0.
            val updateType = if (inAppUpdatesImmediate) 1 else 0

            with (uiLogic) {
                // uiLogic gets the mode and delay before either update prompt below is shown.
                this.updateMode = updateType
                this.flexibleDelay = inAppUpdatesFlexibleDelay
            }

            // This build is older than the minimum version the server accepts
            if (25062213 < minCode) viewState.showForceUpdate()

            // Stored whether or not a prompt was shown.
            prefs.setLastVersionCode(lastCode)
            // Independent of the force-update check, so one response can trigger both prompts.
            if (inAppUpdates) viewState.showUpdateAvailable()

            with(prefs) {
                with(preferences) {
                    // Each edit().apply() is a separate commit; apply updates the in-memory
                    // preferences at once and writes to disk in the background.
                    edit().putBoolean("IMP_MESSAGE_ENABLED", impMessageEnabled).apply()

                    setImpMessageText(impMessageText)
                    edit().putString("IMP_MESSAGE_BACKGROUND_COLOR", impMessageBackgroundColor).apply()
                    edit().putString("IMP_MESSAGE_TEXT_COLOR", impMessageTextColor).apply()
                    edit().putString("IMP_MESSAGE_LINK", impMessageLink).apply()

                    with(preferences) {
                        // An empty banner block ID is replaced with a placeholder string, so the
                        // key is never stored empty; a non-empty ID is kept as given.
                        putStringPref(this, "AD_BANNER_BLOCK_ID", if (adBannerBlockId.isEmpty()) "YOUR_AD_BANNER_BLOCK_ID" else adBannerBlockId)

                        val sizeType = if (adBannerSizeType != 0L) adBannerSizeType else 0L
                        edit().putLong("AD_BANNER_SIZE_TYPE", sizeType).apply()

                        // Same placeholder rule as the banner block ID.
                        val interstitialId = if (adInterstitialBlockId.isEmpty()) "YOUR_AD_INTERSTITIAL_BLOCK_ID" else adInterstitialBlockId
                        edit().putString("AD_INTERSTITIAL_BLOCK_ID", interstitialId).apply()

                        // Both delays are stored as the server's Long values with no range check.
                        edit().putLong("AD_BANNER_DELAY", adBannerDelay).apply()
                        edit().putLong("AD_INTERSTITIAL_DELAY", adInterstitialDelay).apply()
                    }

                    edit().putString("KODIK_VIDEO_LINKS_URL", kodikVideoLinksUrl).apply()
                    edit().putBoolean("KODIK_IFRAME_AD", kodikIframeAd).apply()
                    edit().putBoolean("SIBNET_RAND_USER_AGENT", sibnetRandUserAgent).apply()
                    edit().putString("SIBNET_USER_AGENT", sibnetUserAgent).apply()

                    edit().putString("TORLOOK_URL", torlookUrl).apply()
                    edit().putBoolean("IS_SPONSORSHIP_PROMOTION", sponsorshipPromotion).apply()
                    edit().putString("SPONSORSHIP_TEXT", sponsorshipText).apply()
                    edit().putBoolean("IS_SPONSORSHIP_AVAILABLE", sponsorshipAvailable).apply()
                    edit().putString("PAGE_NO_CONNECTION_URL", pageNoConnectionUrl).apply()

                    edit().putBoolean("SNOWFALL", snowfall).apply()

                    edit().putString("SEARCH_BAR_ICON_URL", searchBarIconUrl).apply()
                    edit().putBoolean("SEARCH_BAR_ICON_TINT", searchBarIconTint).apply()
                    edit().putString("SEARCH_BAR_ICON_ACTION", searchBarIconAction).apply()
                    edit().putString("SEARCH_BAR_ICON_VALUE", searchBarIconValue).apply()

                    // Stored as an Int, unlike the Long ad delays, so it must be read back with
                    // getInt.
                    edit().putInt("MIN_BLOG_CREATE_RATING_SCORE", minBlogCreateRatingScore).apply()
                }
            }
        }
    }
}
