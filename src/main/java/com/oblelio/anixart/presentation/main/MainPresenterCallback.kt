/*
 * Serves as an RxJava Consumer that hands each value to a stored handler picked by an integer
 * kind, and as a Firebase token listener that binds a Google ID token for the presenter. The type
 * of target depends on which constructor ran, so accept and onComplete each cast it and assume the
 * matching constructor was used.
 */
package com.oblelio.anixart.presentation.main

import app.main.action.Function1Consumer
import app.main.action.MainPresenterAction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MainPresenterCallback private constructor(val kind: Int, val target: Any) :
    Consumer<Any?>,
    OnCompleteListener<GetTokenResult> {
    /**
     * Kinds 1 to 18 map to fixed handlers. Any other value, including 0, 19 or a negative one,
     * falls through to SyvaVexError.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            1 -> NotificationCountError
            2 -> MainPresenterOnDeleteHistory2
            3 -> MainPresenterOnAddFavoriteCollection2
            4 -> ReleaseDeleteVoteError
            5 -> ReleaseVideoAddFavoriteError
            6 -> ProfileListError
            7 -> ReleaseVideoDeleteFavoriteError
            8 -> SignOutHandler
            9 -> SignOutError
            10 -> ProfileSocialHandler
            11 -> ProfileInfoError
            12 -> ProfileSocialError
            13 -> MainPresenterOnFirebase1
            14 -> MainPresenterOnFirebase2
            15 -> MainPresenterOnAddFavorite2
            16 -> MainPresenterOnDeleteFavoriteCollection2
            17 -> MainPresenterOnDeleteFavorite2
            18 -> NotificationsReadError
            else -> SyvaVexError
        }
    )

    /**
     * Kind 19 stores the presenter itself, which is what onComplete casts to; passing 19 to the
     * Int constructor instead yields SyvaVexError.
     */
    constructor(presenter: MainPresenter) : this(19, presenter)

    override fun accept(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val function = target as Function1<Any?, Unit>
        function.invoke(o)
    }

    override fun onComplete(task: Task<GetTokenResult>) {
        val presenter = target as MainPresenter
        if (task.isSuccessful) {
            val result = task.result
            // A null result or a null token skips the bind entirely, and nothing is reported to
            // the view.
            val idToken: String? = if (result != null) result.token else null
            if (idToken != null) {
                val repository = presenter.profilePreferenceRepository
                val token = repository.prefs.getToken()
                // The saved session token is sent with the ID token; the request runs on the IO
                // scheduler, callbacks come back on the main thread, and the after-terminate
                // action runs after success or error.
                repository.profilePreferenceApi.googleBind(idToken, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(Function1Consumer(MainPresenterOnGoogleBind11(presenter), 10))
                    .doAfterTerminate(MainPresenterAction(presenter, 3))
                    .subscribe(
                        Function1Consumer(MainPresenterOnGoogleBind13(presenter), 12),
                        Function1Consumer(MainPresenterOnGoogleBind14(presenter), 13)
                    )
            }
        } else {
            // Only a failed task reaches this callback.
            presenter.viewState.onGoogleBindFailed()
        }
    }
}
