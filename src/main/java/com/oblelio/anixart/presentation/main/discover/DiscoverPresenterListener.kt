/*
 * Implements the listener interface of each of the seven discover UI controllers and turns their
 * clicks into view-state calls. Each of those view calls is a one-time command. A plain click on a
 * release opens it, and a long click looks the release up in the loaded lists to show its bottom
 * sheet.
 */
package com.oblelio.anixart.presentation.main.discover

import com.oblelio.anixart.ui.controller.main.discover.CollectionWeekUiController
import com.oblelio.anixart.ui.controller.main.discover.CommentWeekUiController
import com.oblelio.anixart.ui.controller.main.discover.DiscussingUiController
import com.oblelio.anixart.ui.controller.main.discover.InterestingUiController
import com.oblelio.anixart.ui.controller.main.discover.RecommendationsUiController
import com.oblelio.anixart.ui.controller.main.discover.SocialSuperMenuUiController
import com.oblelio.anixart.ui.controller.main.discover.SuperMenuUiController
import com.oblelio.anixart.utils.OnBottomSheet
import com.oblelio.anixart.utils.postEvent

/**
 * The discover rows' clicks; they reach the presenter's view through it. Both menus' tiles come
 * here, told apart by their ids.
 */
class DiscoverPresenterListener(val presenter: DiscoverPresenter) :
    RecommendationsUiController.Listener, DiscussingUiController.Listener, SuperMenuUiController.Listener,
    SocialSuperMenuUiController.Listener, InterestingUiController.Listener, CommentWeekUiController.Listener,
    CollectionWeekUiController.Listener {

    override fun onReleaseClick(id: Long) {
        presenter.viewState.onReleaseClick(id)
    }

    override fun onReleaseLongClick(id: Long) {
        // Long clicks from every release row share the single lookup in onLongClick.
        onLongClick(id)
    }

    /**
     * Opens the release's bottom sheet; ids absent from the loaded lists are ignored.
     */
    fun onLongClick(id: Long) {
        (presenter.uiLogic.recommendations + presenter.uiLogic.discussing).find { it.id == id }?.let { postEvent(OnBottomSheet(it)) }
    }

    /**
     * Serves both menus' listener interfaces; only the item id reaches the view.
     */
    override fun onClick(itemId: Long) {
        presenter.viewState.onSuperMenuClick(itemId)
    }

    /**
     * The id is dropped here; the view receives only the type and the action.
     */
    override fun onInterestingClick(type: Int, id: Long, action: String) {
        presenter.viewState.onInterestingClick(type, action)
    }

    /**
     * Every onItemClick, whichever controller sends it, reaches the view as onCollectionClick.
     */
    override fun onItemClick(id: Long) {
        presenter.viewState.onCollectionClick(id)
    }
}
