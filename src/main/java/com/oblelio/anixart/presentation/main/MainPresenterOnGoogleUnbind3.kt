/*
 * Routes an unbind response: success posts OnGoogleUnbound and code 2 shows the unbind error,
 * while every other unsuccessful code, 3 included, leaves the view unchanged.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.network.response.profile.GoogleUnbindResponse
import com.oblelio.anixart.utils.OnGoogleUnbound
import com.oblelio.anixart.utils.postEvent

internal class MainPresenterOnGoogleUnbind3(
    private val presenter: MainPresenter
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val response = it as GoogleUnbindResponse

        when {
            response.isSuccess -> postEvent(OnGoogleUnbound())
            response.code == 2 -> presenter.viewState.showUnbindError()
        }
    }
}
