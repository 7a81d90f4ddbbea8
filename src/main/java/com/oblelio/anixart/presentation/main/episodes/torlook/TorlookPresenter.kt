package com.oblelio.anixart.presentation.main.episodes.torlook

import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.ui.state.main.episodes.torlook.TorlookState

/**
 * The torrent search page's presenter. No screen of the app opens that page, so nothing creates
 * it; it stands for PresenterViewAction's torrent branch.
 */
class TorlookPresenter : BasePresenter<TorlookState, TorlookView>(TorlookState())
