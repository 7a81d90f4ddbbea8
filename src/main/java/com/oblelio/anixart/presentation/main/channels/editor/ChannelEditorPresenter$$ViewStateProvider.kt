package com.oblelio.anixart.presentation.main.channels.editor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ChannelEditorView commands.
 */
class `ChannelEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChannelEditorView$$State`()
    }
}
