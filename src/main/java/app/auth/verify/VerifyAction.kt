package app.auth.verify

import com.oblelio.anixart.presentation.auth.signup.verify.VerifyPresenter
import io.reactivex.functions.Action

/**
 * {@link Action} that hides the loading state of the presenter's view.
 */
class VerifyAction(
    val presenter: VerifyPresenter,
    val kind: Int, // both kinds do the same
) : Action {
    override fun run() {
        // Both branches call hideLoading, so the value of kind never changes the outcome.
        when (kind) {
            0 -> {
                presenter.viewState.hideLoading()
            }
            else -> {
                presenter.viewState.hideLoading()
            }
        }
    }
}
