/*
 * Click action that puts the given title on the clipboard as plain text labelled "title", then
 * confirms with a short toast; a null title is passed to ClipData unchanged.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import com.oblelio.anixart.R
import com.oblelio.anixart.utils.DialogUtils

/**
 * Copies one of the release's titles from the title info sheet.
 */
class CopyTitleAction(
    private val title: String?,
    private val manager: ClipboardManager,
    private val fragment: ReleaseFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        manager.setPrimaryClip(ClipData.newPlainText("title", title))
        DialogUtils.showToast(fragment.context, fragment.getString(R.string.copied), Toast.LENGTH_SHORT)
    }
}
