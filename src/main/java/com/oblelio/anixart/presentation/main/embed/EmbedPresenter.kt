package com.oblelio.anixart.presentation.main.embed

import android.os.Handler
import android.os.Looper
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.ui.logic.main.embed.EmbedUiLogic
import moxy.InjectViewState

/**
 * Holds the web player's state and polls its position while it plays.
 */
@InjectViewState
class EmbedPresenter(val prefs: Prefs) : BasePresenter<EmbedUiLogic, EmbedView>(EmbedUiLogic()) {

    val handler = Handler(Looper.getMainLooper())

    val currentPositionUpdate = Runnable { viewState.updateProgress() }

    // The player reports its position through the JavaScript interface; the progress is redrawn
    // once it answers, and polling goes on every 500 ms until playback stops.
    val currentPositionPolling: Runnable = object : Runnable {
        override fun run() {
            viewState.requestPosition { handler.post(currentPositionUpdate) }
            if (uiLogic.isPlaying) handler.postDelayed(this, 500L)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(currentPositionPolling)
        handler.removeCallbacks(currentPositionUpdate)
        super.onDestroy()
    }
}
