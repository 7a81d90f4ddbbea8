/*
 * Click listener for the two buttons of a collection list header, where mode 0 means the first
 * button and any other mode the second. In both cases a guest user gets onAuthRequired instead, so
 * only non-guest users reach the button actions.
 */
package app.ui.listeners

import android.view.View
import com.oblelio.anixart.presentation.main.collection.list.CollectionListPresenterListener
import com.oblelio.anixart.ui.model.main.collections.HeaderCollectionModel

class HeaderCollectionClickListener(
    val obj: HeaderCollectionModel,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode)
        {
            0 -> {
                // The listener is cast on each access. If obj.listener is not a
                // CollectionListPresenterListener, the first cast throws before any callback runs.
                if(!(obj.listener as CollectionListPresenterListener).presenter.prefs.isGuest()) {
                    (obj.listener as CollectionListPresenterListener).presenter.viewState.onHeaderFirstButtonClick()
                } else {
                    (obj.listener as CollectionListPresenterListener).presenter.viewState.onAuthRequired()
                }
            }
            else -> {
                // This uses the same guest check as mode 0, and only the forwarded callback
                // differs.
                if(!(obj.listener as CollectionListPresenterListener).presenter.prefs.isGuest()) {
                    (obj.listener as CollectionListPresenterListener).presenter.viewState.onHeaderSecondButtonClick()
                } else {
                    (obj.listener as CollectionListPresenterListener).presenter.viewState.onAuthRequired()
                }
            }
        }
    }
}
