package com.oblelio.anixart.utils.anixnet

object Constants {
    /** The Remote Config key whose JSON value lists the mirror urls. */
    const val FIREBASE_REMOTE_CONFIG_ANIX_URLS_KEY = "anix_urls"
}
