package com.oblelio.anixart.presentation.main

import app.main.action.Function1Consumer
import app.main.action.MainPresenterAction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.schedulers.Schedulers

/**
 * The kind picks the target. accept() needs a Function1 target and onComplete() needs a
 * MainPresenter target, so each instance serves one role only.
 */
class MainPresenterCallback private constructor(val kind: Int, val target: Any) :
    Consumer<Any?>,
    OnCompleteListener<GetTokenResult> {
    /**
     * Kinds 1 to 18 map to fixed handlers. Any other value, including 0, 19 or a negative one,
     * falls through to MainPresenterOnSyvaVex2.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            1 -> MainPresenterOnNotificationCount2
            2 -> MainPresenterOnDeleteHistory2
            3 -> MainPresenterOnAddFavoriteCollection2
            4 -> MainPresenterOnReleaseDeleteVote2
            5 -> MainPresenterOnReleaseVideoAddFavorite2
            6 -> MainPresenterOnProfileList2
            7 -> MainPresenterOnReleaseVideoDeleteFavorite2
            8 -> MainPresenterOnSignOut2
            9 -> MainPresenterOnSignOut3
            10 -> MainPresenterOnProfileSocial1
            11 -> MainPresenterOnProfileInfo2
            12 -> MainPresenterOnProfileSocial2
            13 -> MainPresenterOnFirebase1
            14 -> MainPresenterOnFirebase2
            15 -> MainPresenterOnAddFavorite2
            16 -> MainPresenterOnDeleteFavoriteCollection2
            17 -> MainPresenterOnDeleteFavorite2
            18 -> MainPresenterOnNotificationsRead2
            else -> MainPresenterOnSyvaVex2
        }
    )

    /**
     * Only this constructor pairs kind 19 with a presenter, and its target fails the Function1
     * cast in accept().
     */
    constructor(presenter: MainPresenter) : this(19, presenter)

    override fun accept(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val function = target as Function1<Any?, Unit>
        function.invoke(o)
    }

    override fun onComplete(task: Task<GetTokenResult>) {
        val presenter = target as MainPresenter
        // Only a failed task reports onGoogleBindFailed. A successful task with a null result or
        // null token ends here silently.
        if (task.isSuccessful) {
            val result = task.result
            val idToken: String? = if (result != null) result.token else null
            if (idToken != null) {
                val repository = presenter.profilePreferenceRepository
                val token = repository.prefs.getToken()
                val observeOn = repository.profilePreferenceApi.googleBind(idToken, token)
                    .i(Schedulers.b)
                    .observeOn(AndroidSchedulers.mainThread())
                val lifecycle = ObservableDoOnLifecycle(
                    observeOn,
                    Function1Consumer(MainPresenterOnGoogleBind11(presenter), 10)
                )
                ObservableDoOnEach(lifecycle, Functions.c, Functions.b, MainPresenterAction(presenter, 3))
                    .g(
                        LambdaObserver(
                            Function1Consumer(MainPresenterOnGoogleBind13(presenter), 12),
                            Function1Consumer(MainPresenterOnGoogleBind14(presenter), 13)
                        )
                    )
            }
        } else {
            presenter.viewState.onGoogleBindFailed()
        }
    }
}
