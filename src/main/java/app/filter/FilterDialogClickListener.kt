/*
 * Handles button presses in the filter screen's dialogs, and the constructor's mode decides what a
 * press does. Modes 0 and 4 copy the selected values of the age-rating or profile-list map into
 * their input field, or put the no-matter text there when nothing is selected. Modes 1 and 2, and
 * any mode other than 0 to 4, reset one field to no-matter and clear its checked array and map.
 * Mode 3 deletes every custom filter, posts a refresh event and navigates back. The listener reads
 * and writes the fragment's fields directly, and each !! throws if binding or navigation is null.
 */
package app.filter

import android.content.DialogInterface
import android.widget.TextView
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentFilterBinding
import com.oblelio.anixart.ui.fragment.main.filter.FilterFragment
import com.oblelio.anixart.utils.OnCustomFilterTabRefresh
import org.greenrobot.eventbus.EventBus

class FilterDialogClickListener(private val fragment: FilterFragment, private val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                // Values keep the map's own iteration order and are joined with a comma and a
                // space, so two entries A and B show as "A, B".
                val selectedAgeRatings = fragment.ageRatingsMap.values.toList()

                if (selectedAgeRatings.isEmpty()) {
                    (fragment.binding!! as FragmentFilterBinding).ageRatingInput.setText(R.string.no_matter, TextView.BufferType.EDITABLE)
                } else {
                    (fragment.binding!! as FragmentFilterBinding).ageRatingInput.setText(selectedAgeRatings.joinToString(", "), TextView.BufferType.EDITABLE)
                }
            }

            1 -> {
                (fragment.binding!! as FragmentFilterBinding).ageRatingInput.setText(R.string.no_matter, TextView.BufferType.EDITABLE)

                // A new array sized to the current age-rating list starts all false, which unticks
                // every entry, and it is reset together with the map so the two stay in step.
                fragment.ageRatingsChecked = BooleanArray(fragment.ageRatings.size)
                fragment.ageRatingsMap.clear()
            }

            2 -> {
                (fragment.binding!! as FragmentFilterBinding).typesInput.setText(R.string.no_matter, TextView.BufferType.EDITABLE)

                fragment.typesChecked = BooleanArray(fragment.types.size)
                fragment.typesMap.clear()
            }

            3 -> {
                // Records are removed first, then OnCustomFilterTabRefresh subscribers are
                // notified, and only then is the screen left.
                fragment.filterViewModel.filterRepository.customFilterDao.deleteAll()
                EventBus.getDefault().post(OnCustomFilterTabRefresh())
                fragment.navigation!!.navigateBack()
            }

            4 -> {
                val selectedExclusions = fragment.profileListsMap.values.toList()

                if (selectedExclusions.isEmpty()) {
                    (fragment.binding!! as FragmentFilterBinding).profileListExclusionsInput.setText(R.string.no_matter, TextView.BufferType.EDITABLE)
                } else {
                    (fragment.binding!! as FragmentFilterBinding).profileListExclusionsInput.setText(selectedExclusions.joinToString(", "), TextView.BufferType.EDITABLE)
                }
            }

            else -> {
                (fragment.binding!! as FragmentFilterBinding).profileListExclusionsInput.setText(R.string.no_matter, TextView.BufferType.EDITABLE)

                // Any mode outside 0 to 4 ends up here and resets the profile-list exclusions, in
                // the same way mode 1 resets age ratings.
                fragment.profileListsChecked = BooleanArray(fragment.profileLists.size)
                fragment.profileListsMap.clear()
            }
        }
    }
}
