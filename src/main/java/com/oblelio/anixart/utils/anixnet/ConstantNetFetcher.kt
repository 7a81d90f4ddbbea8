/*
 * Always emits the same one-URL list with mirrors off, without a network call.
 */
package com.oblelio.anixart.utils.anixnet

import com.oblelio.anixart.utils.anixnet.result.NetUrls

import io.reactivex.Single

class ConstantNetFetcher : NetFetcher {
    override fun fetch(): Single<NetUrls> = Single.just(
        NetUrls(
            listOf("https://api-mirror.example/"),
            false
        )
    )
}
