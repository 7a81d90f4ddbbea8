/*
 * Forwards a click on an unvoted extra-release item to the presenter's view state through the
 * model's listener; both kinds make the same call.
 */
package syvavex

import android.view.View
import com.oblelio.anixart.presentation.main.profile.vote.ProfileSyvaVexPresenterListener
import com.oblelio.anixart.ui.model.main.profile.vote.ExtraReleaseUnvotedModel

class ExtraReleaseUnvotedClickListener(
    val model: ExtraReleaseUnvotedModel,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The cast throws ClassCastException if the model's listener is not a
            // ProfileSyvaVexPresenterListener.
            0 -> (model.listener as ProfileSyvaVexPresenterListener).presenter.viewState.onExtraReleaseUnvotedClick()
            else -> (model.listener as ProfileSyvaVexPresenterListener).presenter.viewState.onExtraReleaseUnvotedClick()
        }
    }
}
