/*
 * Fetches and activates Firebase Remote Config, then parses the JSON stored under the URLs key
 * into a NetUrls of addresses and a mirror flag.
 */
package com.oblelio.anixart.utils.anixnet

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.oblelio.anixart.utils.anixnet.result.NetUrls

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FirebaseNetFetcher : NetFetcher {
    private val objectMapper: ObjectMapper = jacksonObjectMapper()

    override fun fetch(): Single<NetUrls> {
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Starting from a Unit Single defers fetchAndActivate until subscription, so each
        // subscription, retries included, starts a new fetch.
        return Single.create<Unit> { e -> e.onSuccess(Unit) }
            .flatMap {
                Single.create<Boolean> { e ->
                    remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                        if (task.isSuccessful)
                            // The Boolean is not used; stored values are read whether or not new
                            // ones were activated.
                            e.onSuccess(task.result)
                        else
                            e.onError(task.exception ?: Throwable())
                    }
                }
            }
            .map {
                // The completion listener has no executor, so it runs on the main thread and this
                // parsing runs there too, not on io.
                val config = objectMapper.readValue<FirebaseNetUrlConfig>(
                    remoteConfig.getValue(Constants.FIREBASE_REMOTE_CONFIG_ANIX_URLS_KEY).asString()
                )
                NetUrls(config.urls, config.mirrorsEnabled)
            }
            .subscribeOn(Schedulers.io())
    }
}
