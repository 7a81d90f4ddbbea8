package confirm

import android.content.DialogInterface
import androidx.preference.SwitchPreference
import com.oblelio.anixart.ui.fragment.main.preference.PlaybackPreferenceFragment

/**
 * The positive button of a confirmation asked before a preference changes. Kind 2: the playback
 * screen's SEARCH_VIDEO_TPP switch, whose change the preference refused until confirmed here.
 */
class ConfirmClickListener(
    val fragment: PlaybackPreferenceFragment,
    val newValue: Boolean,
    val switchPreference: SwitchPreference,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter.prefs.setSearchVideoTpp(newValue)
        switchPreference.isChecked = newValue
    }
}
