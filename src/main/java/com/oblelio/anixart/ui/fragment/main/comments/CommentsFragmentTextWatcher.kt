/*
 * Copies the full text into the shared Ref.ObjectRef after every edit, so whoever holds that ref
 * reads the latest string; the other two callbacks do nothing.
 */
package com.oblelio.anixart.ui.fragment.main.comments

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class CommentsFragmentTextWatcher(private val textRef: Ref.ObjectRef<String>) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val text = editable.toString()
        textRef.element = text
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
