/*
 * Hands Moxy a new ArticleEditorView$$State on every call, and that object records and replays the
 * editor presenter's view commands.
 */
package com.oblelio.anixart.presentation.main.articles.editor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ArticleEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return `ArticleEditorView$$State`()
    }
}
