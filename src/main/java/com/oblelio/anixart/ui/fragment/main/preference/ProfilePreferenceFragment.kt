package com.oblelio.anixart.ui.fragment.main.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.actions.ClickHandler
import app.ui.dialog.DialogClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.presentation.main.preference.ProfilePreferencePresenter
import com.oblelio.anixart.presentation.main.preference.ProfilePreferenceView
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBlockListFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Account settings: the profile status, how watched time shows on the profile, the login and
 * showcase screens, and sign-out.
 */
@AndroidEntryPoint
class ProfilePreferenceFragment : Hilt_ProfilePreferenceFragment(), ProfilePreferenceView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfilePreferencePresenter>

    override val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var statusPreference: Preference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_profile, rootKey)
        statusPreference = findPreference("status")!!
        statusPreference.isEnabled = false
        statusPreference.onPreferenceClickListener = ClickHandler(this, presenter.uiLogic, statusPreference)
        findPreference<ListPreference>("PROFILE_WATCHED_TIME_FORMAT")?.let {
            val index = presenter.prefs.preferences.getInt("PROFILE_WATCHED_TIME_FORMAT", 0)
            if (index in 0 until it.entryValues.size) it.setValueIndex(index)
            it.onPreferenceChangeListener = ClickHandler(it, it, this)
        }
        findPreference<Preference>("change_login")?.setOnPreferenceClickListener {
            navigation.navigateTo(ChangeLoginPreferenceFragment())
            true
        }
        findPreference<Preference>("profile_section")?.setOnPreferenceClickListener {
            navigation.navigateTo(ProfileSectionPreferenceFragment())
            true
        }
        findPreference<Preference>("block_list")?.setOnPreferenceClickListener {
            navigation.navigateTo(ProfileBlockListFragment())
            true
        }
        findPreference<Preference>("sign_out")?.setOnPreferenceClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.sign_out_sureness))
                .setPositiveButton(getString(R.string.sign_out), DialogClickHandler(14))
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.titleView.text = getString(R.string.preference_profile)
        binding.backButton.setOnClickListener { navigation.navigateBack() }
        return binding.root
    }

    override fun showLoading() = binding.progressBar.show()

    override fun hideLoading() = binding.progressBar.hide()

    override fun onPreferencesLoaded() {
        val status = presenter.uiLogic.status
        statusPreference.summary = if (status.isEmpty()) getString(R.string.status_not_set) else status
        statusPreference.isEnabled = true
    }

    override fun onStatusSaved() {}

    override fun onFailed() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }
}
