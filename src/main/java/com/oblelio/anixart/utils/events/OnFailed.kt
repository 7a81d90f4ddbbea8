package com.oblelio.anixart.utils.events

/**
 * A marker event that carries no detail about what failed.
 */
class OnFailed
