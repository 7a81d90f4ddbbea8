/*
 * Callback that posts the five page fields of a ProfileSocialResponse on the default EventBus as
 * an OnBottomSheetProfileSocial event, without checking isSuccess first.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.network.response.profile.ProfileSocialResponse
import com.oblelio.anixart.utils.OnBottomSheetProfileSocial

import org.greenrobot.eventbus.EventBus

internal object ProfileSocialHandler : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val response = p1 as ProfileSocialResponse
        // The pages are passed by position, so this order must match the order of the event's
        // constructor parameters.
        EventBus.getDefault().post(
            OnBottomSheetProfileSocial(
                response.vkPage,
                response.tgPage,
                response.instPage,
                response.ttPage,
                response.discordPage,
            )
        )
    }
}
