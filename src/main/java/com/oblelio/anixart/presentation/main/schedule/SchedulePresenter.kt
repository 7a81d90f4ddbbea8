/*
 * Fetches the weekly schedule, copies each weekday's releases into ScheduleState and hands the
 * seven lists, with the card listener, to ScheduleUiController. The loading indicator is shown on
 * subscribe and hidden in doFinally, whether the request succeeds or fails.
 */
package com.oblelio.anixart.presentation.main.schedule

import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ScheduleRepository
import com.oblelio.anixart.ui.controller.main.schedule.ScheduleUiController
import com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel
import com.oblelio.anixart.ui.state.main.schedule.ScheduleState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The week's release schedule, one row of releases per weekday.
 */
@InjectViewState
class SchedulePresenter(val scheduleRepository: ScheduleRepository) :
    BasePresenter<ScheduleState, ScheduleView>(ScheduleState()) {

    val controller = ScheduleUiController()

    val listener = object : ReleaseCardModel.Listener {
        override fun onReleaseClick(id: Long) {
            viewState.openRelease(id)
        }

        // A long press opens the release just as a tap does.
        override fun onReleaseLongClick(id: Long) {
            viewState.openRelease(id)
        }
    }

    fun load() {
        scheduleRepository.scheduleApi.schedule()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ response ->
                uiLogic.monday = ArrayList(response.monday)
                // Each day is copied into a fresh ArrayList, so the state's lists do not share
                // storage with the response object.
                uiLogic.tuesday = ArrayList(response.tuesday)
                uiLogic.wednesday = ArrayList(response.wednesday)
                uiLogic.thursday = ArrayList(response.thursday)
                uiLogic.friday = ArrayList(response.friday)
                uiLogic.saturday = ArrayList(response.saturday)
                uiLogic.sunday = ArrayList(response.sunday)
                uiLogic.isLoaded = true
                // Position carries the day, from index 0 for Monday through index 6 for Sunday.
                controller.setData(
                    listOf(uiLogic.monday, uiLogic.tuesday, uiLogic.wednesday, uiLogic.thursday, uiLogic.friday, uiLogic.saturday, uiLogic.sunday),
                    listener
                )
            }, { error ->
                error.printStackTrace()
                // On error the previous lists and isLoaded stay untouched, and the view gets a
                // one-shot failure.
                viewState.onFailed()
            })
    }

    fun retry() {
        // Retry repeats the whole request without clearing anything first, so the old lists stay
        // until a new response replaces them.
        load()
    }
}
