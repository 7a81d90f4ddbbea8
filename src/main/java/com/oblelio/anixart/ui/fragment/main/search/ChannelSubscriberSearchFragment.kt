/*
 * Searches a channel's subscribers. newInstance packs the channel and the optional permission and
 * blocked filters into the arguments bundle, and onCreate reads them back and copies them onto the
 * presenter's ChannelSubscriberSearchUiLogic. Picking a subscriber either posts it on the EventBus
 * and goes back, or opens that subscriber's profile. Blocking takes two steps: onBlock opens
 * ChannelBlockDialogFragment under CHANNEL_BLOCK_DIALOG_TAG, and onDialogResult reads the dialog's
 * extras and calls presenter.manageBlock for the UI logic's selectedProfile. Sticky
 * OnFetchChannelProfile events merge updated subscribers into the loaded list.
 */
package com.oblelio.anixart.ui.fragment.main.search

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.presentation.main.search.channel.subscriber.ChannelSubscriberSearchPresenter
import com.oblelio.anixart.presentation.main.search.channel.subscriber.ChannelSubscriberSearchView
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.ChannelBlockDialogFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.logic.main.search.ChannelSubscriberSearchUiLogic
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnChannelProfile
import com.oblelio.anixart.utils.OnFetchChannelProfile
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements BaseDialogListener so that the block dialog, shown on childFragmentManager, reports
 * back through onDialogResult.
 */
class ChannelSubscriberSearchFragment : Hilt_ChannelSubscriberSearchFragment<ChannelSubscriberSearchPresenter>(), ChannelSubscriberSearchView, BaseDialogFragment.BaseDialogListener {
    /**
     * onCreate needs CHANNEL_ID_VALUE to hold a serialized Channel; if it does not, this stays
     * uninitialized and handing it to the UI logic throws UninitializedPropertyAccessException.
     */
    lateinit var channel: Channel
    /**
     * Stays null when the argument is absent, and that null is passed on to the UI logic
     * unchanged.
     */
    private var permission: Int? = null
    private var isBlocked: Boolean? = null

    /**
     * Built on first use and then reused: hideLoadingView only hides this instance, so the next
     * showLoadingView shows the same dialog again.
     */
    private val dialog: AlertDialog? by lazy { DialogUtils.createLoadingDialog(context) }

    override val searchHint: String
        get() = getString(R.string.search_for_channel_subscribers)

    override val isFiltersVisible: Boolean
        get() = false

    @Inject
    lateinit var presenterProvider: Lazy<ChannelSubscriberSearchPresenter>
    /**
     * moxyPresenter builds the presenter from the injected Lazy provider, so injection must finish
     * before presenter is first read.
     */
    override val presenter: ChannelSubscriberSearchPresenter by moxyPresenter { presenterProvider.get() }

    override fun showLoadingView() {
        dialog?.show()
    }

    override fun hideLoadingView() {
        dialog?.hide()
    }

    // The list's empty row shows once it holds no subscriber.
    override fun showEmptyView() {
        (presenter.uiLogic as ChannelSubscriberSearchUiLogic).subscribers.clear()
        // The presenter redraws from the now emptied UI logic.
        presenter.updateState()
    }

    override fun onDialogResult(intent: Intent, tag: String?, value: String): Boolean {
        when (tag) {
            "CHANNEL_BLOCK_DIALOG_TAG" -> {
                // Each value the dialog returns comes as an intent extra, and a missing extra
                // falls back to 0, null or false.
                val targetProfileId = intent.getLongExtra("TARGET_PROFILE_ID_VALUE", 0)
                val reason = intent.getStringExtra("REASON_VALUE")
                val expireDate = intent.getLongExtra("EXPIRE_DATE_VALUE", 0)
                val isReasonShowingEnabled = intent.getBooleanExtra("IS_REASON_SHOWING_ENABLED_VALUE", false)
                val isPermBlocked = intent.getBooleanExtra("IS_PERM_BLOCKED_VALUE", false)

                // targetProfileId only gates the call. The profile that gets blocked is the UI
                // logic's selectedProfile, and nothing happens when that is null.
                if (targetProfileId > 0) {
                    val selectedProfile = (presenter.uiLogic as ChannelSubscriberSearchUiLogic).selectedProfile
                    if (selectedProfile != null) {
                        presenter.manageBlock(selectedProfile, true, reason, expireDate, isReasonShowingEnabled, isPermBlocked)
                    }
                }
                // The block tag is always reported as handled, even when no block was sent, while
                // any other tag returns false.
                return true
            }
        }
        return false
    }

    override fun onChannelSubscriber(channelSubscriber: ChannelProfile) {
        // In event-only mode the chosen subscriber goes back over the event bus under
        // eventIdentifier and this screen closes instead of opening the profile.
        if (isEventOnlyRequired) {
            val bus = EventBus.getDefault()
            bus.post(OnChannelProfile(eventIdentifier, channelSubscriber))
            // The !! throws NullPointerException if navigation is null.
            navigation!!.navigateBack()
            return
        }
        // Otherwise the subscriber's profile opens by its id.
        navigation!!.navigateTo(ProfileFragment.newInstance(channelSubscriber.id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            (args.getSerializable("CHANNEL_ID_VALUE") as? Channel)?.let { channel = it }
            // The containsKey checks keep an absent filter null rather than getInt's default of 0
            // or getBoolean's default of false.
            if (args.containsKey("FILTER_PERMISSION_GREATER_OR_EQUAL_THAN_VALUE")) {
                permission = args.getInt("FILTER_PERMISSION_GREATER_OR_EQUAL_THAN_VALUE")
            }
            if (args.containsKey("FILTER_IS_BLOCKED_VALUE")) {
                isBlocked = args.getBoolean("FILTER_IS_BLOCKED_VALUE")
            }
        }

        (presenter.uiLogic as ChannelSubscriberSearchUiLogic).let {
            it.channel = channel
            it.pageNumber = permission
            it.online = isBlocked
        }
    }

    /**
     * Because the event is sticky, one posted before this fragment registers is still delivered on
     * registration, and always on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchChannelProfile(event: OnFetchChannelProfile) {
        val channelSubscriber = event.channelProfile
        (presenter.uiLogic as ChannelSubscriberSearchUiLogic).let {
            // An event that arrives before the UI logic is initialized is dropped. Otherwise the
            // subscriber is added or replaced and the presenter redraws.
            if (it.isInitialized) {
                it.addOrUpdateSubscriber(channelSubscriber)
                presenter.updateState()
            }
        }
    }

    override fun onBlock(profileId: Long, block: ChannelBlock?) {
        // With no existing block, the dialog opens with a null reason and expiry and both flags
        // false. Its tag must match the one onDialogResult checks.
        ChannelBlockDialogFragment
            .newInstance(profileId, block?.reason, block?.expireDate, block?.isReasonShowingEnabled ?: false, block?.isPermBlocked ?: false)
            .show(childFragmentManager, "CHANNEL_BLOCK_DIALOG_TAG")
    }

    companion object {
        /**
         * isEventOnlyRequired defaults to whether an eventIdentifier was given. The query, tab and
         * inner tab are fixed, and null options are left out of the bundle so that onCreate reads
         * them back as null.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            eventIdentifier: String? = null,
            channel: Channel,
            permission: Int? = null,
            isEventOnlyRequired: Boolean? = eventIdentifier != null,
            isBlocked: Boolean? = null
        ): ChannelSubscriberSearchFragment {
            return ChannelSubscriberSearchFragment().apply {
                arguments = Bundle().apply {
                    putString("SEARCH_QUERY", "")
                    putInt("SEARCH_BY", 0)
                    putString("SELECTED_TAB_VALUE", "TAB_FEED")
                    putString("SELECTED_INNER_TAB_VALUE", "INNER_TAB_NONE")
                    eventIdentifier?.let { putString("EVENT_IDENTIFIER", it) }
                    isEventOnlyRequired?.let { putBoolean("IS_EVENT_ONLY_REQUIRED", it) }
                    putSerializable("CHANNEL_ID_VALUE", channel)
                    permission?.let { putInt("FILTER_PERMISSION_GREATER_OR_EQUAL_THAN_VALUE", it) }
                    isBlocked?.let { putBoolean("FILTER_IS_BLOCKED_VALUE", it) }
                }
            }
        }
    }
}
