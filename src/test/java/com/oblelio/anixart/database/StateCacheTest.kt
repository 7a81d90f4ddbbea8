/*
 * Checks that StateCache returns a saved state under its key without the later change to the list
 * passed in, and returns null once that key is cleared.
 */
package com.oblelio.anixart.database

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StateCacheTest {

    @Test
    fun restoreReturnsTheStateAsSavedUntilCleared() {
        val state = arrayListOf("page 1")
        StateCache.saveState("ListPresenter", state)
        state.add("page 2")

        assertEquals(listOf("page 1"), StateCache.loadState("ListPresenter", ArrayList::class))

        StateCache.clearState("ListPresenter")
        assertNull(StateCache.loadState("ListPresenter", ArrayList::class))
    }
}
