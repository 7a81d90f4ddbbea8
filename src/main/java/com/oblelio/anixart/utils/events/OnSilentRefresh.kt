package com.oblelio.anixart.utils.events

/**
 * Abstract, so unlike OnRefresh it cannot be posted directly.
 */
abstract class OnSilentRefresh
