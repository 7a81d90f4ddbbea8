/*
 * Navigates the filtered screen back on every click, because both branches do the same thing for
 * any mode, and it throws if the fragment's navigation is null.
 */
package app.filtered

import android.view.View
import com.oblelio.anixart.ui.fragment.main.filtered.FilteredFragment

class FilteredClickListener(private val fragment: FilteredFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.navigation!!.navigateBack()
            }
            else -> {
                fragment.navigation!!.navigateBack()
            }
        }
    }
}
