/*
 * Connects the article editor WebView's file inputs to the fragment. A chooser request stores
 * WebView's callback and asks the fragment's permission manager, and onFilesSelected later hands
 * over the chosen URIs once. Console messages are printed to standard output.
 */
package com.oblelio.anixart.ui.fragment.main.articles.editor

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class ArticleEditorChromeClient(val fragment: ArticleEditorFragment) :
    WebChromeClient() {
    var filePathCallback: ValueCallback<Array<Uri?>?>? = null

    fun onFilesSelected(uris: Array<Uri?>?): Boolean {
        // Returns false when no request is pending; the callback is cleared after use, so each
        // request is answered only once.
        val callback = filePathCallback ?: return false
        callback.onReceiveValue(uris)
        filePathCallback = null
        return true
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        println(consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId())
        return true
    }


    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri?>?>,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Cancel a pending chooser before keeping the new callback
        onFilesSelected(null)
        this.filePathCallback = filePathCallback
        fragment.permissionsManager.requestPermissions(fragment.requireContext())
        return true
    }
}
