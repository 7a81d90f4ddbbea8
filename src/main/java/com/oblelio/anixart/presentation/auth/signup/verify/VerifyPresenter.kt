/*
 * Sends the sign-up fields, the hash, any VK or Google token and the mailed code to the verify
 * call. A success carrying profile and token is saved and reported as sign-in, and reply code 2 is
 * reported as a wrong code.
 */
package com.oblelio.anixart.presentation.auth.signup.verify

import android.annotation.SuppressLint
import app.auth.verify.VerifyAction

import com.oblelio.anixart.repository.AuthRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Confirms a sign-up with the code mailed to its email; the confirmed account is signed in.
 */
@InjectViewState
class VerifyPresenter @Inject constructor(var authRepository: AuthRepository) : MvpPresenter<VerifyView>() {

    @SuppressLint("CheckResult")
    fun verify(login: String, email: String, password: String, hash: String, vkToken: String?, googleToken: String?, code: String) {
        // vkToken and googleToken may be null and go to the api as they are. After the request
        // ends, on success or error, a VerifyAction built with this presenter runs in place of a
        // direct hideLoading.
        authRepository.api.verify(login, email, password, hash, vkToken, googleToken, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate(VerifyAction(this, 0))
            .subscribe({ response ->
                val profile = response.profile
                val profileToken = response.profileToken
                if (response.isSuccess && profile != null && profileToken != null) {
                    // Stored first, so the new account is saved before the view is told it is
                    // signed in.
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
