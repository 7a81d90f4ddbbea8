/*
 * Keeps the shared text reference updated with the field's full text after each edit and ignores
 * the other two callbacks.
 */
package com.oblelio.anixart.ui.fragment.main.comments

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class OnCommentTextWatcher(private val textRef: Ref.ObjectRef<String>) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        textRef.element = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
