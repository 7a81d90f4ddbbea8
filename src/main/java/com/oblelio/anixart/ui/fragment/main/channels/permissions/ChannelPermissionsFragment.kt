/*
 * Shows a channel's paged permission list and lets the user add or change entries. onCreate reads
 * the channel and permission level from the arguments. onCreateView wires the buttons, swipe
 * refresh and endless scrolling. onViewCreated either redraws the state the presenter already
 * holds or seeds that state and starts the first load. The presenter's uiLogic holds the page, the
 * list and an initialized flag, and the fragment changes them directly. Profile changes come back
 * through sticky EventBus events, which are received between onCreate and onDestroy.
 */
package com.oblelio.anixart.ui.fragment.main.channels.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.compat2.FragmentRefreshListener
import com.oblelio.anixart.utils.StringUtils
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.databinding.FragmentChannelPermissionsBinding
import com.oblelio.anixart.presentation.main.channels.permissions.ChannelPermissionsPresenter
import com.oblelio.anixart.presentation.main.channels.permissions.ChannelPermissionsView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.Refreshable
import com.oblelio.anixart.ui.controller.main.channels.permissions.state.ChannelPermissionsUiControllerState
import com.oblelio.anixart.ui.dialog.SimpleMaterialAlertDialogFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.search.ChannelSubscriberSearchFragment
import com.oblelio.anixart.ui.logic.main.channels.permissions.ChannelPermissionsUiLogic
import com.oblelio.anixart.utils.OnChannelProfile
import com.oblelio.anixart.utils.OnFetchChannelProfile
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import app.helpers.AppHelpers
import javax.inject.Inject
import channelpermissions.ChannelPermissionsClickListener
import moxy.ktx.MoxyKtxDelegate
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.text.presenterKey

class ChannelPermissionsFragment : Hilt_ChannelPermissionsFragment<FragmentChannelPermissionsBinding>(
  FragmentChannelPermissionsBinding::class), Refreshable, ChannelPermissionsView {
  @Inject
  lateinit var presenterProvider: Lazy<ChannelPermissionsPresenter>
  /**
   * The factory lambda calls presenterProvider.get() only when the Moxy delegate asks for a new
   * instance. A presenter that is kept therefore keeps its uiLogic state.
   */
  val presenter: ChannelPermissionsPresenter by MoxyKtxDelegate (
    mvpDelegate, mvpDelegate.presenterKey("mvpDelegate", ChannelPermissionsPresenter::class.java, ".presenter"), { presenterProvider.get() }
  )
  private lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

  /**
   * This is set only in onCreate, and only when the argument is a Channel. onViewCreated always
   * reads it, so without that argument it throws there.
   */
  private lateinit var channel: Channel
  /**
   * Bundle.getInt returns 0 when the key is absent, so 0 is the value used without that argument.
   */
  private var permission: Int = 0

  /**
   * A 10-character random string, made once per fragment instance and passed to the subscriber
   * search screen.
   */
  private val randomTag = (StringUtils.randomString(10))

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    val binding = binding!!

    binding.run {
      // Both buttons use the same listener type, told apart by the second argument: 0 for back, 1
      // for info.
      backButton.setOnClickListener(ChannelPermissionsClickListener(this@ChannelPermissionsFragment, 0))
      infoButton.setOnClickListener(ChannelPermissionsClickListener(this@ChannelPermissionsFragment, 1))

      refresh.apply {
        setColorSchemeResources(R.color.refresh_progress)
        setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        setOnRefreshListener(FragmentRefreshListener(this@ChannelPermissionsFragment, 26))
      }

      error.run {
        helpButton.onClick { AppHelpers.postNoConnection(it, "it") }
        // onFailed disabled swipe refresh and hid the list. This handler re-enables refresh, hides
        // the error, and refresh() shows the list again.
        repeatButton.onClick {
          binding.refresh.isEnabled = true
          binding.error.container.hide()
          this@ChannelPermissionsFragment.refresh()
        }
      }

      recyclerView.run {
        layoutManager = LinearLayoutManager(context)
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
          // The page is advanced before the request, so each scroll trigger asks for the next
          // page. For example, page 0 becomes 1.
          override fun onLoadMore() {
            (presenter.uiLogic as ChannelPermissionsUiLogic).page++
            presenter.loadPermissions(presenter.uiController.isEmpty(), false)
          }
        }

        addOnScrollListener(endlessRecyclerViewScrollListener)

        setController(presenter.uiController)
      }
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The presenter state must be restored before uiLogic is read below, or its initialized flag
    // would be stale.
    if (savedInstanceState != null) {
      presenter.restoreState(savedInstanceState)
    }

    val channel = this.channel
    val permission = this.permission
    val uiLogic = presenter.uiLogic as ChannelPermissionsUiLogic
    // When the presenter already holds state, the cached permissions are redrawn and no new load
    // is started.
    if (uiLogic.isInitialized) {
      presenter.uiController.setData(
        ChannelPermissionsUiControllerState(uiLogic.permissions, presenter.prefs.isApiAltEnabled(), false),
        presenter.listener
      )
      return
    }
    // The flag is set before the load, so a later onViewCreated takes the redraw path instead of
    // loading a second time.
    uiLogic.channel = channel
    uiLogic.permission = permission
    uiLogic.isInitialized = true
    presenter.loadPermissions(presenter.uiController.isEmpty(), false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registration is paired with onDestroy, not the view callbacks, so events still arrive while
    // this fragment's view is destroyed.
    registerEventBus(this)

    arguments?.let {
      val channel = it.getSerializable(CHANNEL_VALUE)
      if (channel is Channel) this.channel = channel
      permission = it.getInt(PERMISSION_VALUE)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterEventBus(this)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // The presenter writes its state before super, matching the restore done in onViewCreated.
    presenter.saveState(outState)
    super.onSaveInstanceState(outState)
  }

  /**
   * Swipe refresh stays disabled until the repeat button re-enables it.
   */
  override fun onFailed() {
    val binding = binding!!
    binding.refresh.isEnabled = false
    binding.recyclerView.hide()
    binding.error.container.show()
  }

  override fun onShowRefreshView() {
    val binding = binding!!
    binding.refresh.isRefreshing = true
  }

  override fun onHideRefreshView() {
    val binding = binding!!
    binding.refresh.isRefreshing = false
  }

  override fun onShowProgressView() {
    val binding = binding!!
    binding.progressBar.show()
  }

  override fun onHideProgressView() {
    val binding = binding!!
    binding.progressBar.hide()
  }

  override fun onPermissionAdd() {
    // The subscriber search screen receives this instance's tag, the channel and the permission
    // level.
    navigation.navigateTo(ChannelSubscriberSearchFragment.newInstance(randomTag, channel, permission))
  }

  /**
   * Reloads the list from the start. resetState lets endless scrolling fire again after earlier
   * pages. Paging is reset only after initialization. For example, after pages 0–2 have loaded,
   * page goes back to 0 and the list is emptied before loadPermissions(false, true).
   */
  override fun refresh() {
    val binding = binding!!
    binding.recyclerView.show()
    binding.recyclerView.smoothScrollToPosition(0)
    endlessRecyclerViewScrollListener.resetState()
    val uiLogic = presenter.uiLogic as ChannelPermissionsUiLogic
    if (uiLogic.isInitialized) {
      uiLogic.page = 0
      uiLogic.permissions.clear()
      uiLogic.isLastPage = false
      presenter.loadPermissions(false, true)
    }
  }

  /**
   * This dialog shares its tag with the banned-managing dialog below.
   */
  override fun onTargetProfileNotFound() {
    SimpleMaterialAlertDialogFragment.newInstance(
      getString(R.string.error),
      getString(R.string.error_permissions_manage_target_profile_not_found),
      getString(R.string.understand),
      false
    ).show(
      childFragmentManager,
      CHANNEL_PERMISSIONS_MANAGE_ERROR_TAG
    )
  }

  override fun onProfile(profileId: Long) {
    navigation.navigateTo(ProfileFragment.newInstance(profileId))
  }

  override fun onChannelPermissionManagingBanned() {
    SimpleMaterialAlertDialogFragment.newInstance(
      getString(R.string.error),
      getString(R.string.error_channel_permission_managing_banned),
      getString(R.string.understand),
      false
    ).show(
      childFragmentManager,
      CHANNEL_PERMISSIONS_MANAGE_ERROR_TAG
    )
  }

  /**
   * Because the subscription is sticky, the latest event posted before registration is also
   * delivered. The profile is sent to managePermission with this screen's permission level.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onChannelProfile(onChannelProfile: OnChannelProfile) {
    presenter.managePermission(onChannelProfile.channelProfile, permission)
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onFetchChannelProfile(onFetchChannelProfile: OnFetchChannelProfile) {
    val channelProfile = onFetchChannelProfile.channelProfile
    val uiLogic = presenter.uiLogic as ChannelPermissionsUiLogic
    // Events that arrive before initialization, or that belong to another channel, are ignored.
    // Otherwise the profile is upserted into the list and the list is redrawn.
    if (uiLogic.isInitialized && channelProfile.channelId == uiLogic.channel.id) {
      uiLogic.upsertChannelPermission(channelProfile)
      presenter.uiController.setData(
        ChannelPermissionsUiControllerState(uiLogic.permissions, presenter.prefs.isApiAltEnabled(), false),
        presenter.listener
      )
    }
  }

  companion object {
    /**
     * These are the argument keys read in onCreate.
     */
    private val CHANNEL_VALUE = "CHANNEL_VALUE"
    private val PERMISSION_VALUE = "PERMISSION_VALUE"

    private val CHANNEL_PERMISSIONS_MANAGE_ERROR_TAG = "CHANNEL_PERMISSIONS_MANAGE_ERROR_TAG"
  }
}
