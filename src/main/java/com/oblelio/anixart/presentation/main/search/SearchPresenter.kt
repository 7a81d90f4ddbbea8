package com.oblelio.anixart.presentation.main.search

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.SearchRepository
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.logic.main.search.SearchUiLogic
import javax.inject.Inject

/**
 * Base of the search screens: the query, paging and tab live in uiLogic; a subclass sends the
 * request in search and rebuilds the list in updateState.
 */
abstract class SearchPresenter<T : SearchUiLogic, V : SearchView>(uiLogic: T) : BasePresenter<T, V>(uiLogic) {

    // Set by the fragment component when it builds the presenter.
    @Inject
    lateinit var searchRepository: SearchRepository

    val prefs: Prefs
        get() = searchRepository.prefs

    val uiController = SearchUiController()

    // Handed to the controller with every state; the shared rows call back through it.
    val searchListener = SearchPresenterListener(this)

    abstract fun updateState()

    abstract fun search(showProgress: Boolean)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        uiLogic.isInitialized = true
        updateState()
        if (uiLogic.lastQuery.isNotEmpty()) {
            search(true)
        }
    }

    /**
     * A new query starts again from the first page.
     */
    fun onQuery(query: String) {
        uiLogic.lastQuery = query
        uiLogic.reset()
        uiLogic.isLoaded = false
        updateState()
        if (query.isNotEmpty()) {
            search(true)
        }
    }

    /**
     * The next page is asked for only while the last one came back full.
     */
    fun loadMore() {
        if (uiLogic.isLoaded && uiLogic.hasMore) {
            uiLogic.offset++
            search(false)
        }
    }

    fun refresh() {
        updateState()
    }
}
