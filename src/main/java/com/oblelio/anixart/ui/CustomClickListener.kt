/*
 * Throttles clicks globally: since enabled lives in the companion, one accepted click blocks every
 * instance for 500 ms until the handler runs the reset task.
 */
package com.oblelio.anixart.ui

import android.os.Handler
import android.view.View

import com.oblelio.anixart.utils.SetCustomOnClickListener

abstract class CustomClickListener : View.OnClickListener {
    companion object {
        var enabled = true
        val resetEnabledTask = Runnable { enabled = true }
        val handler = Handler()
    }

    /**
     * Subclasses must also implement SetCustomOnClickListener, or the cast below throws.
     */
    override fun onClick(view: View) {
        if (enabled) {
            enabled = false
            handler.postDelayed(resetEnabledTask, 500)
            (this as SetCustomOnClickListener).action(view)
        }
    }
}
