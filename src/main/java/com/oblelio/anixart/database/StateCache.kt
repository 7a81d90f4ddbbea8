package com.oblelio.anixart.database

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Presenter state kept while the presenter lives, stored serialised so that a restore returns the
 * state as it was saved, not the object mutated since.
 */
object StateCache {
    private val states = HashMap<String, ByteArray>()

    fun saveState(key: String, state: Serializable) {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(state) }
        states[key] = bytes.toByteArray()
    }

    /**
     * Null when nothing is stored under the key; throws when the stored state is not of the type.
     */
    fun loadState(key: String, type: KClass<*>): Any? {
        val bytes = states[key] ?: return null
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { type.java.cast(it.readObject()) }
    }

    fun clearState(key: String) {
        states.remove(key)
    }
}
