/*
 * Builds the playback settings from preference_playback. Each of four list rows gets the entry
 * index saved under its key, plus a PlaybackSettingChangeListener that carries its position in the
 * key list. The third-party video search switch gets its saved flag and a MultiActionListener. All
 * values are read from presenter.prefs.preferences, so the presenter must be usable when
 * onCreatePreferences runs.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.ListPreference
import androidx.preference.SwitchPreference
import app.preference.listeners.PlaybackSettingChangeListener
import app.ui.dispatch.MultiActionListener
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.preference.PlaybackPreferencePresenter
import com.oblelio.anixart.presentation.main.preference.PlaybackPreferenceView
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Player, quality and downloader choices (stored as entry indexes), and the third-party video search
 * switch, which asks before it turns on.
 */
@AndroidEntryPoint
class PlaybackPreferenceFragment : Hilt_PlaybackPreferenceFragment(), PlaybackPreferenceView {

    @Inject
    lateinit var presenterProvider: Lazy<PlaybackPreferencePresenter>

    override val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_playback, rootKey)
        val preferences = presenter.prefs.preferences
        // The option numbers are the ones PlaybackSettingChangeListener stores each key under.
        listOf("SELECTED_PLAYER", "SELECTED_VIDEO_QUALITY", "SELECTED_THIRD_PARTY_VIDEO_QUALITY", "SELECTED_DOWNLOADER")
            .forEachIndexed { option, key ->
                findPreference<ListPreference>(key)?.let {
                    // A key that was never stored reads as index 0, the first entry.
                    val index = preferences.getInt(key, 0)
                    // An index past the entries, such as 4 on a three-entry list, is ignored, and
                    // the row keeps its XML default; setValueIndex would throw on it.
                    if (index in 0 until it.entryValues.size) it.setValueIndex(index)
                    it.onPreferenceChangeListener = PlaybackSettingChangeListener(it, this, option)
                }
            }
        findPreference<SwitchPreference>("SEARCH_VIDEO_TPP")?.let {
            // The switch starts off unless true was stored.
            it.isChecked = preferences.getBoolean("SEARCH_VIDEO_TPP", false)
            it.onPreferenceChangeListener = MultiActionListener(21, this, it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.titleView.text = getString(R.string.preference_playback)
        binding.backButton.setOnClickListener { navigation.navigateBack() }
        return binding.root
    }
}
