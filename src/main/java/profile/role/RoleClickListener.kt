package profile.role

import android.view.View
import com.oblelio.anixart.database.entity.profile.RoleDto
import com.oblelio.anixart.presentation.main.PresenterListener
import com.oblelio.anixart.ui.model.main.ProfileRoleListModel

// Passes the clicked role's id to the profile role list view state
class RoleClickListener(val model: ProfileRoleListModel, val role: RoleDto, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Every kind reports the same role id.
        when (kind) {
            // model.listener must be a PresenterListener, or the cast throws
            // ClassCastException.
            0 -> (model.listener as PresenterListener).presenter.viewState.showRole(role.id)
            else -> (model.listener as PresenterListener).presenter.viewState.showRole(role.id)
        }
    }
}
