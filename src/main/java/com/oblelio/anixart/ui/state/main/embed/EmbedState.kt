package com.oblelio.anixart.ui.state.main.embed

import com.oblelio.anixart.ui.state.BaseState

open class EmbedState : BaseState() {
    var releaseId: Long? = null
    var episodeId: Long? = null
    var position: Long = 0
    var duration: Long = 0
    /**
     * Defaults to 0f rather than 1f, so an unset speed reads as zero.
     */
    var speed: Float = 0f
    var quality: Int = 0
    var isPlaying: Boolean = false
    var isMuted: Boolean = false
    var isFullscreen: Boolean = false
    var isReady: Boolean = false
    var isError: Boolean = false
    var isScrubbing: Boolean = false
    var isInitialized: Boolean = false
    var isSpeedEnabled: Boolean = true
    var speedIndex: Int = 3
    // A speed chosen before the player is ready, still to be applied.
    var isSelectionPending: Boolean = false
    // playVideo() is asked of the page once per state.
    var isPlaybackStarted: Boolean = false
    var bufferedPosition: Float = 0f
    var startTime: Long? = null
    var endTime: Long? = null
}
