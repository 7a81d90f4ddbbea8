package com.oblelio.anixart.ui.logic.main.embed

import com.oblelio.anixart.ui.state.main.embed.EmbedState

/**
 * The web player's state with the flags its delayed actions keep (beside the state's own
 * isPlaybackStarted): whether the page has reported progress, and a speed change waiting for it.
 */
class EmbedUiLogic : EmbedState() {
    var progressReceived = false
    var speedChangePending = false
}
