/*
 * Sends the login, email and hash from the restore step, plus the mailed code, to restoreVerify. A
 * successful reply carrying profile and token is saved through AuthRepository and reported as
 * sign-in success. Reply code 2 is reported as a wrong code.
 */
package com.oblelio.anixart.presentation.auth.restore.verify

import android.annotation.SuppressLint
import app.restore.verify.RestoreVerifyAction

import com.oblelio.anixart.repository.AuthRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Confirms a password change with the code mailed to the account; the account is then signed in.
 */
@InjectViewState
class RestoreVerifyPresenter @Inject constructor(var authRepository: AuthRepository) : MvpPresenter<RestoreVerifyView>() {

    @SuppressLint("CheckResult")
    fun verify(login: String, email: String, hash: String, code: String) {
        // Where the other auth presenters call hideLoading after the request ends, this chain runs
        // a RestoreVerifyAction built with this presenter, after success and error alike.
        authRepository.api.restoreVerify(login, email, hash, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.onShowLoading() }
            .doAfterTerminate(RestoreVerifyAction(this, 0))
            .subscribe({ response ->
                val profile = response.profile
                val profileToken = response.profileToken
                if (response.isSuccess && profile != null && profileToken != null) {
                    // Saved before the view hears of success, so whatever the view does next
                    // already finds the profile and token stored.
                    authRepository.saveProfile(profile, profileToken)
                    viewState.onSignInSuccess()
                } else if (response.code == 2) {
                    viewState.onWrongCode()
                }
            }, { t ->
                t.printStackTrace()
            })
    }
}
