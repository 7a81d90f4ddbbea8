package app.auth

import com.oblelio.anixart.presentation.auth.AuthPresenter
import com.oblelio.anixart.presentation.auth.AuthView
import io.reactivex.functions.Action

/**
 * Both kind branches call g() on the view state, so kind changes nothing.
 */
class AuthViewAction(private val presenter: AuthPresenter, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> (presenter.viewState as AuthView).g()
            else -> (presenter.viewState as AuthView).g()
        }
    }
}
