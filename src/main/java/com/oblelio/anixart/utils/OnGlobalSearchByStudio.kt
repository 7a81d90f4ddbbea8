/*
 * Wraps a nullable studio String that is fixed for the object's lifetime.
 */
package com.oblelio.anixart.utils

class OnGlobalSearchByStudio(val studio: String?)
