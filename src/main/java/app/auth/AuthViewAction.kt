package app.auth

import com.oblelio.anixart.presentation.auth.AuthPresenter
import com.oblelio.anixart.presentation.auth.AuthView
import io.reactivex.functions.Action

/**
 * Both kind branches hide the loading view, so kind changes nothing.
 */
class AuthViewAction(private val presenter: AuthPresenter, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> (presenter.viewState as AuthView).onHideLoading()
            else -> (presenter.viewState as AuthView).onHideLoading()
        }
    }
}
