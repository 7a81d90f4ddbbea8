/*
 * Wraps a nullable genre String that is set once at construction.
 */
package com.oblelio.anixart.utils

class OnGlobalSearchByGenre(val genre: String?)
