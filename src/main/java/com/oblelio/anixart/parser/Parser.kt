package com.oblelio.anixart.parser

import com.oblelio.anixart.parser.studiomir.StudioMirParser
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Finds the video streams of an episode page: a subclass reads the page at url in parse() and adds
 * each stream it finds under a name.
 */
abstract class Parser(val url: String) {
    val streams = LinkedHashMap<String, String>()

    abstract fun parse()

    companion object {
        private val client by lazy { OkHttpClient() }

        @JvmStatic
        fun defaultHeaders(): Map<String, String> = mapOf(
            "User-Agent" to "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"
        )

        /** The page body, or "" when the request fails. The flag word callers pass is not read. */
        @JvmStatic
        fun fetchContent(parser: Parser, url: String, headers: Map<String, String>, flags: Int = 0): String {
            val request = Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build()
            return try {
                client.newCall(request).execute().use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
            } catch (e: Exception) {
                ""
            }
        }

        /** The parser that reads the site of an episode page at url, or null when none does. */
        @JvmStatic
        fun parserFor(url: String?): Parser? = when {
            url == null -> null
            url.contains("studiomir") -> StudioMirParser(url)
            else -> null
        }

        /** The streams that the page at url offers, by name; empty when no parser reads it or it holds none. */
        @JvmStatic
        fun parse(url: String?): Map<String, String> {
            val parser = parserFor(url) ?: return emptyMap()
            parser.parse()
            return parser.streams
        }

        @JvmStatic
        fun addStream(parser: Parser, name: String, url: String) {
            parser.streams[name] = url
        }
    }
}
