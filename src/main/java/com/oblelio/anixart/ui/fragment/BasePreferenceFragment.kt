/*
 * Feeds each fragment lifecycle step to one Moxy delegate so the presenter outlives view
 * recreation and state saves. Views attach in onStart and onResume, and detach on save, stop and
 * view destruction. onDestroy decides whether the presenter ends for good. It ends when the
 * activity finishes, or when this fragment or any ancestor is being removed. It is kept when the
 * destruction follows a saved state.
 */
package com.oblelio.anixart.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceFragmentCompat
import com.oblelio.anixart.databinding.FragmentPreferenceBinding
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import moxy.MvpPresenter

/**
 * PreferenceFragmentCompat with Moxy's fragment lifecycle (as MvpAppCompatFragment drives it) and the
 * settings toolbar around the preference list.
 */
abstract class BasePreferenceFragment<P : MvpPresenter<*>> : PreferenceFragmentCompat(), MvpDelegateHolder {

    /**
     * Subclasses supply the presenter; the delegate created here manages its lifetime.
     */
    abstract val presenter: P

    lateinit var binding: FragmentPreferenceBinding
        private set

    lateinit var navigation: FragmentNavigation
        private set

    /**
     * Set only by onSaveInstanceState and cleared on start or resume, so a true value in onDestroy
     * means the fragment went away after saving state and will be recreated.
     */
    private var isStateSaved = false

    private var delegate: MvpDelegate<out BasePreferenceFragment<P>>? = null

    override fun getMvpDelegate(): MvpDelegate<*> {
        // Created on first use and reused afterwards, so every lifecycle call below reaches the
        // same delegate.
        return delegate ?: MvpDelegate(this).also { delegate = it }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement FragmentNavigation, otherwise attach fails with a
        // ClassCastException.
        navigation = context as FragmentNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter must exist before super.onCreate, which builds the preferences through
        // onCreatePreferences, and the screens read their presenter there.
        mvpDelegate.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The preference list the library builds is placed inside the toolbar layout.
        val list = super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPreferenceBinding.inflate(inflater, container, false)
        binding.fragmentContainer.addView(list)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
        // Reattaches the view after a stop or after a state save detached it.
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        // Detaching right after saving keeps the view detached until the next start or resume.
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        // The view is detached before its destruction is reported to the delegate.
        mvpDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity().isFinishing) {
            mvpDelegate.onDestroy()
            return
        }
        // The state was saved, so the presenter is kept for the recreated fragment; the flag is
        // cleared for the next cycle.
        if (isStateSaved) {
            isStateSaved = false
            return
        }
        // A child of a removed parent is not itself removing, so ancestors are walked until one is
        // found; for example, if the parent has isRemoving true, the presenter is destroyed.
        var parentRemoving = false
        var parent = parentFragment
        while (!parentRemoving && parent != null) {
            parentRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        if (isRemoving || parentRemoving) {
            mvpDelegate.onDestroy()
        }
    }
}
