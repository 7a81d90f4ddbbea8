package com.oblelio.anixart.presentation.start

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.repository.AuthRepository
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Decides where the start screen goes: sign-in while there is no session, else the main screen,
 * carrying the push or shortcut target (TYPE_VALUE, ID_VALUE) the start intent brought.
 */
@InjectViewState
class StartPresenter(
    val authRepository: AuthRepository,
    val prefs: Prefs
) : MvpPresenter<StartView>() {

    /** An empty route opens the main screen on its first tab. */
    fun onStart(route: String?, targetId: Long?) {
        if (prefs.isGuest()) {
            viewState.showAuth()
        } else {
            viewState.showMain(route ?: "", targetId)
        }
    }
}
