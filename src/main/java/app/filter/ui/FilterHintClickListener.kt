/*
 * Handles clicks on the big custom-filter hint. listener must be a
 * CustomFilterTabPresenterListener. kind chooses between the empty-state button action and
 * dismissing the hint.
 */
package app.filter.ui

import android.view.View
import app.helpers.AppHelpers
import com.oblelio.anixart.presentation.main.home.CustomFilterTabPresenterListener
import com.oblelio.anixart.ui.model.main.home.CustomFilterHintBigModel

class FilterHintClickListener(private val model: CustomFilterHintBigModel, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kinds 0 and 1 act the same way, while any other value takes the dismiss path.
            0, 1 -> (model.listener as CustomFilterTabPresenterListener).presenter.viewState.onEmptyButtonClick()
            else -> {
                val presenter = (model.listener as CustomFilterTabPresenterListener).presenter
                // Turn the custom tab hint off, then refresh the tab
                AppHelpers.putBooleanPref(presenter.prefs.preferences, "CUSTOM_TAB_HINT", false)
                // This runs after the preference is written, so the refresh comes only once the
                // hint flag is stored as false.
                presenter.updateView(false, false)
            }
        }
    }
}
