package com.oblelio.anixart.utils.anixnet

import com.oblelio.anixart.repository.ConfigRepository
import com.oblelio.anixart.utils.anixnet.result.NetUrls

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfigNetFetcher(
    private val configRepository: ConfigRepository,
) : NetFetcher {
    /**
     * Sends the request on the io scheduler and delivers the server's mirror list on the main thread.
     */
    override fun fetch(): Single<NetUrls> =
        configRepository.configApi.urls(ConfigRepository.BUILD_NUMBER, true, configRepository.deviceInfoProvider.collectDeviceInfoQueryParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { NetUrls(it.apiUrls, it.shouldUseMirrorUrls) }
}
