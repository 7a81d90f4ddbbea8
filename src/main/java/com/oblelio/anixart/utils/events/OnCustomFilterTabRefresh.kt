package com.oblelio.anixart.utils.events

/**
 * It has no payload, so subscribers act on the event's arrival alone.
 */
class OnCustomFilterTabRefresh
