/*
 * Writes VK SDK messages to Logcat under the tag "VKSdkApi" when their level reaches the threshold
 * held in levelLazy.
 */
package com.vk.api.sdk.utils.log

import android.util.Log
import com.vk.api.sdk.exceptions.VKApiException
import kotlin.Lazy

/**
 * Default logger for api
 */
class DefaultApiLogger : Logger {

    private val TAG = "VKSdkApi"
    lateinit var levelLazy: Lazy<Logger.LogLevel>

    /**
     * Levels compare by enum order, VERBOSE < DEBUG < WARNING < ERROR < NONE, so a NONE threshold
     * suppresses everything. levelLazy must be assigned before the first call.
     */
    fun log(level: Logger.LogLevel, msg: String?, tr: VKApiException?) {
        if (levelLazy.value <= level) {
            when (level) {
                Logger.LogLevel.VERBOSE -> Log.v(TAG, msg, tr)
                Logger.LogLevel.DEBUG -> Log.d(TAG, msg, tr)
                Logger.LogLevel.WARNING -> Log.w(TAG, msg, tr)
                Logger.LogLevel.ERROR -> Log.e(TAG, msg, tr)
                else -> {
                }
            }
        }
    }
}
