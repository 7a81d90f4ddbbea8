package com.oblelio.anixart.presentation

import android.os.Bundle

import com.oblelio.anixart.database.StateCache
import com.oblelio.anixart.ui.state.BaseState

import java.io.Serializable

import moxy.MvpPresenter
import moxy.MvpView

/**
 * The logic object must be Serializable so StateCache can store it, and on restore it is replaced
 * as a whole rather than merged.
 */
abstract class BasePresenter<T : BaseState, U : MvpView>(var uiLogic: T) : MvpPresenter<U>() where T : Serializable {
    /**
     * Keyed by the simple class name, so two live presenters of one class share a single cache
     * entry.
     */
    private val presenterKey: String by lazy { this::class.java.simpleName }

    fun restoreState(state: Bundle) {
        // The flag is set only after a successful save, so nothing is loaded when no state was
        // stored.
        if (state.getBoolean("IS_PRESENTER_STORED_VALUE", false)) {
            try {
                val restored = StateCache.loadState(presenterKey, uiLogic::class)
                if (restored != null) {
                    @Suppress("UNCHECKED_CAST")
                    uiLogic = restored as T
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed load drops the cached entry so later restores don't hit the same bad
                // data.
                StateCache.clearState(presenterKey)
            }
        }
    }

    fun saveState(state: Bundle) {
        try {
            StateCache.saveState(presenterKey, uiLogic)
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
