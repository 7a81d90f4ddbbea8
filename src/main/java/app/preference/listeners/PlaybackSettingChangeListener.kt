/*
 * Stores the position of a chosen list entry as an int preference, under a key picked by option.
 * Option 0 uses SELECTED_PLAYER, 1 uses SELECTED_VIDEO_QUALITY, 2 uses
 * SELECTED_THIRD_PARTY_VIDEO_QUALITY and any other value uses SELECTED_DOWNLOADER. Every branch
 * finds the index of the new value, shows it on the ListPreference and writes it through
 * AppHelpers.putIntPref, so the saved data is an index rather than the entry's value string.
 */
package app.preference.listeners

import androidx.preference.ListPreference
import androidx.preference.Preference
import com.oblelio.anixart.ui.fragment.main.preference.PlaybackPreferenceFragment
import app.helpers.AppHelpers

// option selects which playback setting the chosen index is stored under
class PlaybackSettingChangeListener(val listPreference: ListPreference, val fragment: PlaybackPreferenceFragment, val option: Int) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, serializable: Any?): Boolean {
        when (option) {
            0 -> {
                // With entry values "a", "b", "c" and a new value of "b", the index is 1, and 1 is
                // stored under SELECTED_PLAYER.
                val index = listPreference.findIndexOfValue(serializable.toString())
                listPreference.setValueIndex(index)
                AppHelpers.putIntPref(fragment.presenter.prefs.preferences, "SELECTED_PLAYER", index)
                // Returning false stops the framework from applying the change itself, since
                // setValueIndex above has already updated the shown value.
                return false
            }
            1 -> {
                val index = listPreference.findIndexOfValue(serializable.toString())
                listPreference.setValueIndex(index)
                AppHelpers.putIntPref(fragment.presenter.prefs.preferences, "SELECTED_VIDEO_QUALITY", index)
                return false
            }
            2 -> {
                val index = listPreference.findIndexOfValue(serializable.toString())
                listPreference.setValueIndex(index)
                AppHelpers.putIntPref(fragment.presenter.prefs.preferences, "SELECTED_THIRD_PARTY_VIDEO_QUALITY", index)
                return false
            }
            else -> {
                // Options such as 3 or -1 both reach this branch and store under the downloader
                // key.
                val index = listPreference.findIndexOfValue(serializable.toString())
                listPreference.setValueIndex(index)
                AppHelpers.putIntPref(fragment.presenter.prefs.preferences, "SELECTED_DOWNLOADER", index)
                return false
            }
        }
    }
}
