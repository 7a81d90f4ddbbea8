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
    var _binding: T? = null
    /**
     * Valid only while the view exists. Reading it after onDestroyView throws, because _binding is
     * nulled there.
     */
    protected val binding: T
        get() = _binding!!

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
        _binding = null
    }

    final override fun onDetach() {
        listener = null
        super.onDetach()
    }

    interface BaseDialogListener {
        fun onDialogResult(data: Intent, tag: String?, action: String): Boolean
    }
}
