/*
 * Routes a click on a collection list screen by kind: 0 goes back, 1 opens collection search, and
 * any other value calls the fragment's action handler.
 */
package app.collection.listener

import android.view.View
import com.oblelio.anixart.ui.fragment.main.collection.CollectionListFragment
import com.oblelio.anixart.ui.fragment.main.search.CollectionSearchFragment

class CollectionListClickListener(
    val fragment: CollectionListFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.navigation!!.navigateBack()
            // Search opens with an empty query, no inner tab and null for the three trailing
            // arguments.
            1 -> fragment.navigation!!.navigateTo(
                CollectionSearchFragment.newInstance("", "SECTION_COLLECTIONS", "INNER_TAB_NONE", null, null, null)
            )
            else -> fragment.onActionClick()
        }
    }
}
