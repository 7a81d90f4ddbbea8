/*
 * A WebChromeClient for the article editor's WebView that holds at most one pending file-chooser
 * callback. onShowFileChooser stores the callback and starts the fragment's permission check.
 * sendFileUris later answers that callback once and then clears it.
 */
package com.oblelio.anixart.ui.fragment.main.articles.editor

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class SwiftChromeClient(val listener: Listener) : WebChromeClient() {
    /**
     * Cleared after each answer, so a second sendFileUris call with no chooser open does nothing.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    interface Listener

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Any earlier chooser still waiting is answered with null before its callback is replaced.
        sendFileUris(null)
        fileCallback = filePathCallback
        val fragment = listener as ArticleEditorFragment
        val context = fragment.requireContext()
        fragment.permissionsManager.checkPermissions(context)
        // Returning true tells the WebView that the app shows the chooser and will answer
        // filePathCallback itself.
        return true
    }

    fun sendFileUris(uris: Array<Uri>?) {
        fileCallback?.onReceiveValue(uris)
        fileCallback = null
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        println(
            "${consoleMessage.message()} -- From line " +
                    "${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
        )
        // Returning true marks the console message as handled after it is printed to standard
        // output.
        return true
    }
}
