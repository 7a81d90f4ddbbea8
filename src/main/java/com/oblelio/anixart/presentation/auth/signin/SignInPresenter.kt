/*
 * Signs in with a login and password. The request runs on the io scheduler and replies come back
 * on the main thread. Loading is shown from subscription until the request ends, error included. A
 * success carrying both profile and token is saved before onSignInSuccess.
 */
package com.oblelio.anixart.presentation.auth.signin

import android.annotation.SuppressLint

import com.oblelio.anixart.network.Response
import com.oblelio.anixart.repository.AuthRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class SignInPresenter @Inject constructor(var authRepository: AuthRepository) : MvpPresenter<SignInView>() {

    @SuppressLint("CheckResult")
    fun signIn(login: String, password: String) {
        authRepository.api.signIn(login, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.onShowLoading() }
            .doAfterTerminate { viewState.onHideLoading() }
            .subscribe({ response ->
                val profile = response.profile
                val profileToken = response.profileToken
                if (response.isSuccess && profile != null && profileToken != null) {
                    authRepository.saveProfile(profile, profileToken)
                    viewState.onSignInSuccess()
                    // Returning here keeps a success from also reaching the code checks below.
                    return@subscribe
                }
                // Codes 2 and 3 share one message; PERM_BANNED gives onBanned, and any other code
                // only ends the loading.
                when (response.code) {
                    2, 3 -> viewState.onWrongLoginOrPassword()
                    Response.PERM_BANNED -> viewState.onBanned()
                }
            }, { t ->
                t.printStackTrace()
            })
    }
}
