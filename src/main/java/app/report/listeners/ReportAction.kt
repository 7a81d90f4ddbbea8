/*
 * Completion action for the report presenter: code 0 hides the loading indicator on the view
 * state, and any other code reports success.
 */
package app.report.listeners

import com.oblelio.anixart.presentation.main.report.ReportPresenter
import com.oblelio.anixart.presentation.main.report.ReportView
import io.reactivex.functions.Action

class ReportAction(val filter: ReportPresenter, val parent: Int) : Action {
    override fun run() {
        when (parent) {
            0 -> (filter.viewState as ReportView).onHideLoading()
            else -> (filter.viewState as ReportView).onSuccess()
        }
    }
}
