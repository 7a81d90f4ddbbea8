package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.utils.OnAddToList
import org.greenrobot.eventbus.EventBus

class ReleaseAddToListClickListener(
    private val fragment: ReleaseFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Guests get the auth prompt. Until the release has loaded nothing happens, so no unloaded
        // release is handed on.
        if (fragment.presenter.authState.isGuest) {
            fragment.showAuthRequired()
            return
        } else if (!fragment.presenter.releaseState.isLoaded) {
            return
        }

        EventBus.b().e(
            OnAddToList(
                fragment.presenter.releaseState.release
            )
        )
    }
}
