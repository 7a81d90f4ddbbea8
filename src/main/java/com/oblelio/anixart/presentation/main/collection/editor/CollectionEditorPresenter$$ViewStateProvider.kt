/*
 * Supplies Moxy with a new CollectionEditorView$$State, which holds the view commands for the
 * collection editor presenter.
 */
package com.oblelio.anixart.presentation.main.collection.editor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CollectionEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `CollectionEditorView$$State`()
    }
}
