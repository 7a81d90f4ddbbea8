/*
 * Handles a VkBindResponse: success posts OnVkBound, and on failure the response code chooses
 * which message the view shows.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.network.response.profile.VkBindResponse
import com.oblelio.anixart.utils.OnVkBound
import com.oblelio.anixart.utils.postEvent

internal class VkBindResultHandler(private val presenter: MainPresenter) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val response = p1 as VkBindResponse
        if (response.isSuccess) {
            postEvent(OnVkBound())
        } else {
            // Code 2 shows the generic VK error and code 3 shows the bound-elsewhere message,
            // while any other failure code shows nothing.
            when (response.code) {
                2 -> (presenter.viewState as MainView).showVkError()
                3 -> (presenter.viewState as MainView).showVkBoundElsewhere()
            }
        }
    }
}
