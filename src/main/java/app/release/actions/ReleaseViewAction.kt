/*
 * Bridges an RxJava completion to the release presenter's view state, so the presenter can reuse
 * one action class for several operations. Each id calls a fixed set of view-state methods, and
 * any id other than 0 to 3 falls back to the generic completion call.
 */
package app.release.actions

import com.oblelio.anixart.presentation.main.release.ReleasePresenter
import io.reactivex.functions.Action

// Completion action that notifies the release view; actionId picks the notification.
public class ReleaseViewAction(
    public val presenter: ReleasePresenter,
    public val actionId: Int,
) : Action {
    override fun run() {
        when (actionId) {
            0 -> {
                // Progress is hidden before success is signalled. Id 0 is the only case that
                // touches the progress indicator.
                presenter.viewState.hideProgress()
                presenter.viewState.onActionSuccess()
            }
            1 -> {
                presenter.viewState.onAddCompleted()
            }
            2 -> {
                presenter.viewState.onRemoveCompleted()
            }
            3 -> {
                presenter.viewState.onUpdateCompleted()
            }
            else -> {
                // Negative ids and ids above 3 all arrive here.
                presenter.viewState.onActionCompleted()
            }
        }
    }
}
