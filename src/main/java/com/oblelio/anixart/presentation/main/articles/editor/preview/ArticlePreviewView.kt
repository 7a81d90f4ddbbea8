/*
 * Declares the calls the preview presenter makes on its screen: the load notice, the loading
 * dialog, and each outcome of a create or edit request.
 */
package com.oblelio.anixart.presentation.main.articles.editor.preview

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The generated state class passes OneExecutionStateStrategy for every command, so this default
 * does not decide how long commands live.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ArticlePreviewView : MvpView {
    fun onLoaded()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun onArticleCreate(newArticleId: Long, isSuggestion: Boolean)
    fun onArticleEdit()
    fun onArticleCreationOrEditingBanned(isSuggestion: Boolean)
    fun onInvalidPayload()
    fun onChannelCreatorBanned()
    fun onArticleCreationOrEditingTemporarilyDisabled(isSuggestion: Boolean)
    fun onFailed()
}
