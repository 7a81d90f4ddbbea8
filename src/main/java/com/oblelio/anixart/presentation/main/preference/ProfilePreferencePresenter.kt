/*
 * Loads the profile settings once, when the first view attaches, and sends status, e-mail and
 * display choices back. Requests run on the io thread and report through the view state on the
 * main thread. The status is read from and written to the shared UI logic object, so saveStatus
 * sends whatever uiLogic holds at that moment.
 */
package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ProfilePreferenceRepository
import com.oblelio.anixart.ui.logic.main.profile.ProfilePreferenceUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ProfilePreferencePresenter(
    val repository: ProfilePreferenceRepository,
    val prefs: Prefs
) : BasePresenter<ProfilePreferenceUiLogic, ProfilePreferenceView>(ProfilePreferenceUiLogic()) {

    /**
     * Moxy calls this only for the first attach, so later attaches replay queued state rather than
     * refetching.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        repository.profilePreferenceApi.my(prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({
                // A null status is stored as "", so the field is never null.
                uiLogic.status = it.status ?: ""
                // Marks the data as present before the view is told.
                uiLogic.isLoaded = true
                viewState.onPreferencesLoaded()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    fun saveStatus() {
        repository.profilePreferenceApi.changeStatus(uiLogic.status, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A reply without success shows the same failure as a network error.
                if (it.isSuccess) viewState.onStatusSaved() else viewState.onFailed()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    // The e-mail change's first step: the password answers a hint of the current e-mail, and is
    // handed on as the change's confirmation.
    fun confirmEmailChange(password: String) {
        repository.profilePreferenceApi.emailChangeConfirm(password, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success hands the hint and the typed password to the view, and any other reply
                // is treated as a wrong password.
                if (it.isSuccess) viewState.showChangeEmail(it.emailHint, password) else viewState.onInvalidPassword()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    /**
     * confirmToken is the value given to showChangeEmail, which is the password from
     * confirmEmailChange.
     */
    fun changeEmail(currentEmail: String, newEmail: String, confirmToken: String) {
        repository.profilePreferenceApi.emailChange(currentEmail, newEmail, confirmToken, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The failure code goes to the view unchanged.
                if (it.isSuccess) viewState.onEmailChanged() else viewState.onEmailChangeFailed(it.code)
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    // The index is how the profile shows watched time, which the profile screen reads.
    fun onPreferenceIndexChanged(index: Int) {
        // apply writes in memory at once and to disk in the background, and no request is sent.
        prefs.preferences.edit().putInt("PROFILE_WATCHED_TIME_FORMAT", index).apply()
    }
}
