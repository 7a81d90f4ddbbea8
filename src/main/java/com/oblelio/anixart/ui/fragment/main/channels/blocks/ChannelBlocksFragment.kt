/*
 * Shows one channel's blocked profiles as a paged list and lets the user add, edit or lift blocks.
 * onCreate reads the channel and permission from the arguments and registers for sticky events.
 * onCreateView wires pull-to-refresh, the error retry button and the list with its paging
 * listener. onViewCreated then either rebinds blocks already held in the presenter's ui logic or
 * marks that logic initialized and loads the first page. Picking a profile comes in as an event
 * that opens the block dialog, and the dialog's result is passed to the presenter through
 * onDialogResult.
 */
package com.oblelio.anixart.ui.fragment.main.channels.blocks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblelio.anixart.utils.StringUtils
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.databinding.FragmentChannelBlocksBinding
import com.oblelio.anixart.presentation.main.channels.blocks.ChannelBlocksPresenter
import com.oblelio.anixart.presentation.main.channels.blocks.ChannelBlocksView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.Refreshable
import com.oblelio.anixart.ui.controller.main.channels.blocks.state.ChannelBlocksUiControllerState
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.ChannelBlockDialogFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.search.ChannelSubscriberSearchFragment
import com.oblelio.anixart.ui.logic.main.channels.blocks.ChannelBlocksUiLogic
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnChannelProfile
import com.oblelio.anixart.utils.OnFetchChannelProfile
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ChannelBlocksFragment : Hilt_ChannelBlocksFragment<FragmentChannelBlocksBinding>(FragmentChannelBlocksBinding::class), Refreshable, ChannelBlocksView, BaseDialogFragment.BaseDialogListener {
    @Inject
    lateinit var presenterProvider: Lazy<ChannelBlocksPresenter>

    /**
     * Created on first show or hide, using the context current at that moment; the safe calls
     * allow for a null dialog.
     */
    private val dialog by lazy { DialogUtils.createLoadingDialog(context) }

    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Random string of SEARCHKEY_LEN characters, made once per fragment instance and passed
     * unchanged to every subscriber search opened from here.
     */
    private val searchKey =
        run {
            StringUtils.randomString(SEARCHKEY_LEN)
        }

    /**
     * Set only when the arguments hold a Channel; if they do not, onViewCreated and onBlockAdd
     * throw UninitializedPropertyAccessException on reading it.
     */
    private lateinit var channel: Channel
    /**
     * Falls back to 0 when the argument is absent, since Bundle.getInt defaults to 0.
     */
    private var permission = 0
    private lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    /**
     * Reloads from page 0: scrolls to the top, clears the listener's paging state and the cached
     * blocks, then asks for data again. Before onViewCreated has initialized the ui logic, only
     * the view and scroll steps run.
     */
    override fun refresh() {
        val binding = binding!!
        binding.recyclerView.show()
        binding.recyclerView.smoothScrollToPosition(0)
        // Without this reset the listener would still hold the old item count and loading flag,
        // and it might not request the next pages after the reload.
        endlessRecyclerViewScrollListener.resetState()
        val uiLogic = presenter.uiLogic as ChannelBlocksUiLogic
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.channelBlocks.clear()
            uiLogic.isLastPage = false
            presenter.onBlocks(false, true)
        }
    }

    override fun showProgressView() {
        val binding = binding!!
        binding.progressBar.show()
    }

    override fun hideProgressView() {
        val binding = binding!!
        binding.progressBar.hide()
    }

    override fun hideRefreshView() {
        val binding = binding!!
        binding.refresh.isRefreshing = false
    }

    override fun showRefreshView() {
        val binding = binding!!
        binding.refresh.isRefreshing = true
    }

    override fun showProfile(profileId: Long) {
        navigation.navigateTo(ProfileFragment.newInstance(profileId))
    }

    override fun showLoadingView() {
        dialog?.show()
    }

    override fun hideLoadingView() {
        dialog?.dismiss()
    }

    /**
     * Returns true for this fragment's block dialog tag, which marks the result as handled, and
     * returns false for any other tag. A missing profile id reads as 0 and skips the block. For
     * example, id 42 with a selected profile calls onBlockManage with isBlock true and the reason,
     * expiry and flags from the dialog. The profile sent is the ui logic's selectedProfile, not
     * the id; if that is null, nothing is sent but true is still returned.
     */
    override fun onDialogResult(result: Intent, tag: String?, requestKey: String): Boolean {
        when (tag) {
            CHANNEL_BLOCK_DIALOG_TAG -> {
                val profileId = result.getLongExtra(TARGET_PROFILE_ID_VALUE, 0L)
                val reason = result.getStringExtra(REASON_VALUE)
                val expireDate = result.getLongExtra(EXPIRE_DATE_VALUE, 0L)
                val isReasonShowingEnabled =
                    result.getBooleanExtra(IS_REASON_SHOWING_ENABLED_VALUE, false)
                val isPermBlocked = result.getBooleanExtra(IS_PERM_BLOCKED_VALUE, false)

                if (profileId > 0) {
                    presenter.onBlockManage(
                        profile = (presenter.uiLogic as ChannelBlocksUiLogic).selectedProfile ?: return true,
                        isBlock = true,
                        reason = reason,
                        expireDate = expireDate,
                        isReasonShowingEnabled = isReasonShowingEnabled,
                        isPermBlocked = isPermBlocked
                    )
                }
                return true
            }

            else ->
                return false
        }
    }

    /**
     * Sticky, so an event posted before registerEventBus in onCreate is still delivered once
     * registration happens. Delivery is on the main thread.
     */
    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    fun onChannelProfile(onChannelProfile: OnChannelProfile) {
        // The presenter decides whether to open the block dialog; it calls back through showBlock.
        presenter.onBlockManageDialog(onChannelProfile.channelProfile)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate until onDestroy, so events also arrive while the view is gone.
        // Both handlers touch only the presenter, not the binding.
        registerEventBus(this)
        arguments?.let {
            (it.getSerializable(CHANNEL_VALUE) as? Channel)?.let { c -> this.channel = c }
            permission = it.getInt(PERMISSION_VALUE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener { requireActivity().onBackPressed() }

        binding.refresh.setColorSchemeResources(R.color.refresh_progress)
        binding.refresh.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        // A pull reloads the list from page 0.
        binding.refresh.setOnRefreshListener { refresh() }

        binding.error.apply {
            // The help button has no action on this screen
            helpButton.onClick {
            }
            // Undoes onFailed: it re-enables pull-to-refresh and hides the error, and refresh
            // shows the list again.
            repeatButton.onClick {
                binding.refresh.isEnabled = true
                binding.error.container.hide()
                refresh()
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            endlessRecyclerViewScrollListener =
                ChannelBlocksScrollListener(this@ChannelBlocksFragment, layoutManager)
            addOnScrollListener(endlessRecyclerViewScrollListener)
            setController(presenter.uiController)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Pull-to-refresh is turned off here, so the repeat button in the error view is the only way
     * to retry.
     */
    override fun onFailed() {
        val binding = binding!!
        binding.apply {
            refresh.isEnabled = false
            recyclerView.hide()
            error.container.show()
        }
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    /**
     * Ignores profiles of other channels and anything that arrives before the ui logic is
     * initialized. Otherwise it updates the cached entry and rebinds the whole cached list with
     * the same state shape onViewCreated uses.
     */
    fun onFetchChannelProfile(onFetchChannelProfile: OnFetchChannelProfile) {
        val profile = onFetchChannelProfile.channelProfile
        val uiLogic = presenter.uiLogic as ChannelBlocksUiLogic
        // Only refresh the list when the fetched profile belongs to this channel
        if (uiLogic.isInitialized && profile.channelId == uiLogic.channel.id) {
            uiLogic.updateChannelProfile(profile)
            presenter.uiController.setData(
                ChannelBlocksUiControllerState(uiLogic.channelBlocks, presenter.prefs.isApiAltEnabled(), false),
                presenter.listener
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter's paging and block data go into the bundle before the superclass saves its
        // own state.
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored before the isInitialized check, so a recreated screen can rebind saved blocks
        // instead of reloading them.
        savedInstanceState?.let { presenter.restoreState(it) }
        // Read before the branch, so a missing channel argument throws here even when the state is
        // restored.
        val channel = this.channel
        val uiLogic = presenter.uiLogic as ChannelBlocksUiLogic
        // Already initialized, for example after returning from the back stack: the cached blocks
        // are shown without a new request.
        if (uiLogic.isInitialized) {
            presenter.uiController.setData(
                ChannelBlocksUiControllerState(uiLogic.channelBlocks, presenter.prefs.isApiAltEnabled(), false),
                presenter.listener
            )
            return
        }
        uiLogic.channel = channel
        uiLogic.isInitialized = true
        // The first load passes whether the controller is still empty.
        presenter.onBlocks(presenter.uiController.isEmpty, false)
    }

    /**
     * Opens the subscriber search screen, carrying this screen's search key, channel and
     * permission.
     */
    override fun onBlockAdd() {
        navigation.navigateTo(
            ChannelSubscriberSearchFragment.newInstance(
                searchKey,
                channel,
                permission
            )
        )
    }

    /**
     * A null channelBlock opens an empty dialog with no reason or expiry and both flags false. An
     * existing block opens it prefilled. The dialog is shown on childFragmentManager, and its
     * result returns through onDialogResult under the same tag.
     */
    override fun showBlock(profileId: Long, channelBlock: ChannelBlock?) {
        ChannelBlockDialogFragment
            .newInstance(
                profileId,
                channelBlock?.reason,
                channelBlock?.expireDate,
                channelBlock?.isReasonShowingEnabled ?: false,
                channelBlock?.isPermBlocked ?: false
            )
            .show(childFragmentManager, CHANNEL_BLOCK_DIALOG_TAG)
    }

    companion object {
        /**
         * onDialogResult matches this tag to recognise the block dialog's result.
         */
        private const val CHANNEL_BLOCK_DIALOG_TAG = "CHANNEL_BLOCK_DIALOG_TAG"

        /**
         * Extra keys that onDialogResult reads from the block dialog's result Intent.
         */
        private const val TARGET_PROFILE_ID_VALUE = "TARGET_PROFILE_ID_VALUE"
        private const val REASON_VALUE = "REASON_VALUE"
        private const val EXPIRE_DATE_VALUE = "EXPIRE_DATE_VALUE"
        private const val IS_REASON_SHOWING_ENABLED_VALUE = "IS_REASON_SHOWING_ENABLED_VALUE"
        private const val IS_PERM_BLOCKED_VALUE = "IS_PERM_BLOCKED_VALUE"

        /**
         * Argument keys that onCreate reads for the channel and the permission level.
         */
        private const val CHANNEL_VALUE = "CHANNEL_VALUE"
        private const val PERMISSION_VALUE = "PERMISSION_VALUE"
        const val SEARCHKEY_LEN = 10
    }
}
