package com.oblelio.anixart.utils.events

/**
 * studio is nullable and is passed through without any checks.
 */
class OnGlobalSearchByStudio(val studio: String?)
