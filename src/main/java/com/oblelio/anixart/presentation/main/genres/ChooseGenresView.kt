/*
 * View contract with one callback; its strategy keeps only the latest call for replay.
 */
package com.oblelio.anixart.presentation.main.genres

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ChooseGenresView : MvpView {
    fun onCheckOrUncheck()
}
