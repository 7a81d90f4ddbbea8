/*
 * Holds the theme and pinned-section choices for the profile preference screen and pushes them to
 * its view. Loaded preferences are copied into uiLogic and rendered, and renderState and reconnect
 * re-send the kept values whenever they are called. The two save methods call the repository API
 * with the token from prefs on an I/O thread and handle the reply on the main thread. They change
 * uiLogic only when the reply code is zero.
 */
package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.response.preferences.ProfilePreferenceResponse
import com.oblelio.anixart.network.response.preferences.ProfileSelectThemeResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ProfilePreferenceRepository
import com.oblelio.anixart.ui.state.main.preference.ProfileSectionPreferenceState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Starts with an empty theme list instead of no list, so renderState before any load sends an
 * empty list to showThemes.
 */
@InjectViewState
class ProfileSectionPreferencePresenter(
    val repository: ProfilePreferenceRepository,
    val prefs: Prefs
) : BasePresenter<ProfileSectionPreferenceState, ProfileSectionPreferenceView>(
    ProfileSectionPreferenceState().apply { themes = emptyList() }
) {

    companion object {
        const val DEFAULT_SECTION = 0
        /**
         * Matched against the pin reply code in saveProfileSection, not against a section number.
         */
        const val INVALID_SECTION_ID = 2
    }

    // Sends the themes before the pinned position, in that order, each time it is called.
    fun renderState() {
        uiLogic.let {
            // If themes is null, orEmpty passes an empty list, so showThemes always receives a
            // list.
            viewState.showThemes(it.selectedThemeId, it.themes.orEmpty())
            viewState.setPinnedSection(it.position)
        }
    }

    // A view rebuilt after the first load is filled from the kept state.
    fun reconnect() = renderState()

    fun onPreferencesLoaded(response: ProfilePreferenceResponse) {
        // Stored before rendering so a later reconnect replays what this response carried.
        uiLogic.selectedThemeId = response.selectedThemeId
        uiLogic.themes = response.availableThemes
        uiLogic.position = response.pinnedSection
        uiLogic.isVisible = true
        renderState()
    }

    fun saveTheme(themeId: Long) {
        // For themeId 7 with reply code 0, selectedThemeId becomes 7 and onThemeSaved fires;
        // showThemes is not sent again, so the new selection reaches the view only on the next
        // renderState.
        repository.profilePreferenceApi.selectTheme(themeId, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Code 0 is tested first; any other code besides the two named constants ends in
                // onThemeSaveFailed, while a request that errors goes to onGenericError.
                when (it.code) {
                    0 -> {
                        uiLogic.selectedThemeId = themeId
                        viewState.onThemeSaved()
                    }
                    ProfileSelectThemeResponse.THEME_NOT_FOUND -> viewState.onThemeNotFound()
                    ProfileSelectThemeResponse.THEME_NOT_AVAILABLE -> viewState.onThemeUnavailable()
                    else -> viewState.onThemeSaveFailed()
                }
            }, { viewState.onGenericError() })
    }

    fun saveProfileSection(section: Int) {
        repository.profilePreferenceApi.pinSection(section, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // For section 3 with reply code 2, position stays as it was and onInvalidSectionId
                // fires; with code 0, position becomes 3, and setPinnedSection receives it only on
                // the next renderState.
                when (it.code) {
                    0 -> {
                        uiLogic.position = section
                        viewState.onProfileSectionSaved()
                    }
                    INVALID_SECTION_ID -> viewState.onInvalidSectionId()
                    else -> viewState.onProfileSectionSaveFailed()
                }
            }, { viewState.onGenericError() })
    }
}
