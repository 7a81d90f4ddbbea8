/*
 * A base class for Moxy bottom sheets that use view binding. It inflates the binding from the
 * given class, takes the navigation and result listener from the host on attach, and clears them
 * on detach and the binding on view destruction. Subclasses call super.onCreateView first and use
 * binding only between that and onDestroyView. Results go back through notifyListener together
 * with the fragment's tag.
 */
package com.oblelio.anixart.ui.bottom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.oblelio.anixart.ui.fragment.FragmentNavigation
import kotlin.reflect.KClass
import moxy.MvpBottomSheetDialogFragment

/**
 * bindingClass must have a static inflate(LayoutInflater, ViewGroup, boolean), or getMethod throws
 * NoSuchMethodException.
 */
abstract class BaseBottomFragment<T : ViewBinding>(
    val bindingClass: KClass<*>
) : MvpBottomSheetDialogFragment() {

    var binding: T? = null
        private set

    var navigation: FragmentNavigation? = null
        private set

    var listener: BaseBottomSheetListener? = null
        private set

    interface BaseBottomSheetListener {
        fun onBottomSheetResult(from: Intent, to: String?, action: String): Boolean
    }

    // Inflates the binding through its generated static inflate method
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val method = bindingClass.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

        // The receiver is null because inflate is static, and false keeps the view from being
        // attached to the container.
        val inflatedBinding = method.invoke(null, inflater, container, false)
        binding = inflatedBinding as T

        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // runCatching turns a failed cast into a failure, so a context that does not implement the
        // interface leaves the field null.
        context.runCatching { this as FragmentNavigation }.onSuccess { navigation = it }
        context.runCatching { this as BaseBottomSheetListener }.onSuccess { listener = it }
        // The fragment that showed the sheet takes the result before its activity.
        (parentFragment as? BaseBottomSheetListener)?.let { listener = it }
    }

    /**
     * Final, so that every subclass clears its references to the host.
     */
    final override fun onDetach() {
        navigation = null
        listener = null
        super.onDetach()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! in a subclass throws.
        binding = null
    }

    /**
     * Throws when neither the context nor the parent fragment is a listener. Callers dismiss only
     * when the listener returns true.
     */
    fun notifyListener(dataIntent: Intent, action: String): Boolean {
        return listener!!.onBottomSheetResult(
            dataIntent, tag, action
        )
    }
}
