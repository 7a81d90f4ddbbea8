/*
 * Shows the notification settings in two phases. onCreatePreferences looks up the rows and
 * disables the screen, and onPreferencesLoaded fills them from presenter.uiLogic, attaches
 * listeners and enables it. A change of the status row goes through onStatusSelected: the
 * all-lists case is saved at once, while the selected and per-release cases open dialogs with
 * their own listeners. The public methods below write a choice into uiLogic and onto the row, and
 * then ask the presenter to persist it.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import app.listeners2.DispatchClickListener
import app.listeners2.SelectionChoiceListener
import app.preference.listeners.NotificationsToggleListener
import app.ui.callback.DialogClickListener
import app.ui.dispatch.MultiActionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.notifications.NotificationsPreferencePresenter
import com.oblelio.anixart.presentation.main.notifications.NotificationsPreferenceView
import com.oblelio.anixart.ui.fragment.main.preference.layout.ProfileMainNotificationPreferenceLayout
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Notification settings: the profile list notifications switch, which list statuses notify (all,
 * selected lists, or per release), the episode types and episode notifications.
 */
@AndroidEntryPoint
class NotificationsPreferenceFragment : Hilt_NotificationsPreferenceFragment(), NotificationsPreferenceView {

    @Inject
    lateinit var presenterProvider: Lazy<NotificationsPreferencePresenter>

    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Each row is set from the XML in onCreatePreferences and is read only after that.
     */
    lateinit var category: PreferenceCategory
    lateinit var notificationsPreference: SwitchPreference
    lateinit var profileMainNotificationPreference: ProfileMainNotificationPreferenceLayout
    lateinit var profileTypePreference: Preference
    lateinit var profileReleasePreference: Preference
    lateinit var episodePreference: SwitchPreference

    // Titles of the profile lists in status order; a selection stores positions in this array.
    lateinit var profileLists: Array<String>

    // The multi-choice dialog's flags, one per profile list.
    var selectionProfileLists = BooleanArray(0)

    /**
     * These go through the presenter on each read, so they reflect uiLogic's current collections
     * and are never stale copies.
     */
    val profileStatusNotificationPreferences get() = presenter.uiLogic.profileStatusNotificationPreferences
    val types get() = presenter.uiLogic.types
    val typesValues get() = presenter.uiLogic.typesValues

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_notifications, rootKey)
        // Each lookup uses !!, so a key missing from preference_notifications throws here and no
        // lateinit is left unset.
        category = findPreference("profile_category")!!
        notificationsPreference = findPreference("profile_notifications")!!
        profileMainNotificationPreference = findPreference("profile_status_notifications")!!
        profileTypePreference = findPreference("profile_type_notifications")!!
        profileReleasePreference = findPreference("profile_release_notifications")!!
        episodePreference = findPreference("episode_notifications")!!
        // The order matters: position 0 is watching and position 4 is dropped. These positions are
        // the values that profileStatusNotificationPreferences holds.
        profileLists = arrayOf(
            getString(R.string.tab_title_watching),
            getString(R.string.tab_title_plans),
            getString(R.string.tab_title_completed),
            getString(R.string.tab_title_hold_on),
            getString(R.string.tab_title_dropped)
        )
        // Nothing is editable before the saved settings arrive.
        preferenceScreen.isEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.titleView.text = getString(R.string.preference_notifications)
        binding.backButton.setOnClickListener { navigation.navigateBack() }
        return binding.root
    }

    override fun showLoading() = binding.progressBar.show()

    override fun hideLoading() = binding.progressBar.hide()

    override fun onPreferencesLoaded() {
        val logic = presenter.uiLogic
        preferenceScreen.isEnabled = true
        notificationsPreference.isChecked = logic.notificationsEnabled
        // The toggle listener gets the category and the four dependent rows, the same rows that
        // are removed below when notifications are off.
        notificationsPreference.onPreferenceChangeListener = NotificationsToggleListener(
            logic, this, logic.profileTypeNotificationPreferences, logic.typesValues, category,
            profileMainNotificationPreference, profileTypePreference, profileReleasePreference, episodePreference
        )
        // The row shows the saved status. A new pick is sent to onStatusSelected, and its Boolean
        // result becomes the change listener's answer.
        profileMainNotificationPreference.selectedStatus = logic.status
        profileMainNotificationPreference.summary = profileMainNotificationPreference.buildSummary()
        profileMainNotificationPreference.setOnPreferenceChangeListener { _, value -> onStatusSelected(value as Int) }
        profileTypePreference.onPreferenceClickListener = MultiActionListener(0, this, logic.profileTypeNotificationPreferences)
        profileReleasePreference.setOnPreferenceClickListener {
            navigation.navigateTo(ProfileReleaseNotificationPreferencesFragment())
            true
        }
        episodePreference.isChecked = presenter.uiLogic.episodeNotificationsEnabled
        episodePreference.setOnPreferenceChangeListener { _, value ->
            presenter.uiLogic.episodeNotificationsEnabled = value as Boolean
            presenter.onEpisodeNotificationsChanged()
            true
        }
        // Fills the episode type summary from the saved selection.
        updateProfileTypeNotificationPreferences()
        // When notifications are off, the four dependent rows are removed from the category, not
        // just hidden.
        if (!logic.notificationsEnabled) {
            category.removePreference(profileMainNotificationPreference)
            category.removePreference(profileTypePreference)
            category.removePreference(profileReleasePreference)
            category.removePreference(episodePreference)
        }
    }

    override fun onFailed() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    /**
     * All lists are applied at once; selected lists and per-release mode first ask, and their
     * dialogs apply the status, so the row keeps the old one until then.
     */
    private fun onStatusSelected(status: Int): Boolean {
        // A detached fragment has no context, and false rejects the change.
        val context = context ?: return false
        when (status) {
            2 -> {
                // The flags are built from the saved positions. For example, saved statuses {0, 2}
                // give [true, false, true, false, false].
                selectionProfileLists = BooleanArray(profileLists.size) { it in profileStatusNotificationPreferences }
                val dialog = MaterialAlertDialogBuilder(context)
                    .setTitle(getString(R.string.notification_status_selected))
                    .setMultiChoiceItems(profileLists, selectionProfileLists, SelectionChoiceListener(this, 2))
                    .setPositiveButton(getString(R.string.save), null)
                    .setNegativeButton(getString(R.string.cancel), null)
                    .create()
                // The save button is rebound so an empty choice keeps the dialog open.
                dialog.setOnShowListener {
                    // getButton returns the button only once the dialog is shown, so the listener
                    // is set in the show listener. Replacing it takes away the default
                    // dismiss-on-click that the null positive listener would give.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(DispatchClickListener(this, dialog as AlertDialog, context, 12))
                }
                dialog.show()
                return false
            }
            3 -> {
                // The per-release mode is entered only after this confirmation, through
                // DialogClickListener.
                MaterialAlertDialogBuilder(context)
                    .setTitle(getString(R.string.notification_status_release))
                    .setMessage(getString(R.string.notification_status_release_confirm))
                    .setPositiveButton(getString(R.string.yes), DialogClickListener(this, 17))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show()
                return false
            }
            else -> {
                // Every status other than 2 and 3 means all lists. With five titles the set
                // becomes {0, 1, 2, 3, 4}.
                profileStatusNotificationPreferences.clear()
                profileStatusNotificationPreferences.addAll(profileLists.indices)
                profileMainNotificationPreference.summary = profileMainNotificationPreference.buildSummary()
                // The uiLogic collection itself is passed, so saveStatusNotifications skips its
                // copy step.
                saveStatusNotifications(profileStatusNotificationPreferences, false)
                return true
            }
        }
    }

    // Confirms per-release mode and opens the list of releases to pick from.
    fun onDialogConfirmed() {
        // The row is set to 3 here, because onStatusSelected returned false for that choice and
        // left the old status in place.
        profileMainNotificationPreference.selectedStatus = 3
        profileMainNotificationPreference.summary = profileMainNotificationPreference.buildSummary()
        profileMainNotificationPreference.notifyChanged()
        // The current list set is kept, and releaseOnly true makes the stored status 3.
        saveStatusNotifications(profileStatusNotificationPreferences, true)
        navigation.navigateTo(ProfileReleaseNotificationPreferencesFragment())
    }

    fun saveStatusNotifications(statuses: Collection<Int>, releaseOnly: Boolean) {
        val logic = presenter.uiLogic
        // The identity check skips the copy when statuses is the uiLogic collection itself.
        // Otherwise clear() would empty the source before addAll read it.
        if (statuses !== logic.profileStatusNotificationPreferences) {
            logic.profileStatusNotificationPreferences.clear()
            logic.profileStatusNotificationPreferences.addAll(statuses)
        }
        // releaseOnly forces 3; otherwise the status shown on the row is stored.
        logic.status = if (releaseOnly) 3 else profileMainNotificationPreference.selectedStatus
        presenter.onProfileStatusNotificationPreferencesChanged()
    }

    fun updateProfileStatusNotificationPreferences() {
        val logic = presenter.uiLogic
        // Per-release mode (3) is kept as it is. Otherwise a full set gives 1 and any other set
        // gives 2: with five lists, {0, 1, 2, 3, 4} gives 1, and {0, 3} or an empty set gives 2.
        if (logic.status != 3) {
            logic.status = if (profileStatusNotificationPreferences.size == profileLists.size) 1 else 2
        }
        profileMainNotificationPreference.selectedStatus = logic.status
        profileMainNotificationPreference.summary = profileMainNotificationPreference.buildSummary()
        // notifyChanged makes the row redraw with the new status and summary.
        profileMainNotificationPreference.notifyChanged()
    }

    fun updateProfileTypeNotificationPreferences() {
        val selected = presenter.uiLogic.profileTypeNotificationPreferences
        // types and typesValues are parallel arrays, and a name is kept when its value, as a Long,
        // is in the selected set. For example, names [A, B, C] with values [1, 2, 3] and the
        // selection {3} give "C"; an empty set gives an empty summary.
        profileTypePreference.summary = types.filterIndexed { index, _ -> typesValues[index].toLong() in selected }
            .joinToString(", ")
    }
}
