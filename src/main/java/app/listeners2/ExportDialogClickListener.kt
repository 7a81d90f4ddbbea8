/*
 * Handles a button press in the bookmarks export dialog. Kind 0 starts the export, and any other
 * kind resets the selection.
 */
package app.listeners2

import android.content.DialogInterface
import com.oblelio.anixart.ui.dialog.BookmarksExportDialogFragment

class ExportDialogClickListener(
    val fragment: BookmarksExportDialogFragment,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> fragment.exportBookmarks()
            else -> {
                val lists = fragment.selectionProfileLists
                // Each flag in the fragment's own array is set to false in place, so every list
                // ends up unchecked.
                for (i in lists.indices) {
                    lists[i] = false
                }
            }
        }
    }
}
