package com.oblelio.anixart.utils

/**
 * isAdded tells a freshly added comment from an update of one already shown.
 */
class OnFetchComment<T>(val comment: T, val isAdded: Boolean)
