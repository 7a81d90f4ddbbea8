package com.oblelio.anixart.ui.activity.kodik

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.oblelio.anixart.Prefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the ad page whose address the config answer stored under KODIK_AD_IFRAME_URL; with no
 * address stored there is nothing to show and the screen closes.
 */
@AndroidEntryPoint
class KodikAdActivity : Hilt_KodikAdActivity() {
    @Inject
    lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = prefs.preferences.getString("KODIK_AD_IFRAME_URL", null)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        webView.loadUrl(url)
    }
}
