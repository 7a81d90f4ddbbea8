/*
 * Sets up a swipe-to-refresh tab screen: after the base class has run, it finds a
 * SwipeRefreshLayout with id refresh and a LinearLayout with id error in the binding root, colors
 * the refresh indicator, and sends both the swipe gesture and the error view's repeat button to
 * refresh() from Refreshable. Because onCreateView is final, subclasses get this wiring just by
 * using a layout that contains those ids.
 */
package com.oblelio.anixart.ui.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.Refreshable
import com.oblelio.anixart.ui.fragment.BaseFragment
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import kotlin.reflect.KClass

abstract class CommonTabFragment<T : ViewBinding>(
    bindingClass: KClass<T>
) : BaseFragment<T>(bindingClass), Refreshable {
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs first so that binding is read only after the base class has handled creation; the
        // !! below throws if binding is still null.
        super.onCreateView(inflater, container, savedInstanceState)

        val root = binding!!.root
        val refreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.refresh)
        val errorLayout = root.findViewById<LinearLayout>(R.id.error)

        refreshLayout.setColorSchemeResources(R.color.refresh_progress)
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background)

        refreshLayout.setOnRefreshListener {
            refresh()
        }

        errorLayout.findViewById<MaterialButton>(R.id.help).onClick { }

        // Retry turns swiping back on in case it was switched off, hides the error view and then
        // reloads, in that order.
        errorLayout.findViewById<MaterialButton>(R.id.repeat).onClick {
            refreshLayout.isEnabled = true
            errorLayout.hide()
            refresh()
        }
        return root
    }
}
