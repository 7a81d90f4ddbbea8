/*
 * Runs a paged filter search with the stored session token. The request subscribes on the IO
 * scheduler and delivers its result on the main thread.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.dao.CustomFilterDao
import com.oblelio.anixart.network.api.FilterApi
import com.oblelio.anixart.network.request.filter.FilterRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FilterRepository {
    @Inject
    lateinit var filterApi: FilterApi
    @Inject
    lateinit var prefs: Prefs
    @Inject
    lateinit var customFilterDao: CustomFilterDao

    /**
     * page is passed as its own argument beside the request body, so the same FilterRequest can be
     * sent again for each page.
     */
    fun filter(page: Int, request: FilterRequest) =
        filterApi.filter(page, request, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
