/*
 * Presenter that adds no members to BasePresenter, starting from a new NoOpState and bound to
 * NoOpView.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.ui.state.NoOpState
import moxy.InjectViewState

@InjectViewState
class NoOpPresenter : BasePresenter<NoOpState, NoOpView>(NoOpState())
