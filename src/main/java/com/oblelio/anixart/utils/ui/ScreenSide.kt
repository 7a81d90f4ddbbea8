package com.oblelio.anixart.utils.ui

/** Which third of the screen a touch fell in. */
enum class ScreenSide {
    LEFT, CENTER, RIGHT
}
