/*
 * Declares the profile search view contract, adding showProfile to SearchView; Moxy's
 * add-to-end-single-tag strategy is the default for its commands.
 */
package com.oblelio.anixart.presentation.main.search.profile

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.presentation.main.search.SearchView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ProfileSearchView : SearchView {
    fun showProfile(profile: Profile)
}
