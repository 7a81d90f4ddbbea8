package com.oblelio.anixart.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatFragment
import kotlin.reflect.KClass

/**
 * bindingClass must be a generated ViewBinding class with a static inflate(LayoutInflater,
 * ViewGroup, boolean), as for BaseBottomFragment.
 */
abstract class BaseFragment<T : ViewBinding>(
    val bindingClass: KClass<T>
) : MvpAppCompatFragment() {

    var binding: T? = null
        private set

    /**
     * The host activity; screens are only shown inside one, so it is set before any view exists.
     */
    lateinit var navigation: FragmentNavigation
        private set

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
        binding = method.invoke(null, inflater, container, false) as T
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = context as FragmentNavigation
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun isViewAvailable(): Boolean = binding != null
}
