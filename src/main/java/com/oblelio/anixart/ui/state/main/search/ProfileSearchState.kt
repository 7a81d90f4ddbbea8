/*
 * Search state for profiles; reset also empties the profile list and clears isLoaded.
 */
package com.oblelio.anixart.ui.state.main.search

class ProfileSearchState(query: String?) : SearchState(query) {
    lateinit var profiles: ArrayList<Any>

    override fun reset() {
        super.reset()
        profiles.clear()
        isLoaded = false
    }
}
