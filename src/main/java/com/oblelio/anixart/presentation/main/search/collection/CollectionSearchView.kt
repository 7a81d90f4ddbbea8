/*
 * Extends SearchView and MvpView with one call that carries a Collection, and sets
 * AddToEndSingleTagStrategy as the interface's default Moxy command strategy.
 */
package com.oblelio.anixart.presentation.main.search.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.presentation.main.search.SearchView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface CollectionSearchView : SearchView, MvpView {
    fun collection(collection: Collection)
}
