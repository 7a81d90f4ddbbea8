package com.oblelio.anixart.ui.logic.main.search

class ProfileSearchUiLogic(query: String) : SearchUiLogic(query) {
    lateinit var profiles: ArrayList<Any>

    /**
     * Throws if profiles was never assigned, since it is lateinit.
     */
    override fun reset() {
        super.reset()
        profiles.clear()
        isLoaded = false
    }
}
