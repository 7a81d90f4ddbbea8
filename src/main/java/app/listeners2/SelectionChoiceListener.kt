/*
 * Records each checkbox toggle from a multi-choice dialog into a boolean array. The array is
 * indexed by which, and the new state is isChecked. Kind 0 writes to the bookmarks export lists,
 * and kind 1 writes to the type selection. Any other kind writes to the notification lists.
 */
package app.listeners2

import android.content.DialogInterface
import com.oblelio.anixart.ui.dialog.BookmarksExportDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseTypeDialogFragment
import com.oblelio.anixart.ui.fragment.main.preference.NotificationsPreferenceFragment

class SelectionChoiceListener(
    val fragment: androidx.fragment.app.Fragment,
    val kind: Int
) : DialogInterface.OnMultiChoiceClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        when (kind) {
            // which must be below the array's size. For example, ticking the third item sets index
            // 2 to true.
            0 -> (fragment as BookmarksExportDialogFragment).selectionProfileLists[which] = isChecked
            1 -> (fragment as ChooseTypeDialogFragment).selectionTypes[which] = isChecked
            else -> (fragment as NotificationsPreferenceFragment).selectionProfileLists[which] = isChecked
        }
    }
}
