/*
 * Lists releases that have their own notification choices. Each row shows how many of the
 * available types are chosen for that release, read from the logic object that arrives with the
 * hasMore flag and the listener.
 */
package com.oblelio.anixart.ui.controller.main.preference

import com.airbnb.epoxy.Typed3EpoxyController
import com.oblelio.anixart.ui.logic.main.preference.ProfileReleaseTypeNotificationPreferenceUiLogic
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.preference.ReleaseNotificationPreferenceModel
import com.oblelio.anixart.ui.model.main.preference.ReleaseNotificationPreferenceModel_

/**
 * The releases with their own notification settings, and a loading row while more may follow.
 */
class ProfileReleaseTypeNotificationPreferenceUiController :
    Typed3EpoxyController<ProfileReleaseTypeNotificationPreferenceUiLogic, Boolean, ProfileReleaseTypeNotificationPreferenceUiController.Listener>() {
    /**
     * Repeated release ids keep one row rather than being drawn twice.
     */
    init {
        isDebugLoggingEnabled = false
        setFilterDuplicates(true)
    }

    interface Listener : ReleaseNotificationPreferenceModel.Listener

    override fun buildModels(uiLogic: ProfileReleaseTypeNotificationPreferenceUiLogic, hasMore: Boolean, listener: Listener) {
        uiLogic.items.forEach { release ->
            add(ReleaseNotificationPreferenceModel_().apply {
                id(release.id)
                title(release.titleRu)
                image(release.image)
                // Types not fetched yet count as all chosen.
                typeCount(uiLogic.chosen[release.id]?.size ?: uiLogic.typeIds.size)
                // With 5 type ids and 2 chosen for a release, the row gets 2 and 5; with no entry
                // for that release, it gets 5 and 5.
                totalTypeCount(uiLogic.typeIds.size)
                listener(listener)
            })
        }
        if (hasMore) add(LoadingModel_().apply { id("loading") })
    }

    /**
     * Counts the rows of the last finished build.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0
}
