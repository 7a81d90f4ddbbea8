/*
 * Empty class whose instances hold no data and differ only by type.
 */
package com.oblelio.anixart.utils

class OnOpenPreferences
