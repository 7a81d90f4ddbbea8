/*
 * Declares the callbacks a presenter uses to drive a channel create or edit screen: indicators,
 * the loaded flag, success signals, field validation errors, limit and ban notices, and a generic
 * failure.
 */
package com.oblelio.anixart.presentation.main.channels.editor

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ChannelEditorView : MvpView {
    fun onChannelCreationOrEditingBanned()

    fun onLoaded(loaded: Boolean)

    fun showProgressView()

    fun onChannelLimitReached()

    fun hideProgressView()

    fun onTitleInvalid()

    fun showLoadingView()

    fun hideLoadingView()

    fun onChannelCreate()

    fun onFailed()

    fun onDescriptionInvalid()

    fun onChannelCreatorBanned()

    fun onChannelEdit()
}
