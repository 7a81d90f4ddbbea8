/*
 * Moxy commands for the filter form: loading commands are kept for replay by tag, while the loaded
 * custom filter is delivered once.
 */
package com.oblelio.anixart.presentation.main.filter

import com.oblelio.anixart.database.entity.CustomFilter
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface FilterView : MvpView {
    fun showLoading()
    fun hideLoading()

    /**
     * The custom tab's saved filter, to fill the form with.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCustomFilterLoaded(filter: CustomFilter)
}
