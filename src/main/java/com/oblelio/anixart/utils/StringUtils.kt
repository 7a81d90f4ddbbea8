/*
 * String helpers that shorten text with a trailing ellipsis and build random alphanumeric strings
 * in a shared, growing buffer.
 */
package com.oblelio.anixart.utils

import java.nio.charset.Charset
import java.util.Random

object StringUtils {
    @JvmStatic
    fun ellipsize(maxLength: Int, str: String): String {
        // A longer string keeps maxLength minus 3 characters plus one ellipsis character, so
        // maxLength 10 on 13 characters gives 8.
        return str.takeIf { it.length > maxLength }?.let {
            it.substring(0, (maxLength - 3).takeIf { limit -> limit >= 0 } ?: maxLength) + "\u2026"
        } ?: str
    }

    init {
        Charset.forName("UTF-8")
    }

    private val random = Random()
    private val alphabet =
        (('0'..'9') + ('a'..'z') + ('A'..'Z')).joinToString("").toCharArray()
    private var buffer = CharArray(64)

    /**
     * Synchronized because every call writes the one shared buffer.
     */
    @Synchronized
    fun randomString(length: Int): String {
        // The size doubles until it fits: a request for 100 grows 64 to 128.
        if (buffer.size < length) {
            var newSize = buffer.size
            while (newSize < length) {
                newSize = newSize shl 1
            }
            buffer = CharArray(newSize)
        }
        for (i in 0 until length) {
            buffer[i] = alphabet[random.nextInt(alphabet.size)]
        }
        return String(buffer, 0, length)
    }
}
