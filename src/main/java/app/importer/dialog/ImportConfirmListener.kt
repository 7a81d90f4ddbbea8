/*
 * Handles a button click on a confirmation dialog; the dialog and the button index are ignored.
 * Only mode decides where the pending items go, and mode 0 is the only value that accepts them.
 */
package app.importer.dialog

import android.content.DialogInterface
import com.oblelio.anixart.importer.Importer
import com.oblelio.anixart.importer.ShikimoriImporter

// Moves the pending items into one of two collections, depending on mode, then reports back.
public class ImportConfirmListener(
    public val importer: ShikimoriImporter,
    public val callback: (Importer) -> Unit,
    public val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                importer.acceptedItems.addAll(importer.pendingItems)
                // Clearing after the copy leaves the pending list empty. A repeated click
                // therefore adds nothing more to either list.
                importer.pendingItems.clear()
                // The callback receives the same importer instance whose lists were just changed,
                // not a copy.
                callback(importer)
            }
            else -> {
                importer.rejectedItems.addAll(importer.pendingItems)
                importer.pendingItems.clear()
                callback(importer)
            }
        }
    }
}
