/*
 * Contract for each source of API URL lists: one NetUrls or an error per subscription.
 */
package com.oblelio.anixart.utils.anixnet

import com.oblelio.anixart.utils.anixnet.result.NetUrls

import io.reactivex.Single

interface NetFetcher {
    fun fetch(): Single<NetUrls>
}
