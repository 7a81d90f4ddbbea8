/*
 * Wraps a nullable director String that is read-only after construction.
 */
package com.oblelio.anixart.utils

class OnGlobalSearchByDirector(val director: String?)
