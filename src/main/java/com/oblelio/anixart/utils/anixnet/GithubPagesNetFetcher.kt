/*
 * Downloads a JSON map from country code to URL lists and picks the list for the device's network
 * country. The request URL is fixed at construction from the stored base URL, so later changes to
 * that setting reach only a new instance.
 */
package com.oblelio.anixart.utils.anixnet

import android.content.Context
import android.telephony.TelephonyManager

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.utils.anixnet.result.NetUrls

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class GithubPagesNetFetcher(context: Context, private val httpClient: OkHttpClient) : NetFetcher {
    /**
     * Any failure reading the telephony service falls back to the default key.
     */
    private val countryIso = runCatching {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .networkCountryIso
    }.getOrDefault("default")
    private val objectMapper = jacksonObjectMapper()

    // The site base that the config answer stores (BASE_URL) also hosts the list; the named host
    // is the default until one is stored.
    private val configUrl = (Prefs(context).baseUrl ?: DEFAULT_PAGES_HOST).toHttpUrl()
        .resolve("pages/urls.json")!!

    /**
     * The blocking call runs on the io scheduler set below.
     */
    override fun fetch(): Single<NetUrls> = Single.fromCallable {
        val request = Request.Builder().url(configUrl).build()
        httpClient.newCall(request).execute().body!!.string()
    }.map {
        val mapType = object : com.fasterxml.jackson.core.type.TypeReference<Map<String, List<String>>>() {}
        val urlsByIso = objectMapper.readValue(it, mapType)
        // With {"ru": [...], "default": [...]} and country kz, the default list is used; a map
        // with neither key falls to its first entry, and an empty map throws.
        val urls = urlsByIso[countryIso] ?: urlsByIso["default"] ?: urlsByIso.values.first()
        // Lists from this source always enable mirrors.
        NetUrls(urls, true)
    }.subscribeOn(Schedulers.io())

    companion object {
        private const val DEFAULT_PAGES_HOST = "https://pages-host.example/"
    }
}
