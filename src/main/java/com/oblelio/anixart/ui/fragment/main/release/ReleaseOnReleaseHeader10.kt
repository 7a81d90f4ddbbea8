/*
 * Builds a click handler that toggles the release description between expanded and collapsed.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View

fun ReleaseOnReleaseHeader10(fragment: ReleaseFragment): (View) -> Unit {return object : (View) -> Unit {
		override fun invoke(view: View) {
			fragment.binding!!.info.description.toggle()
		}
	}
}
