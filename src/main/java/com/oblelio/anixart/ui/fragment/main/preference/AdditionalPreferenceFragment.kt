/*
 * Inflates the additional settings from XML and fills in the shared header's title and back
 * button. The rows read and write their own values, so no listener is set here; the presenter is
 * created by moxy from the injected provider to satisfy the base's presenter property.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.preference.AdditionalPreferencePresenter
import com.oblelio.anixart.presentation.main.preference.AdditionalPreferenceView
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Additional settings: switches the player and release screens read, stored by the rows themselves.
 */
@AndroidEntryPoint
class AdditionalPreferenceFragment : Hilt_AdditionalPreferenceFragment(), AdditionalPreferenceView {

    @Inject
    lateinit var presenterProvider: Lazy<AdditionalPreferencePresenter>

    override val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Every row comes from this resource; the root key selects a sub-screen when one is given.
        setPreferencesFromResource(R.xml.preference_additional, rootKey)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base's return value is dropped and binding.root is returned instead, after the
        // header is set.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.titleView.text = getString(R.string.preference_additional)
        binding.backButton.setOnClickListener(SwitchClickListener(this, 26))
        return binding.root
    }
}
