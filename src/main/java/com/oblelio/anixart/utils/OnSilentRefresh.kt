/*
 * Abstract and memberless, so it cannot be instantiated directly.
 */
package com.oblelio.anixart.utils

abstract class OnSilentRefresh
