package com.oblelio.anixart.presentation.main.episodes.torlook

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The torrent search page's commands, as far as the app names them. */
interface TorlookView : MvpView {
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoading()
}
