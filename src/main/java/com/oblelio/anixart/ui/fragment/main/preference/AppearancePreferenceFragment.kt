/*
 * Inflates the appearance settings from XML, then shows the stored view mode as the selection of
 * the view type row, and fills in the shared header's title and back button. The presenter, built
 * by moxy from the injected provider, is used only to read the preferences.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.preference.AppearancePreferencePresenter
import com.oblelio.anixart.presentation.main.preference.AppearancePreferenceView
import com.oblelio.anixart.ui.fragment.main.preference.layout.ViewTypePreferenceLayout
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Appearance settings: the list or card view of release lists, which the row itself stores.
 */
@AndroidEntryPoint
class AppearancePreferenceFragment : Hilt_AppearancePreferenceFragment(), AppearancePreferenceView {

    @Inject
    lateinit var presenterProvider: Lazy<AppearancePreferencePresenter>

    /**
     * Created lazily; it is first read in onCreatePreferences, after injection at attach.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_appearance, rootKey)
        // Lookup must follow inflation; if no row has this key the safe call skips the selection
        // and nothing fails.
        findPreference<ViewTypePreferenceLayout>("VIEW_MODE")?.selectedViewType = presenter.prefs.viewMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base's return value is discarded and binding.root, with its title set, is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.titleView.text = getString(R.string.preference_appearance)
        binding.backButton.setOnClickListener(SwitchClickListener(this, 27))
        return binding.root
    }
}
