package com.oblelio.anixart.utils.events

/**
 * A marker event with no payload.
 */
class OnOpenPreferences
