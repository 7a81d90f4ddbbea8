package com.oblelio.anixart.utils.events

/**
 * It has no fields, so its class alone selects the subscribers.
 */
class OnGoogleUnbind
