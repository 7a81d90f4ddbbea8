/*
 * Shows or hides a group of notification preferences when the master notification switch is
 * toggled, and on enabling fills any empty selection with every available option. The listener
 * records the new flag in the UI logic and tells the presenter. When enabled, it seeds the
 * fragment's empty profile status set and this listener's empty type set, notifying the presenter
 * and refreshing the fragment after each. It then re-adds four preferences to the category.
 * Disabling removes those same four preferences.
 */
package app.preference.listeners

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.oblelio.anixart.ui.fragment.main.preference.NotificationsPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.preference.layout.ProfileMainNotificationPreferenceLayout
import com.oblelio.anixart.ui.logic.main.notifications.NotificationsPreferenceUiLogic

class NotificationsToggleListener(
    val uiLogic: NotificationsPreferenceUiLogic,
    val fragment: NotificationsPreferenceFragment,
    val profileTypeNotificationPreferences: LinkedHashSet<Long>,
    val videoTypes: ArrayList<String>,
    val category: PreferenceCategory,
    val profileLayout: ProfileMainNotificationPreferenceLayout,
    val first: Preference,
    val second: Preference,
    val third: SwitchPreference
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(
        preference: Preference,
        serializable: Any?
    ): Boolean {
        // Throws IllegalArgumentException if the new value is not a Boolean.
        require(serializable is Boolean)
        uiLogic.notificationsEnabled = serializable
        // The presenter is told about the new flag before any selection below is changed.
        fragment.presenter.onNotificationsEnabledChanged()
        if (serializable) {
            // On enabling with nothing selected, select every profile list status and every profile type
            if (fragment.profileStatusNotificationPreferences.isEmpty()) {
                // Adds each list index from 0 to size minus 1, so three profile lists give 0, 1
                // and 2.
                for (index in fragment.profileLists.indices) {
                    fragment.profileStatusNotificationPreferences.add(index)
                }
                fragment.presenter.onProfileStatusNotificationPreferencesChanged()
                fragment.updateProfileStatusNotificationPreferences()
            }
            if (profileTypeNotificationPreferences.isEmpty()) {
                val iterator: Iterator<String> = videoTypes.iterator()
                while (iterator.hasNext()) {
                    // Each video type string is parsed as a Long, and a non-numeric entry throws
                    // NumberFormatException; repeated values collapse in the set, which keeps the
                    // order of first insertion.
                    profileTypeNotificationPreferences.add(iterator.next().toLong())
                }
                fragment.presenter.onProfileTypeNotificationPreferencesChanged()
                fragment.updateProfileTypeNotificationPreferences()
            }
            category.addPreference(profileLayout)
            category.addPreference(first)
            category.addPreference(second)
            category.addPreference(third)
        } else {
            category.removePreference(profileLayout)
            category.removePreference(first)
            category.removePreference(second)
            category.removePreference(third)
        }
        // Returning true accepts the change, so the switch keeps its new checked state.
        return true
    }
}
