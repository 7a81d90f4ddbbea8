package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ProfilePreferenceRepository
import com.oblelio.anixart.ui.state.main.preference.ProfileSectionPreferenceState
import moxy.InjectViewState

/**
 * Starts with an empty section list instead of no list, so renderState before any load sends an
 * empty list to setThemes.
 */
@InjectViewState
class ProfileSectionPreferencePresenter(
    val repository: ProfilePreferenceRepository,
    val prefs: Prefs
) : BasePresenter<ProfileSectionPreferenceState, ProfileSectionPreferenceView>(
    ProfileSectionPreferenceState().apply { sections = emptyList() }
) {

    companion object {
        const val DEFAULT_SECTION = 0
    }

    // Sends the sections before the pinned position, in that order, each time it is called.
    fun renderState() {
        uiLogic.let {
            viewState.setThemes(it.profileId, it.sections.orEmpty())
            viewState.setPinnedSection(it.position)
        }
    }
}
