package com.oblelio.anixart.ui.activity.kodik

import android.os.Bundle
import android.webkit.WebViewClient
import app.task.DispatchRunnable
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.databinding.ActivityKodikAdBinding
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

    lateinit var binding: ActivityKodikAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = prefs.preferences.getString("KODIK_AD_IFRAME_URL", null)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        binding = ActivityKodikAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = url
        // The title is selected once laid out, so that a long one scrolls.
        binding.title.post(DispatchRunnable(this, 24))
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }
}
