/*
 * Supplies Moxy with a new ArticlePreviewView$$State whenever this presenter needs a view state.
 */
package com.oblelio.anixart.presentation.main.articles.editor.preview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ArticlePreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ArticlePreviewView$$State`()
}
