/*
 * Retry handler: each click asks the presenter to reload the page.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View

class ReleaseReloadClickListener(
    private val fragment: ReleaseFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.presenter.reload()
    }
}
