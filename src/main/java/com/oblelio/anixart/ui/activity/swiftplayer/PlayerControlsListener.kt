package com.oblelio.anixart.ui.activity.swiftplayer

/**
 * The video enhancement the player's settings chose, held until its info dialog is dismissed and
 * the player applies it.
 */
class PlayerControlsListener(
    val playerActivity: SwiftPlayerActivity,
    val enhancementIndex: Int,
    val enhancementValue: Float,
    val enhancementExtra: Float,
    val enhancementName: String?
)
