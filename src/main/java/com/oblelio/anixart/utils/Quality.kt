package com.oblelio.anixart.utils

/** The video qualities the player offers, lowest first; a quality's index in names is its number. */
object Quality {
    @JvmField
    val names = listOf("360p", "480p", "720p", "1080p")
}
