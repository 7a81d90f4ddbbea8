/*
 * Shows toasts and Material alert dialogs, each doing nothing when the context is null. The three
 * canned dialogs pass string resources into showMessage with the default button. The loading
 * dialog is returned uncancellable for the caller to show and dismiss.
 */
package com.oblelio.anixart.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogLoadingBinding

object DialogUtils {
    @JvmStatic
    fun showToast(context: Context?, message: String, duration: Int) {
        context ?: return
        Toast.makeText(context, message, duration).show()
    }

    /**
     * A null button falls back to the platform's OK.
     */
    @JvmStatic
    fun showMessage(context: Context?, title: String?, message: String?, button: String?) {
        context ?: return
        val builder = MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
        // Both branches add a positive button with no click handler, so a tap simply closes the
        // dialog.
        if (button != null) builder.setPositiveButton(button, null)
        else builder.setPositiveButton(android.R.string.ok, null)
        builder.show()
    }

    @JvmStatic
    fun showErrorDialog(context: Context?) {
        context ?: return
        showMessage(context, context.getString(R.string.error), context.getString(R.string.something_went_wrong), null)
    }

    @JvmStatic
    fun showConnectionError(context: Context?) {
        context ?: return
        showMessage(context, context.getString(R.string.error), context.getString(R.string.error_no_connection), null)
    }

    @JvmStatic
    fun showNeedAuthDialog(context: Context?) {
        context ?: return
        showMessage(context, context.getString(R.string.information), context.getString(R.string.need_auth), null)
    }

    /**
     * Built but not shown: the caller shows and dismisses it around its work.
     */
    @JvmStatic
    fun createLoadingDialog(context: Context?): AlertDialog? {
        // Callers get null when there is no context and must check for it before showing.
        context ?: return null
        // Because it is not cancelable, the back key and outside taps leave it open; only dismiss
        // closes it.
        return MaterialAlertDialogBuilder(context)
            .setView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).root)
            .setCancelable(false)
            .create()
    }
}
