package com.oblelio.anixart.utils

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

object Common {
    @JvmStatic
    fun openUrl(context: Context?, url: String) {
        context ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /**
     * A relative path is put on the image host; an absolute URL or a missing host leaves it as is.
     */
    @JvmStatic
    fun getImageUrl(url: String?, imageHost: String?): String? {
        if (url == null || imageHost.isNullOrEmpty() || url.startsWith("http")) return url
        return joinUrl(imageHost, url)
    }

    @JvmStatic
    fun joinUrl(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}
