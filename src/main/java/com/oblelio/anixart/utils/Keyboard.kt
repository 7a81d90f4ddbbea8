/*
 * Shows or hides the soft keyboard on behalf of a fragment.
 */
package com.oblelio.anixart.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

object Keyboard {
    @JvmStatic
    fun show(fragment: Fragment) {
        // Prefers the focused view inside the fragment, then the activity's; with neither, nothing
        // is shown.
        val view = fragment.view?.findFocus() ?: fragment.activity?.currentFocus ?: return
        inputMethodManager(view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hide(fragment: Fragment) {
        // Any view in the window supplies its token, so the fragment's root serves as the
        // fallback.
        val view = fragment.activity?.currentFocus ?: fragment.view ?: return
        inputMethodManager(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
