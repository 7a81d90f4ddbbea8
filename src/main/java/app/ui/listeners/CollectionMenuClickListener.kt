/*
 * Click listener for a collection header, with the mode selecting which control it serves. Mode 0
 * forwards the click to the presenter's view state as the first header button, and any mode other
 * than 0 or 1 forwards it as the last button. Mode 1 opens a popup menu of collection actions, and
 * item clicks in that menu go to an ActionDispatcher built with the header model.
 */
package app.ui.listeners

import android.view.Gravity
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import app.dispatch.ActionDispatcher
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.collection.CollectionPresenterListener
import com.oblelio.anixart.ui.model.main.collections.CollectionHeaderModel

class CollectionMenuClickListener(
    val obj: CollectionHeaderModel,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (mode) {
            0 -> {
                // obj.listener must be a CollectionPresenterListener, or this cast throws.
                val listener =
                    obj.listener as CollectionPresenterListener
                listener.presenter.viewState.onHeaderFirstButtonClick()
            }
            1 -> {
                val model = obj
                // A view is required in this mode: a null view throws at the !! before any menu is
                // built.
                val popup = PopupMenu(view!!.context, view, Gravity.NO_GRAVITY)

                popup.menuInflater.inflate(R.menu.collection, popup.menu)

                // Item clicks reach the dispatcher through the PopupMenu's menu callback, even
                // though the PopupMenu itself is never shown.
                popup.setOnMenuItemClickListener(ActionDispatcher(model, 18))

                // The popup is shown through MenuPopupHelper so that item icons are displayed
                MenuPopupHelper(view.context, popup.menu as MenuBuilder, view)
                    .apply {
                        setForceShowIcon(true)
                        // Gravity.END aligns the popup with the end edge of the anchor view.
                        setGravity(Gravity.END)
                    }
                    .show()
            }
            else -> {

                val listener =
                    obj.listener as CollectionPresenterListener
                listener.presenter.viewState.onHeaderLastButtonClick()
            }
        }
    }
}
