package com.oblelio.anixart.utils.events

/**
 * It has no fields, so its class alone routes it to subscribers.
 */
class OnRefreshAd
