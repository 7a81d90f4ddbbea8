package com.oblelio.anixart.presentation.main.update

import android.annotation.SuppressLint

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.repository.ConfigRepository

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The newest build the server's toggles name; it is downloaded from the site, whose address the
 * toggles also keep current in Prefs.
 */
@InjectViewState
class UpdatePresenter @Inject constructor(
    var configRepository: ConfigRepository,
    var prefs: Prefs
) : MvpPresenter<UpdateView>() {

    override fun onFirstViewAttach() {
        loadUpdateInfo()
    }

    @SuppressLint("CheckResult")
    fun loadUpdateInfo() {
        configRepository.togglesAsync
            .doOnSubscribe { viewState.onShowLoadingView() }
            .doAfterTerminate { viewState.onHideLoadingView() }
            .subscribe({ toggles ->
                prefs.setLastVersionCode(toggles.lastVersionCode)
                viewState.onUpdateInfo(toggles.lastVersionCode, prefs.baseUrl ?: "")
            }, { t ->
                viewState.onFailed()
                t.printStackTrace()
            })
    }
}
