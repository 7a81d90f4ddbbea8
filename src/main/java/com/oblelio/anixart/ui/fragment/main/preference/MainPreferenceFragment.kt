/*
 * Builds the settings root from preference_main, puts the saved night mode index into its list,
 * and wires each entry key to a lambda that creates the matching settings screen when clicked. The
 * presenter comes lazily through Moxy from the injected provider, and this file reads it only for
 * its prefs. onCreateView reuses the base layout and sets the title and the back button.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.ui.dispatch.MultiActionListener
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.preference.MainPreferencePresenter
import com.oblelio.anixart.presentation.main.preference.MainPreferenceView
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The settings root: the night mode choice and the entries that open each settings screen.
 */
@AndroidEntryPoint
class MainPreferenceFragment : Hilt_MainPreferenceFragment(), MainPreferenceView {

    @Inject
    lateinit var presenterProvider: Lazy<MainPreferencePresenter>

    /**
     * presenterProvider.get() runs only when Moxy first needs the presenter, so Hilt must have
     * injected the provider before any code here reads presenter.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_main, rootKey)
        findPreference<ListPreference>("NIGHT_MODE")?.let {
            // The stored index is the one App applies at start; the list itself keeps nothing.
            val index = presenter.prefs.preferences.getInt("NIGHT_MODE", 2)
            // An index outside the entries, such as 5 on a three-entry list, is skipped, and the
            // list keeps its XML default; setValueIndex would throw on it.
            if (index in 0 until it.entryValues.size) it.setValueIndex(index)
            it.onPreferenceChangeListener = MultiActionListener(20, it, this)
        }
        open("notifications") { NotificationsPreferenceFragment() }
        open("playback") { PlaybackPreferenceFragment() }
        open("data") { DataPreferenceFragment() }
        open("appearance") { AppearancePreferenceFragment() }
        open("additional") { AdditionalPreferenceFragment() }
        // The account settings need a signed-in profile.
        val profile = findPreference<Preference>("profile")
        // The row is hidden, not removed, so the click wiring below still finds it; a signed-out
        // user just cannot reach it.
        profile?.isVisible = presenter.prefs.isAuthorized
        open("profile") { ProfilePreferenceFragment() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.titleView.text = getString(R.string.preference_title)
        binding.backButton.setOnClickListener { navigation.navigateBack() }
        return binding.root
    }

    /**
     * The factory runs on each click, so every click builds a new screen instance. A key missing
     * from the XML is skipped silently.
     */
    private fun open(key: String, screen: () -> Fragment) {
        findPreference<Preference>(key)?.setOnPreferenceClickListener {
            navigation.navigateTo(screen())
            true
        }
    }
}
