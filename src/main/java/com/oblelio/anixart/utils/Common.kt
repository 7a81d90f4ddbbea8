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

    /** A media file's address, or null for one that has none. The low-traffic flag is not read here. */
    @JvmStatic
    fun resolveUrl(url: String?, lowTraffic: Boolean): String? = url?.takeIf { it.isNotBlank() }

    /**
     * The size to ask for a preview of a w x h media file, as percent of the original (halved in
     * low-traffic mode), with the address to load it from.
     */
    @JvmStatic
    fun thumbnail(url: String, w: Int, h: Int, lowTraffic: Boolean, percent: Int): Triple<Int, Int, String?> {
        val factor = percent / 100.0 / (if (lowTraffic) 2 else 1)
        return Triple((w * factor).toInt().coerceAtLeast(1), (h * factor).toInt().coerceAtLeast(1), resolveUrl(url, lowTraffic))
    }

    /** The web address without a trailing slash, ready for a path to be added. */
    @JvmStatic
    fun resolveBaseUrl(base: String?, flag: Boolean): String = base.orEmpty().trimEnd('/')
}
