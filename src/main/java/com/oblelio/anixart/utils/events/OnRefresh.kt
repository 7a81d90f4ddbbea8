package com.oblelio.anixart.utils.events

/**
 * A marker event, distinct in type from OnSilentRefresh.
 */
class OnRefresh
