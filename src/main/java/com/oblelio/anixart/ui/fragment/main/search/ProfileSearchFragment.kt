/*
 * Shows the profile search screen and answers ProfileSearchView callbacks from a presenter that
 * Moxy creates through an injected Dagger Lazy provider. Choosing a profile either reports the
 * choice back through EventBus and returns, or opens that profile. The search field is focused and
 * the keyboard raised only on the first view creation.
 */
package com.oblelio.anixart.ui.fragment.main.search

import android.os.Bundle
import android.view.View

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.presentation.main.search.profile.ProfileSearchPresenter
import com.oblelio.anixart.presentation.main.search.profile.ProfileSearchView
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.OnSearchProfile

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ProfileSearchFragment : Hilt_ProfileSearchFragment<ProfileSearchPresenter>(), ProfileSearchView {
    @Inject
    lateinit var presenterProvider: Lazy<ProfileSearchPresenter>

    override val presenter: ProfileSearchPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val searchHint: String
        get() = getString(R.string.search_for_profiles)

    /**
     * The keyboard is hidden before either path. In event-only mode the OnSearchProfile event
     * carries just eventIdentifier, not the chosen profile, and navigation steps back to the
     * caller. Otherwise the profile opens by its id.
     */
    override fun showProfile(profile: Profile) {
        Keyboard.hide(this)

        if (isEventOnlyRequired) {
            val event = OnSearchProfile(eventIdentifier)
            EventBus.getDefault().post(event)
            navigation!!.navigateBack()
        } else {
            navigation!!.navigateTo(ProfileFragment.newInstance(profile.id))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Focus and keyboard happen only on the first creation of the view. The keyboard is shown 50 ms later,
        // once the field holds focus.
        if (viewCreateCount == 0) {
            binding!!.etSearch.requestFocus()
            binding!!.etSearch.postDelayed(({ Keyboard.show(this@ProfileSearchFragment) }), 50)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
