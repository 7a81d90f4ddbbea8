/*
 * Abstract class with no members; it needs a subclass to be constructed.
 */
package com.oblelio.anixart.utils

abstract class OnShowTooltipBookmarks
