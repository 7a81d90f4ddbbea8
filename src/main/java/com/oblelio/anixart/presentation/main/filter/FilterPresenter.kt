/*
 * Reads and writes the custom filter through filterRepository's DAO. loadCustomFilter queries on
 * the io scheduler and hands the result to the view on the main thread, showing loading as soon as
 * it subscribes. saveCustomFilter writes directly on the calling thread, with no scheduler.
 */
package com.oblelio.anixart.presentation.main.filter

import app.dispatch.ActionDispatcher
import com.oblelio.anixart.database.entity.CustomFilter
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.FilterRepository
import com.oblelio.anixart.ui.state.main.filter.FilterState
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The filter form; from the custom tab it edits the tab's saved filter.
 */
@InjectViewState
class FilterPresenter(val filterRepository: FilterRepository) :
    BasePresenter<FilterState, FilterView>(FilterState()) {

    fun loadCustomFilter() {
        // Maybe.fromCallable completes empty when get() returns null, so no filter reaches the
        // view and no error is printed.
        Maybe.fromCallable<CustomFilter> { filterRepository.customFilterDao.get() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally(ActionDispatcher(this, 4))
            .subscribe({ viewState.onCustomFilterLoaded(it) }, { it.printStackTrace() })
    }

    /**
     * The tab keeps one filter: a saved one replaces the last.
     */
    fun saveCustomFilter(filter: CustomFilter) {
        filterRepository.customFilterDao.deleteAll()
        filterRepository.customFilterDao.insert(filter)
    }
}
