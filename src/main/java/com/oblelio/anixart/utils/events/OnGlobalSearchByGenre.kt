package com.oblelio.anixart.utils.events

/**
 * genre is nullable, like the other global search fields.
 */
class OnGlobalSearchByGenre(val genre: String?)
