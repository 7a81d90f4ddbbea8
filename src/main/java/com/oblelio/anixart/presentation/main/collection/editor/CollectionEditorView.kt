/*
 * Lists what the collection editor screen can be told. Only the "loading" pair is kept for replay;
 * the rest use the interface default.
 */
package com.oblelio.anixart.presentation.main.collection.editor

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Creating or editing one of the user's collections; every result is shown once.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface CollectionEditorView : MvpView {
    /**
     * showLoading and onLoadingFinished share the "loading" tag, so a new view sees whichever of
     * the two was called last.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun onLoadingFinished()

    fun onFailed()

    fun onBanned()

    fun selectImage()

    fun openAnimeSelection()

    fun showTitleLengthError()

    fun showDescriptionLengthError()

    fun showReleasesEmptyError()

    fun showReleasesLimitError()

    fun showCollectionLimitError()

    fun showImageError()

    fun showAddSuccessful()

    fun showSaveSuccessful()
}
