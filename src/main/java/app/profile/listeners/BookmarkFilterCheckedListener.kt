/*
 * Turns the checked radio button into a filter code on the sheet. rbNoFilter gives 0,
 * rbOnlyAnnounce gives 1 and rbWithoutAnnounce gives 2. Any other id falls back to 0.
 */
package app.profile.listeners

import android.widget.RadioGroup
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.bottom.BookmarkFilterBottomFragment

class BookmarkFilterCheckedListener(private val fragment: BookmarkFilterBottomFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.selectedFilter = when (checkedId) {
            R.id.rbNoFilter -> 0
            R.id.rbOnlyAnnounce -> 1
            R.id.rbWithoutAnnounce -> 2
            else -> 0
        }
    }
}
