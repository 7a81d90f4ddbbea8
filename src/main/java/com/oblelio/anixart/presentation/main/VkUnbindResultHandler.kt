/*
 * Handles a VkUnbindResponse: success posts OnVkUnbound, and on failure only code 2 shows the
 * unbind error, while any other code is ignored.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.network.response.profile.VkUnbindResponse
import com.oblelio.anixart.utils.OnVkUnbound
import com.oblelio.anixart.utils.postEvent

internal class VkUnbindResultHandler(private val presenter: MainPresenter) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val response = p1 as VkUnbindResponse
        if (response.isSuccess)
            postEvent(OnVkUnbound())
        else if (response.code == 2)
            presenter.viewState.showVkUnbindError()
    }
}
