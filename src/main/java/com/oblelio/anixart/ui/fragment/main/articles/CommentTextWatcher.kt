/*
 * Copies the text into the shared Ref after every edit, so any code holding that Ref can read the
 * latest comment text.
 */
package com.oblelio.anixart.ui.fragment.main.articles

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class CommentTextWatcher(val text: Ref.ObjectRef<String>) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    
    override fun afterTextChanged(editable: Editable?) {
        val s = editable.toString()
        text.element = s
    }
}
