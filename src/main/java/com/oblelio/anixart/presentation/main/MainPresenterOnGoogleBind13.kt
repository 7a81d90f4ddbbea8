/*
 * Routes a bind response: success posts OnGoogleBound, code 2 shows the error view, code 3 shows
 * the bind-conflict view, and any other failing code does nothing.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.network.response.profile.GoogleBindResponse
import com.oblelio.anixart.utils.OnGoogleBound
import com.oblelio.anixart.utils.postEvent

internal class MainPresenterOnGoogleBind13(
    private val presenter: MainPresenter
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val response = it as GoogleBindResponse

        when {
            // isSuccess is checked first, so a successful response never reaches the code checks.
            response.isSuccess -> postEvent(OnGoogleBound())
            response.code == 2 -> presenter.viewState.showError()
            response.code == 3 -> presenter.viewState.showBindConflict()
        }
    }
}
