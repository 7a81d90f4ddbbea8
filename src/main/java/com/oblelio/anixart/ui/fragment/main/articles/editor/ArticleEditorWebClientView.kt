/*
 * Routes the editor WebView's requests. Asset-loader URLs are answered locally with CORS headers
 * added, and the video-embed URL is fetched by its own OkHttp client with a replaced Referer.
 * Every other request falls to WebView's default loading. Each navigation the page attempts is
 * sent to an external app, and each finished load calls the page's start() script.
 */
package com.oblelio.anixart.ui.fragment.main.articles.editor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.webkit.WebViewAssetLoader
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

class ArticleEditorWebClientView(val assetLoader: WebViewAssetLoader?) :
    WebViewClient() {
    /**
     * Used only for the embed fetch; connect, write and read timeouts are 10 seconds each.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()


    override fun onPageFinished(view: WebView, url: String) {
        // Runs after every finished load, so start() is called again after each reload.
        view.loadUrl("javascript:start()")
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        // Local assets are served with CORS headers
        assetLoader?.shouldInterceptRequest(request.url)?.let { response ->
            val originHeader = request.requestHeaders["Origin"] ?: "*"
            val headers = HashMap<String, String>()
            // Asset headers are copied first so the CORS values below overwrite any of the same
            // name.
            headers.putAll(response.responseHeaders ?: emptyMap())
            headers["Access-Control-Allow-Origin"] = originHeader
            headers["Vary"] = "Origin"
            headers["Access-Control-Allow-Methods"] = "GET, POST, HEAD, OPTIONS"
            headers["Access-Control-Allow-Headers"] =
                request.requestHeaders["Access-Control-Request-Headers"] ?: "Content-Type"

            response.responseHeaders = headers
            return response
        }

        // The video embed is loaded here so its frame headers can be removed
        if (request.url.toString().contains("https://vk.com/video_ext.php")) {
            val headers = HashMap(request.requestHeaders)
            headers["Referer"] = "https://app-site.example"

            val okhttpRequest = Request.Builder()
                .url(request.url.toString())
                .headers(headers.toHeaders())
                .build()
            try {
                var response = httpClient.newCall(okhttpRequest).execute()
                val modifiedResponse = response.newBuilder()
                    .removeHeader("x-frame-options")
                    .removeHeader("frame-options")
                    .build()
                // Only the body is passed on, labelled HTML in a fixed charset; the fetched status
                // and other headers are not forwarded.
                return WebResourceResponse(
                    "text/html", "windows-1251",
                    modifiedResponse.body!!.byteStream()
                )
            } catch (ioe: IOException) {
                // On a network error WebView loads the URL itself, with its frame headers kept.
                return super.shouldInterceptRequest(view, request)
            }
        }

        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        // Every link is opened outside the app and true is returned, so the WebView never
        // navigates away from the editor.
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
        try {
            ContextCompat.startActivity(view.context, intent, null)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link.
        }
        request.requestHeaders?.put("Referer", "https://app-site.example/")
        return true
    }
}
