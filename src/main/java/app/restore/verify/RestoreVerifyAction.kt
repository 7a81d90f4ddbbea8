/*
 * Completion action for the restore-verify presenter that hides the loading indicator on its view
 * state; the parent code picks a branch, but both branches do the same.
 */
package app.restore.verify

import com.oblelio.anixart.presentation.auth.restore.verify.RestoreVerifyPresenter
import com.oblelio.anixart.presentation.auth.restore.verify.RestoreVerifyView
import io.reactivex.functions.Action

class RestoreVerifyAction(val filter: RestoreVerifyPresenter, val parent: Int) : Action {
    override fun run() {
        when (parent) {
            0 -> (filter.viewState as RestoreVerifyView).onHideLoading()
            else -> (filter.viewState as RestoreVerifyView).onHideLoading()
        }
    }
}
