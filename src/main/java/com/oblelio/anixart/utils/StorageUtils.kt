package com.oblelio.anixart.utils

import java.util.Locale

object StorageUtils {
    /**
     * Bytes in the largest unit that keeps the number at 1 or more, e.g. 1536 gives "1.5 KB".
     */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble()
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return if (unit == 0) "$bytes B" else String.format(Locale.US, "%.1f %s", size, units[unit])
    }
}
