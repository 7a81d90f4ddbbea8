/*
 * Moxy view-state provider returning a new BlogCreateView$$State, which queues BlogCreateView
 * calls for the attached views.
 */
package com.oblelio.anixart.presentation.main.articles.blog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BlogCreatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BlogCreateView$$State`()
    }
}
