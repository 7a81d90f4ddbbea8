package com.oblelio.anixart.utils.events

/**
 * A marker event; it carries no account data.
 */
class OnGoogleBind
