/*
 * Sends a login or email with a new password to the restore call, on the io scheduler, and handles
 * the reply on the main thread. Loading is shown from subscription until the request ends, error
 * included.
 */
package com.oblelio.anixart.presentation.auth.restore

import android.annotation.SuppressLint

import com.oblelio.anixart.repository.AuthRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Asks for a new password for the account named by a login or an email.
 */
@InjectViewState
class RestorePresenter @Inject constructor(var authRepository: AuthRepository) : MvpPresenter<RestoreView>() {

    @SuppressLint("CheckResult")
    fun restore(data: String, password: String) {
        authRepository.api.restore(data, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.onShowLoading() }
            .doAfterTerminate { viewState.onHideLoading() }
            .subscribe({ response ->
                val login = response.login
                val email = response.email
                val hash = response.hash
                // All three values must be present alongside success; a success lacking any of
                // them, or a code other than 2, gives the view nothing beyond hideLoading.
                if (response.isSuccess && login != null && email != null && hash != null) {
                    viewState.onCodeSent(login, email, hash)
                } else if (response.code == 2) {
                    // Reply code 2 is the only failure the view is told about.
                    viewState.onAccountNotFound()
                }
            }, { t ->
                t.printStackTrace()
            })
    }
}
