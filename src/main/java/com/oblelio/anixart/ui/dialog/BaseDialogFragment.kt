package com.oblelio.anixart.ui.dialog

import android.content.Context
import android.content.Intent
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatDialogFragment

/**
 * Base for dialogs whose view comes from a ViewBinding. The fragment that showed the dialog, or
 * else the host context, receives results if it implements BaseDialogListener.
 */
abstract class BaseDialogFragment<T : ViewBinding> : MvpAppCompatDialogFragment() {
    /**
     * Set by the dialog when it inflates its view; null again after onDestroyView.
     */
    var binding: T? = null

    private var listener: BaseDialogListener? = null

    fun dispatchResult(data: Intent, action: String): Boolean {
        // Throws if the host never implemented BaseDialogListener or the dialog is already
        // detached.
        return listener!!.onDialogResult(data, tag, action)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? BaseDialogListener ?: context as? BaseDialogListener
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onDetach() {
        listener = null
        super.onDetach()
    }

    interface BaseDialogListener {
        fun onDialogResult(data: Intent, tag: String?, action: String): Boolean
    }
}
