/*
 * Loads a profile's collections from the collection API into the shared CollectionListUiLogic and
 * rebuilds the Epoxy controller from that state after each page. Rows get a listener wrapping this
 * presenter, so a row click comes back as viewState.onCollection. Call refresh to start over: it
 * resets the state before loading.
 */
package com.oblelio.anixart.presentation.main.collection.list

import app.rx.ViewStateAction
import com.airbnb.epoxy.EpoxyController
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.ui.logic.main.collection.CollectionListUiLogic
import com.oblelio.anixart.ui.model.common.EmptyModel_
import com.oblelio.anixart.ui.model.main.collections.CollectionModel_
import com.oblelio.anixart.ui.model.main.collections.HeaderMyListCollectionModel_
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * One profile's collections, page by page; the viewer's own list starts with a create row.
 */
@InjectViewState
class CollectionProfileListPresenter(val collectionRepository: CollectionRepository, val prefs: Prefs) :
    BasePresenter<CollectionListUiLogic, CollectionProfileListView>(CollectionListUiLogic()) {

    /** The signed-in viewer. */
    inner class CurrentUser {
        /**
         * Reads the stored id on every call instead of caching it, so each model build compares
         * against what Prefs holds at that moment.
         */
        fun id(): Long = prefs.getProfileId()
    }

    val currentUser = CurrentUser()
    val listener = CollectionProfileListPresenterListener(this)

    val uiController = object : EpoxyController() {
        override fun buildModels() {
            // The create row appears only on the viewer's own profile; returning totalSpanCount
            // makes it fill a whole grid row.
            if (uiLogic.profileId == currentUser.id()) {
                HeaderMyListCollectionModel_(R.layout.item_header_mylist_collection)
                    .id("createCollection")
                    .listener(listener)
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .addTo(this)
            }
            // isLoaded keeps the empty row hidden before the first response, and a failed first
            // load leaves it false, so no empty row shows then either.
            if (uiLogic.isLoaded && uiLogic.collections.isEmpty()) {
                EmptyModel_()
                    .id("empty")
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .addTo(this)
            }
            uiLogic.collections.forEach { collection: Collection ->
                CollectionModel_()
                    .id(collection.id)
                    .collectionId(collection.id)
                    .title(collection.title)
                    .image(collection.image)
                    .commentCount(collection.commentCount)
                    .favoriteCount(collection.favoriteCount)
                    .isPrivate(collection.isPrivate)
                    .isFavorite(collection.isFavorite)
                    .listener(listener)
                    .addTo(this)
            }
        }
    }

    fun refresh() {
        uiLogic.reset()
        // The request reads profileId, page, sort and showHidden from uiLogic, so reset must run
        // first; a refresh shows the refresh indicator, not the full progress view.
        loadCollections(false, true)
    }

    /**
     * The default is evaluated per call: the first page shows the full progress view, later pages
     * load without it. The page requested is whatever uiLogic.page holds; this method never
     * advances it.
     */
    fun loadCollections(showProgress: Boolean = uiLogic.collections.isEmpty(), showRefresh: Boolean = false) {
        collectionRepository.collectionApi.profileCollections(uiLogic.profileId, uiLogic.page, uiLogic.sort, uiLogic.showHidden, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            .doFinally(ViewStateAction(showProgress, this, showRefresh, 24))
            .subscribe({
                uiLogic.isLoaded = true
                uiLogic.collections.addAll(it.content)
                // Paging stops only on an empty page: a page of 3 items keeps hasMore true, and
                // only a later response with 0 items sets it false.
                uiLogic.hasMore = it.content.isNotEmpty()
                uiController.requestModelBuild()
            }, {
                // A failure leaves the loaded list and flags as they were; the view only gets a
                // one-time onFailed.
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
