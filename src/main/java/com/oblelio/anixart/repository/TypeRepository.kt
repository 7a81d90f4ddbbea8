/*
 * Fetches the type list from TypeApi with the current Prefs token, returning a stream that runs
 * the request on the IO scheduler and emits on the main thread.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.TypeApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class TypeRepository {
    @Inject
    lateinit var typeApi: TypeApi
    @Inject
    lateinit var prefs: Prefs

    fun getTypes() =
        typeApi.types(prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
