package com.oblelio.anixart.utils.events

/**
 * A marker event; its class alone routes it to the right subscribers.
 */
class OnCustomFilterTabShowHint
