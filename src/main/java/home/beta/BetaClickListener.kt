package home.beta

import android.view.View
import com.oblelio.anixart.presentation.main.home.HomeTabPresenterListener
import com.oblelio.anixart.ui.model.extra.BetaModel

// Forwards a click on the beta item to the home tab view state; kind selects which action
class BetaClickListener(val model: BetaModel, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any nonzero kind selects the secondary action.
        when (kind) {
            // model.listener must be a HomeTabPresenterListener; otherwise this cast throws
            // ClassCastException.
            0 -> (model.listener as HomeTabPresenterListener).presenter.viewState.onBetaPrimaryClick()
            else -> (model.listener as HomeTabPresenterListener).presenter.viewState.onBetaSecondaryClick()
        }
    }
}
