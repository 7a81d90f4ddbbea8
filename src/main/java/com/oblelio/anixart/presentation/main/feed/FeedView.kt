/*
 * Declares the two feed events a view must handle; the annotation makes one-execution the default
 * strategy for them.
 */
package com.oblelio.anixart.presentation.main.feed

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface FeedView : MvpView {
    fun onCreateBlog()
    fun onChannelEditor()
}
