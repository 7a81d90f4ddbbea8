/*
 * Base for Moxy presenters whose screen state lives in a serializable uiLogic object kept in
 * StateCache rather than in the Bundle itself. saveState writes uiLogic to the cache and puts only
 * its key and a flag into the Bundle. restoreState reads those back and swaps in the cached
 * object, and onDestroy drops this presenter's cache entry.
 */
package com.oblelio.anixart.presentation

import android.os.Bundle

import com.oblelio.anixart.database.StateCache
import com.oblelio.anixart.ui.state.BaseState

import java.io.Serializable
import java.util.UUID

import moxy.MvpPresenter
import moxy.MvpView

abstract class BasePresenter<T : BaseState, U : MvpView>(var uiLogic: T) : MvpPresenter<U>() where T : Serializable {
    /**
     * Keyed by the simple class name plus a per-instance id, so two live presenters of one class
     * keep separate cache entries.
     */
    private val presenterKey: String by lazy { this::class.java.simpleName + "_" + UUID.randomUUID() }

    /**
     * Does nothing unless saveState set the flag, and a missing key falls back to the plain class
     * name.
     */
    fun restoreState(state: Bundle) {
        if (state.getBoolean("IS_PRESENTER_STORED_VALUE", false)) {
            val key = state.getString("PRESENTER_STATE_KEY") ?: this::class.java.simpleName
            try {
                // The cached value is loaded as the runtime class of the current uiLogic, and a
                // null result keeps the current object.
                val restored = StateCache.loadState(key, uiLogic::class)
                if (restored != null) {
                    @Suppress("UNCHECKED_CAST")
                    uiLogic = restored as T
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An entry that fails to load is removed so the next restore does not hit it
                // again.
                StateCache.clearState(key)
            }
        }
    }

    fun saveState(state: Bundle) {
        try {
            // The cache write comes first, so the Bundle flag is set only when that write did not
            // throw.
            StateCache.saveState(presenterKey, uiLogic)
            state.putString("PRESENTER_STATE_KEY", presenterKey)
            state.putBoolean("IS_PRESENTER_STORED_VALUE", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        StateCache.clearState(presenterKey)
        super.onDestroy()
    }
}
