/*
 * Combines three sources of API URL lists into one answer. The remote-config and server-config
 * fetchers run together and the first non-empty result wins; the pages fetcher runs only when both
 * fail or come back empty. Each source is wrapped to log its progress and to turn an empty list
 * into an error, and unlimited retry resubscribes the whole chain.
 */
package com.oblelio.anixart.utils.anixnet

import com.oblelio.anixart.App
import com.oblelio.anixart.utils.anixnet.result.NetUrls

import io.reactivex.Maybe
import io.reactivex.Single

import okhttp3.OkHttpClient

class ChainedNetFetcher(
    private val configFetcher: ConfigNetFetcher,
    private val firebaseFetcher: FirebaseNetFetcher,
    private val githubPagesFetcher: GithubPagesNetFetcher,
    private val httpClient: OkHttpClient
) : NetFetcher {
    /**
     * Empty apiUrls count as failure, so the chain moves on to the next source.
     */
    private fun NetFetcher.fetchWithFallback(): Single<NetUrls> =
        this.fetch()
            .doOnSubscribe {
                App.info("NetFetcher ${this::class.java.simpleName} started fetching")
            }
            .flatMap { netUrls: NetUrls ->
                if (netUrls.apiUrls.isEmpty()) {
                    App.info("NetFetcher ${this::class.java.simpleName} success but empty")
                    Single.error<NetUrls>(EmptyNetUrlsException())
                } else {
                    App.info("NetFetcher ${this::class.java.simpleName} success")
                    Single.just(netUrls)
                }
            }
            .doOnError {
                App.error(it, "NetFetcher ${this::class.java.simpleName} failed")
            }

    /**
     * elementAt(0) takes the first success and cancels the other source; errors from the first two
     * become empty, while a pages error reaches retry.
     */
    override fun fetch(): Single<NetUrls> =
        Maybe.merge(
            firebaseFetcher.fetchWithFallback()
                .toMaybe().onErrorComplete(),
            configFetcher.fetchWithFallback()
                .toMaybe().onErrorComplete()
        ).elementAt(0L)
            .switchIfEmpty(githubPagesFetcher.fetchWithFallback().toMaybe())
            .toSingle()
            .retry()
}
