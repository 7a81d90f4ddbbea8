/*
 * Dismisses the given bottom sheet dialog when run; every kind value, whether 0 to 5, 6 or any
 * other, takes a branch that just calls dismiss.
 */
package app.article

import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissRunnable(dialog: BottomSheetDialog, kind: Int) : Runnable {
    private val kind: Int
    private val dialog: BottomSheetDialog
    override fun run() {
        when (kind) {
            0, 1, 2, 3, 4, 5 -> {
                dialog.dismiss()
            }
            6 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }

    init {
        this.kind = kind
        this.dialog = dialog
    }
}
