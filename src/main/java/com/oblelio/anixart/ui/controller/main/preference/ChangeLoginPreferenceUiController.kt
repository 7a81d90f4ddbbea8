/*
 * Shows the login editor on top of the viewer's login history. setData hands in the logic object,
 * the hasMore flag and the editor listener. buildModels reads the current login, a timestamp and
 * the history items from that object.
 */
package com.oblelio.anixart.ui.controller.main.preference

import com.airbnb.epoxy.Typed3EpoxyController
import com.oblelio.anixart.ui.logic.main.preference.ChangeLoginPreferenceUiLogic
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.preference.ChangeLoginEditModel
import com.oblelio.anixart.ui.model.main.preference.ChangeLoginEditModel_
import com.oblelio.anixart.ui.model.main.profile.ChangeLoginHistoryModel_

/**
 * The login header, then the viewer's earlier logins, and a loading row while more may follow.
 */
class ChangeLoginPreferenceUiController :
    Typed3EpoxyController<ChangeLoginPreferenceUiLogic, Boolean, ChangeLoginEditModel.Listener>() {
    /**
     * Debug logging is off. Rows with a repeated id are dropped instead of drawn twice, for
     * example a history entry returned on two pages.
     */
    init {
        isDebugLoggingEnabled = false
        setFilterDuplicates(true)
    }

    override fun buildModels(uiLogic: ChangeLoginPreferenceUiLogic, hasMore: Boolean, listener: ChangeLoginEditModel.Listener) {
        add(ChangeLoginEditModel_().apply {
            id("edit")
            login(uiLogic.currentLogin)
            nextChangeAvailableAt(uiLogic.lastTimestamp)
            listener(listener)
        })
        uiLogic.items.forEach { change ->
            add(ChangeLoginHistoryModel_().apply {
                id(change.id)
                login(change.login)
                timestamp(change.timestamp)
            })
        }
        if (hasMore) add(LoadingModel_().apply { id("loading") })
    }

    /**
     * Counts the rows of the last finished build. After any build this is false, since the editor
     * row is always added.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0
}
