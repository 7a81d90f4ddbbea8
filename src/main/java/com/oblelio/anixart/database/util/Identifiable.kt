package com.oblelio.anixart.database.util

/**
 * An entity known by its id, so lists can find and replace items by it.
 */
interface Identifiable<T> {
    var id: T
}
