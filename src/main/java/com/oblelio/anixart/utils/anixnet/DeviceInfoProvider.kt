package com.oblelio.anixart.utils.anixnet

import android.os.Build

import java.util.Locale

/**
 * Describes the device to the config endpoint, which may answer mirrors per platform and locale.
 */
object DeviceInfoProvider {
    fun collectDeviceInfoQueryParams(): Map<String, String> = mapOf(
        "sdk" to Build.VERSION.SDK_INT.toString(),
        "manufacturer" to Build.MANUFACTURER,
        "model" to Build.MODEL,
        "language" to Locale.getDefault().language
    )
}
