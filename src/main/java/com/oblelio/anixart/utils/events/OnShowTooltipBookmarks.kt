package com.oblelio.anixart.utils.events

/**
 * Abstract, so only a subclass instance can be posted.
 */
abstract class OnShowTooltipBookmarks
