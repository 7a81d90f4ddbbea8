package com.oblelio.anixart.dagger.module

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app, its build and the device in the User-Agent of every API request.
 */
class ApiInterceptor(context: Context, private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build()
        )
}
