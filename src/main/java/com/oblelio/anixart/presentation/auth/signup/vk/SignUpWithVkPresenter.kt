/*
 * Sends the chosen login, email and VK token to the sign-up endpoint on an io thread and answers
 * on the main thread. Loading starts on subscribe and ends after success or error alike. A success
 * carrying a hash forwards login, email and hash to the code step, and a failure picks one field
 * message by its code.
 */
package com.oblelio.anixart.presentation.auth.signup.vk

import android.annotation.SuppressLint

import com.oblelio.anixart.repository.AuthRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Signs up the VK account that no profile is bound to yet; the verification step then confirms the
 * code mailed to the email.
 */
@InjectViewState
class SignUpWithVkPresenter @Inject constructor(var authRepository: AuthRepository) : MvpPresenter<SignUpWithVkView>() {

    @SuppressLint("CheckResult")
    fun signUp(login: String, email: String, vkToken: String) {
        authRepository.api.signUpWithVk(login, email, vkToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.onLoadingStarted() }
            .doAfterTerminate { viewState.onLoadingFinished() }
            .subscribe({ response ->
                val hash = response.hash
                // A success without a hash is not forwarded and falls through to the code check.
                if (response.isSuccess && hash != null) {
                    viewState.onCodeSent(login, email, hash)
                    return@subscribe
                }
                when (response.code) {
                    2 -> viewState.onLoginInvalid()
                    3 -> viewState.onLoginTaken()
                    4 -> viewState.onEmailInvalid()
                    5 -> viewState.onEmailTaken()
                }
            }, { t ->
                t.printStackTrace()
            })
    }
}
