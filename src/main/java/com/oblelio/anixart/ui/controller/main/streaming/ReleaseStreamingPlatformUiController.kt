/*
 * Typed3EpoxyController hands buildModels the platforms, a flag and the presenter's listener in
 * one setData call. The flag adds a single leading row keyed "third_party", then each platform
 * gets a row keyed by its id with its name and icon. Every row shares the one listener.
 */
package com.oblelio.anixart.ui.controller.main.streaming

import com.airbnb.epoxy.Typed3EpoxyController
import com.oblelio.anixart.database.entity.release.streaming.ReleaseStreamingPlatform
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformPresenterListener
import com.oblelio.anixart.ui.model.main.streaming.ReleaseStreamingPlatformModel_
import com.oblelio.anixart.ui.model.main.streaming.ReleaseThirdPartyPlatformModel_

/**
 * The app's own episodes first (when the release allows them), then the streaming services.
 */
class ReleaseStreamingPlatformUiController : Typed3EpoxyController<List<ReleaseStreamingPlatform>, Boolean, ReleaseStreamingPlatformPresenterListener>() {
    init {
        // Only debug logging is switched off; duplicate filtering is not turned on here, unlike
        // the other controllers.
        isDebugLoggingEnabled = false
    }

    /**
     * public override widens the base class's protected build method.
     */
    public override fun buildModels(
        platforms: List<ReleaseStreamingPlatform>,
        thirdPartyAllowed: Boolean,
        listener: ReleaseStreamingPlatformPresenterListener
    ) {
        if (thirdPartyAllowed) {
            ReleaseThirdPartyPlatformModel_()
                .id("third_party")
                .listener(listener)
                .addTo(this)
        }
        platforms.forEach { platform ->
            ReleaseStreamingPlatformModel_()
                .id(platform.id)
                .name(platform.name)
                .icon(platform.icon)
                .listener(listener)
                .addTo(this)
        }
    }
}
