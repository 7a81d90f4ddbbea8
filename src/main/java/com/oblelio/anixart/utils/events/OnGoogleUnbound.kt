package com.oblelio.anixart.utils.events

/**
 * A marker event, kept apart from OnGoogleUnbind by its type.
 */
class OnGoogleUnbound
