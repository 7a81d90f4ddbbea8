/*
 * Builds the account settings from preference_profile and routes each row. Some rows open screens
 * through navigation, some show confirmation dialogs, and VK and Google binding go through
 * MainActivity or an EventBus event. The fragment stays registered on the EventBus from onCreate
 * to onDestroy to toast bind results. onDialogResult turns the two e-mail dialogs' results, picked
 * by action name, into presenter calls. The presenter answers through the view methods:
 * showChangeEmail opens the second dialog, and the others toast outcomes or fill the status row
 * once loaded.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.actions.ClickHandler
import app.ui.dialog.DialogClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.network.response.profile.ChangeEmailResponse
import com.oblelio.anixart.presentation.main.preference.ProfilePreferencePresenter
import com.oblelio.anixart.presentation.main.preference.ProfilePreferenceView
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.ChangeEmailConfirmDialogFragment
import com.oblelio.anixart.ui.dialog.ChangeEmailDialogFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBlockListFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnGoogleBind
import com.oblelio.anixart.utils.OnGoogleBound
import com.oblelio.anixart.utils.OnGoogleUnbound
import com.oblelio.anixart.utils.OnVkBound
import com.oblelio.anixart.utils.OnVkUnbound
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Account settings: the profile status, how watched time shows on the profile, the login and
 * showcase screens, the e-mail, the VK and Google accounts, the block list, and sign-out.
 */
@AndroidEntryPoint
class ProfilePreferenceFragment : Hilt_ProfilePreferenceFragment(), ProfilePreferenceView,
    BaseDialogFragment.BaseDialogListener {

    @Inject
    lateinit var presenterProvider: Lazy<ProfilePreferencePresenter>

    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * The row stays disabled from onCreatePreferences until onPreferencesLoaded supplies the
     * status.
     */
    lateinit var statusPreference: Preference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_profile, rootKey)
        // !! makes a missing "status" key fail here, not at the first use.
        statusPreference = findPreference("status")!!
        statusPreference.isEnabled = false
        statusPreference.onPreferenceClickListener = ClickHandler(this, presenter.uiLogic, statusPreference)
        findPreference<ListPreference>("PROFILE_WATCHED_TIME_FORMAT")?.let {
            // If no format was ever stored, the first entry is used, and out-of-range indexes are
            // skipped on the next line.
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
        findPreference<Preference>("change_email")?.setOnPreferenceClickListener {
            // The tag names the confirm dialog within childFragmentManager.
            ChangeEmailConfirmDialogFragment().show(childFragmentManager, "CHANGE_EMAIL_CONFIRM_TAG")
            true
        }
        findPreference<Preference>("bind_vk")?.setOnPreferenceClickListener {
            (activity as? MainActivity)?.bindVk()
            true
        }
        findPreference<Preference>("bind_google")?.setOnPreferenceClickListener {
            // Google binding is requested by posting OnGoogleBind on the EventBus; this fragment
            // has no subscriber for that event.
            postEvent(OnGoogleBind())
            true
        }
        // The unbind confirmations post OnVkUnbind / OnGoogleUnbind (DialogClickHandler 16, 17).
        findPreference<Preference>("unbind_vk")?.setOnPreferenceClickListener { confirmUnbind(R.string.unbind_vk, 16) }
        findPreference<Preference>("unbind_google")?.setOnPreferenceClickListener { confirmUnbind(R.string.unbind_google, 17) }
        findPreference<Preference>("block_list")?.setOnPreferenceClickListener {
            navigation.navigateTo(ProfileBlockListFragment())
            true
        }
        findPreference<Preference>("sign_out")?.setOnPreferenceClickListener {
            // The positive button goes to DialogClickHandler(14); the negative button only closes
            // the dialog.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.sign_out_sureness))
                .setPositiveButton(getString(R.string.sign_out), DialogClickHandler(14))
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
            true
        }
    }

    /**
     * Both unbind rows share this: title is a string resource, action picks the
     * DialogClickHandler, and true marks the click as handled.
     */
    private fun confirmUnbind(title: Int, action: Int): Boolean {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setPositiveButton(R.string.yes, DialogClickHandler(action))
            .setNegativeButton(R.string.cancel, null)
            .show()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts from onCreate to onDestroy, so bind results arrive even while the
        // view is destroyed.
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    // The bind results that MainPresenter posts.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVkBound(event: OnVkBound) = toast(R.string.vk_bound)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVkUnbound(event: OnVkUnbound) = toast(R.string.vk_unbound)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoogleBound(event: OnGoogleBound) = toast(R.string.google_bound)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoogleUnbound(event: OnGoogleUnbound) = toast(R.string.google_unbound)

    // The e-mail change's two dialogs: the password, then the current and the new address.
    override fun onDialogResult(data: Intent, tag: String?, action: String): Boolean {
        // Missing extras become empty strings, and an unknown action returns false so the result
        // stays unhandled.
        when (action) {
            "CHANGE_EMAIL_CONFIRM" -> presenter.confirmEmailChange(data.getStringExtra("CURRENT_PASSWORD_VALUE").orEmpty())
            "CHANGE_EMAIL" -> presenter.changeEmail(data.getStringExtra("CURRENT_EMAIL_VALUE").orEmpty(),
                data.getStringExtra("NEW_EMAIL_VALUE").orEmpty(), data.getStringExtra("EMAIL_CONFIRM_TOKEN").orEmpty())
            else -> return false
        }
        return true
    }

    /**
     * Opens the second step and passes the hint and the presenter's confirm token as arguments.
     */
    override fun showChangeEmail(emailHint: String?, confirmToken: String) {
        ChangeEmailDialogFragment().apply {
            arguments = bundleOf("EMAIL_HINT" to emailHint, "EMAIL_CONFIRM_TOKEN" to confirmToken)
        }.show(childFragmentManager, "CHANGE_EMAIL_TAG")
    }

    override fun onInvalidPassword() = toast(R.string.error_invalid_password)

    override fun onEmailChanged() = toast(R.string.email_changed)

    /**
     * The three known ChangeEmailResponse codes map to their own messages; any other code shows
     * the generic error.
     */
    override fun onEmailChangeFailed(code: Int) = toast(when (code) {
        ChangeEmailResponse.INVALID_EMAIL -> R.string.error_email_invalid
        ChangeEmailResponse.INVALID_CURRENT_EMAIL -> R.string.error_current_email_invalid
        ChangeEmailResponse.EMAIL_ALREADY_TAKEN -> R.string.error_email_already_taken
        else -> R.string.something_went_wrong
    })

    private fun toast(message: Int) = DialogUtils.showToast(context, getString(message), 0)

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
        // An empty status shows the "not set" text instead of a blank summary, and the row becomes
        // usable only now.
        statusPreference.summary = if (status.isEmpty()) getString(R.string.status_not_set) else status
        statusPreference.isEnabled = true
    }

    /**
     * A saved status needs no change here.
     */
    override fun onStatusSaved() {}

    override fun onFailed() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }
}
