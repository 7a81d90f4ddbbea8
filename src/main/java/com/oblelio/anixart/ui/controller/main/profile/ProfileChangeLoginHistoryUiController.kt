package com.oblelio.anixart.ui.controller.main.profile

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.database.entity.profile.LoginChange
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.profile.ChangeLoginHistoryModel_

/**
 * One row per login change, newest first as the server sends them, and a loading row while more
 * pages may follow.
 */
class ProfileChangeLoginHistoryUiController : Typed2EpoxyController<List<LoginChange>, Boolean>() {
    init {
        isDebugLoggingEnabled = false
        setFilterDuplicates(true)
    }

    override fun buildModels(loginChanges: List<LoginChange>, isLoadingMore: Boolean) {
        loginChanges.forEach { change ->
            add(ChangeLoginHistoryModel_().apply {
                id(change.id)
                login(change.login)
                timestamp(change.timestamp)
            })
        }
        if (isLoadingMore) add(LoadingModel_().apply { id("loading") })
    }

    fun isEmpty(): Boolean = adapter.itemCount == 0
}
