/*
 * Once the bookmarks export dialog is on screen, this replaces its positive button's click
 * handling. Kind 0 attaches a DispatchingClickListener with code 10. Any other kind attaches a
 * DispatchClickListener that is also given the dialog and the button.
 */
package app.listeners2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.DispatchingClickListener
import com.oblelio.anixart.ui.dialog.BookmarksExportDialogFragment

class ExportDialogShowListener(
    val fragment: BookmarksExportDialogFragment,
    val kind: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                    DispatchingClickListener(
                        fragment,
                        10
                    )
                )
            }

            else -> {
                // getButton only yields the button after the AlertDialog is shown. Setting a
                // listener on it replaces the default one, so a press no longer dismisses the
                // dialog by itself.
                val otherButton = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
                otherButton.setOnClickListener(DispatchClickListener(
                    fragment,
                    dialog,
                    otherButton,
                    0
                ))
            }
        }
    }
}
