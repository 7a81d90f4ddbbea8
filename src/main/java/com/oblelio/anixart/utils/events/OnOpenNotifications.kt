package com.oblelio.anixart.utils.events

/**
 * It has no fields; posting an instance is the whole signal.
 */
class OnOpenNotifications
