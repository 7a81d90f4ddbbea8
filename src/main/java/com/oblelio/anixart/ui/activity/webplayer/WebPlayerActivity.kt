/*
 * Shows a web player page full screen in a WebView with JavaScript and DOM storage on, keeping the
 * screen awake. On first creation it loads the address from the intent's data and closes when
 * there is none. After recreation it restores the WebView's saved state instead of loading again.
 */
package com.oblelio.anixart.ui.activity.webplayer

import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.databinding.ActivityWebPlayerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Plays an episode's web player page, given as the intent's data, full screen.
 */
@AndroidEntryPoint
class WebPlayerActivity : Hilt_WebPlayerActivity() {
    @Inject
    lateinit var prefs: Prefs

    lateinit var binding: ActivityWebPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.webPlayer.webViewClient = WebViewClient()
        binding.webPlayer.webChromeClient = WebChromeClient()
        binding.webPlayer.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Lets the page start its video without a tap.
            mediaPlaybackRequiresUserGesture = false
        }

        if (savedInstanceState != null) {
            // restoreState brings back the WebView's saved history rather than loading the address
            // again.
            binding.webPlayer.restoreState(savedInstanceState)
        } else {
            val url = intent.dataString
            if (url.isNullOrEmpty()) {
                finish()
                return
            }
            binding.webPlayer.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView's state goes into the same bundle that onCreate receives on recreation.
        binding.webPlayer.saveState(outState)
        super.onSaveInstanceState(outState)
    }
}
