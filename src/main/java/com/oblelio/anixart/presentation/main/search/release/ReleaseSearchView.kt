/*
 * Declares the release search view, which adds opening a release and opening a related entry to
 * SearchView's methods. Its methods default to AddToEndSingleTagStrategy.
 */
package com.oblelio.anixart.presentation.main.search.release

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.presentation.main.search.SearchView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ReleaseSearchView : SearchView {
    fun onRelease(release: Release?)
    fun onRelated(release_name: String, id: Long, description: String?, image: String)
}
