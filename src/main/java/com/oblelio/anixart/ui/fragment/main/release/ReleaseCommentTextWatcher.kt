/*
 * Returns a TextWatcher that copies the text into the shared ref after each edit, so the caller
 * reads the latest comment from ref.element.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

fun ReleaseCommentTextWatcher(ref: Ref.ObjectRef<String?>): TextWatcher {  return object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		}

		override fun afterTextChanged(s: Editable?) {
			ref.element = s.toString()
		}
	}
}
