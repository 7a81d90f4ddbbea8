/*
 * Wraps a nullable source String that cannot be reassigned after construction.
 */
package com.oblelio.anixart.utils

class OnGlobalSearchBySource(val source: String?)
