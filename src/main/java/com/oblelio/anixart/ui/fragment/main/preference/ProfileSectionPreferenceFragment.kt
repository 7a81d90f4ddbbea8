/*
 * Shows a settings screen with two list preferences, a profile theme and a pinned profile section,
 * backed by a Moxy presenter. When the view is created, it either reconnects to the presenter or
 * fetches preferences from the API with the stored token. showThemes and setPinnedSection then
 * fill the two lists. Change listeners return false, so a list never commits a pick itself: they
 * record the old value and summary, set a saving flag, show the new summary and ask the presenter
 * to save. Success callbacks commit the value held by the presenter, and failure callbacks restore
 * the recorded value and summary and show a toast.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.AvailableTheme
import com.oblelio.anixart.presentation.main.preference.ProfileSectionPreferencePresenter
import com.oblelio.anixart.presentation.main.preference.ProfileSectionPreferenceView
import com.oblelio.anixart.utils.CustomListPreference
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.OnContentPaddings

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ProfileSectionPreferenceFragment : Hilt_ProfileSectionPreferenceFragment<ProfileSectionPreferencePresenter>(),
    ProfileSectionPreferenceView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var presenterProvider: Lazy<ProfileSectionPreferencePresenter>

    /**
     * Moxy gets the presenter from the injected Lazy provider, which creates it only on the first
     * get.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    var themePreference: CustomListPreference? = null
    var profileSectionPreference: CustomListPreference? = null
    /**
     * True from a save request until its success or failure callback; while it is true, the click
     * listener leaves the recorded values alone.
     */
    var isThemeSaving = false
    var isProfileSectionSaving = false
    /**
     * Value and summary shown before the pending save, which the reset methods restore if the save
     * fails.
     */
    var lastSelectedThemeValue: String? = null
    var lastSelectedThemeSummary: String? = null
    var lastSelectedProfileSectionValue: String? = null
    var lastSelectedProfileSectionSummary: String? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        setPreferencesFromResource(R.xml.preference_profile_section, rootKey)

        themePreference = findPreference("profile_theme")
        profileSectionPreference = findPreference("profile_pinned_section")

        profileSectionPreference?.apply {
            // The new value is read as an index into entries; with three entries, 3 or -1 goes to
            // the failure path and 2 is sent to the presenter.
            setOnPreferenceChangeListener { preference, newValue ->
                val list = preference as CustomListPreference
                val value = (newValue as String).toInt()
                if (value < 0 || value >= list.entries.size) {
                    onProfileSectionSaveFailed()
                    return@setOnPreferenceChangeListener false
                }

                // Recorded before the save so that a failure can undo the summary set below, since
                // the value itself stays unchanged.
                lastSelectedProfileSectionValue = list.value
                lastSelectedProfileSectionSummary = list.entry.toString()
                isProfileSectionSaving = true
                list.setSummary(list.entries[value])
                presenter.saveProfileSection(value)
                false
            }

            // Snapshots the current value and summary when the list is tapped, unless a save is in
            // flight, so a pending pick never becomes the restore point.
            setOnPreferenceClickListener {
                if (!isProfileSectionSaving) {
                    lastSelectedProfileSectionValue = value
                    lastSelectedProfileSectionSummary = summary?.toString()
                }

                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.titleView.text = getString(R.string.profile_showcase_settings)
        // Kept hidden until showThemes has filled the theme list.
        binding.fragmentContainer.hide()

        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

        EventBus.getDefault().post(OnContentPaddings(binding.fragmentContainer, 0))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isLoaded is set before the request starts, so it stays true even if loading fails.
        val state = presenter.uiLogic
        if (state.isLoaded && state.isVisible) {
            presenter.reconnect()
        } else {
            state.isLoaded = true
            val repository = presenter.repository
            // The request runs on the io scheduler and delivers on the main thread; progress
            // appears on subscribe, and doFinally hides it after either success or error.
            repository.profilePreferenceApi.my(repository.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { presenter.viewState.showProgress() }
                .doFinally { presenter.viewState.hideProgress() }
                .subscribe(
                    { presenter.onPreferencesLoaded(it) },
                    { presenter.viewState.onPreferencesLoadFailed() },
                )
        }
    }

    override fun showProgress() = binding.progressBar.show()

    override fun hideProgress() = binding.progressBar.hide()

    override fun showThemes(
        selectedThemeId: Long,
        themes: List<AvailableTheme>,
    ) {
        themePreference?.apply {
            // Names and ids are mapped in the same order, so index i pairs a name with its id. For
            // example, themes (5, Dark) and (9, Light) with selectedThemeId 9 give index 1 and
            // summary Light, while an id not in the list leaves the summary as it was.
            entries = themes.map { it.name }.toTypedArray()
            entryValues = themes.map { it.id.toString() }.toTypedArray()
            this.value = selectedThemeId.toString()
            val index = findIndexOfValue(this.value)
            if (index >= 0) {
                summary = entries[index]
            }
            // Set on every showThemes call, replacing the previous listener.
            setOnPreferenceChangeListener { preference, newValue ->
                val listPreference = preference as CustomListPreference
                val newThemeId = (newValue as String).toLong()
                val index = listPreference.findIndexOfValue(newValue)
                if (index < 0) {
                    onThemeSaveFailed()
                    return@setOnPreferenceChangeListener false
                }

                listPreference.setSummary(listPreference.entries[index])
                lastSelectedThemeValue = listPreference.value
                // entry still follows the unchanged value, so the old name is recorded although
                // the summary was just replaced.
                lastSelectedThemeSummary = listPreference.entry.toString()
                isThemeSaving = true
                presenter.saveTheme(newThemeId)
                false
            }

            setOnPreferenceClickListener {
                if (!isThemeSaving) {
                    lastSelectedThemeValue = value
                    lastSelectedThemeSummary = summary?.toString()
                }

                false
            }
        }

        binding.fragmentContainer.show()
    }

    /**
     * The section index itself becomes the value; findIndexOfValue maps it to a position in
     * entries, and a value with no match leaves the summary untouched.
     */
    override fun setPinnedSection(index: Int) {
        profileSectionPreference?.apply {
            value = index.toString()
            val newIndex = findIndexOfValue(value)
            if (newIndex >= 0) {
                summary = entries[newIndex]
            }
        }
    }

    override fun onThemeSaved() {
        isThemeSaving = false
        // The listener returned false, so the saved pick becomes the value only here.
        themePreference?.value = presenter.uiLogic.selectedThemeId.toString()
    }

    override fun onProfileSectionSaved() {
        isProfileSectionSaving = false
        // Commits the saved section from the presenter's position, since the change listener never
        // set it.
        profileSectionPreference?.value = presenter.uiLogic.position.toString()
    }

    /**
     * Shows only a toast and leaves the list container hidden.
     */
    override fun onPreferencesLoadFailed() {
        showError(getString(R.string.error_preferences_load_failed))
    }

    override fun onThemeSaveFailed() {
        resetThemeSelection()
        showError(getString(R.string.error_theme_save_failed))
    }

    override fun onProfileSectionSaveFailed() {
        resetProfileSectionSelection()
        showError(getString(R.string.error_section_save_failed))
    }

    override fun onThemeNotFound() {
        resetThemeSelection()
        showError(getString(R.string.error_theme_not_found))
    }

    override fun onThemeUnavailable() {
        resetThemeSelection()
        showError(getString(R.string.error_theme_unavailable))
    }

    override fun onInvalidSectionId() {
        resetProfileSectionSelection()
        showError(getString(R.string.error_invalid_section_id))
    }

    /**
     * Restores both lists, whichever save was pending.
     */
    override fun onGenericError() {
        resetThemeSelection()
        resetProfileSectionSelection()
        showError(getString(R.string.something_went_wrong))
    }

    /**
     * Undoes the optimistic summary set by the change listener; a null recorded value or summary
     * leaves that part of the list as it is.
     */
    fun resetThemeSelection() {
        isThemeSaving = false

        lastSelectedThemeValue?.let { themePreference?.value = it }
        lastSelectedThemeSummary?.let { themePreference?.summary = it }
    }

    fun resetProfileSectionSelection() {
        isProfileSectionSaving = false

        lastSelectedProfileSectionValue?.let { profileSectionPreference?.value = it }
        lastSelectedProfileSectionSummary?.let { profileSectionPreference?.summary = it }
    }

    fun showError(message: String) = DialogUtils.showToast(context, message, 0)
}
