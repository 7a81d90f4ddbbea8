/*
 * Shows a paged, pull-to-refresh list of channels whose data lives in the Moxy presenter's uiLogic
 * (page, channels, hasMore, isLoaded) and is drawn through presenter.uiController. The presenter
 * drives the screen through the ChannelMutesView callbacks for progress, refresh, the loading
 * dialog, failure and navigation. The fragment calls loadMutes on first view creation, swipe
 * refresh, the retry button, refresh() and the scroll listener's load-more. Because the presenter
 * outlives the view, onViewCreated can redraw from cached channels, and EventBus events edit that
 * cache in place.
 */
package com.oblelio.anixart.ui.fragment.main.channels.mutes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentChannelMutesBinding
import com.oblelio.anixart.presentation.main.channels.mutes.ChannelMutesPresenter
import com.oblelio.anixart.presentation.main.channels.mutes.ChannelMutesView
import com.oblelio.anixart.ui.Refreshable
import com.oblelio.anixart.ui.ScrollableToTop
import com.oblelio.anixart.ui.controller.main.channels.mutes.state.ChannelMutesUiControllerState
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnChannelMutated
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.unregisterEventBus
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChannelMutesFragment :
    Hilt_ChannelMutesFragment<FragmentChannelMutesBinding>(
        FragmentChannelMutesBinding::class
    ),
    Refreshable, ChannelMutesView, ScrollableToTop {

    /**
     * Injected lazily so the presenter is built only when moxyPresenter first asks for it; Moxy
     * then keeps that instance across view recreation.
     */
    @Inject
    lateinit var presenterProvider: Lazy<ChannelMutesPresenter>

    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Built on first use by either showLoadingView or hideLoadingView, so a hide before any show
     * still creates it; a null result makes both calls do nothing.
     */
    private val dialog: kotlin.Lazy<AlertDialog?> = lazy {
        DialogUtils.createLoadingDialog(
            requireContext()
        )
    }
    /**
     * Assigned in onCreateView; refresh() reads it and binding, so it must run only after the view
     * exists.
     */
    lateinit var endlessRecyclerViewScrollListener: ChannelMutesFragmentScrollListener

    override fun refresh() {
        binding!!.let { binding ->
            binding.recyclerView.show()
            binding.recyclerView.smoothScrollToPosition(0)
            endlessRecyclerViewScrollListener.resetState()

            presenter.let { presenter ->
                if (presenter.uiLogic.isLoaded) {
                    val page = initialPage
                    presenter.uiLogic.page = page
                    presenter.uiLogic.channels.clear()
                    presenter.uiLogic.hasMore = false

                    presenter.loadMutes(false, true)
                }
            }
        }
    }

    override fun scrollToTop(): Boolean {
        binding!!.let { binding ->
            val layoutManager = binding.recyclerView.layoutManager
            val lmt = layoutManager as LinearLayoutManager
            val firstVisibleItem = lmt.findFirstCompletelyVisibleItemPosition()
            // Returns true only when item 0 is already fully visible. Otherwise it starts a scroll
            // and returns false. For example, first fully visible item 12 jumps to 3, then
            // smooth-scrolls to 0, and item 2 smooth-scrolls directly. A -1 result, with no item
            // fully visible, also starts the smooth scroll.
            if (firstVisibleItem == 0) return true
            if (firstVisibleItem > 3) {
                binding.recyclerView.scrollToPosition(3)
            }
            // Posted so the smooth scroll starts after the jump above has been laid out.
            binding.recyclerView.post {
                val smoothScroller = ScrollToTopSmoothScroller(requireContext())
                smoothScroller.targetPosition = 0
                lmt.startSmoothScroll(smoothScroller)
            }
        }
        return false
    }

    override fun showProgressView() {
        binding!!.progressBar.show()
    }

    override fun hideProgressView() {
        binding!!.progressBar.hide()
    }

    override fun hideRefreshView() {
        binding!!.swipeRefresh.isRefreshing = false
    }

    override fun showRefreshView() {
        binding!!.swipeRefresh.isRefreshing = true
    }

    override fun showProfile(profileId: Long) {
        navigation.navigateTo(ProfileFragment.newInstance(profileId))
    }

    override fun showLoadingView() {
        dialog.value?.show()
    }

    override fun hideLoadingView() {
        dialog.value?.hide()
    }

    override fun showChannel(channelId: Long) {
        navigation.navigateTo(
            ChannelFragment.newInstance(channelId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not the view's, so mutations keep updating the
        // cached list while the view is gone; the handler touches only presenter state, never
        // binding.
        registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // binding is dereferenced right after the superclass call, which must have set it or the
        // !! throws.
        return binding!!.let { binding ->
            binding.addButton.setOnClickListener {
                navigation?.addChannelMute()
            }

            with(binding.swipeRefresh) {
                setColorSchemeResources(R.color.refresh_progress)
                setProgressBackgroundColorSchemeResource(R.color.refresh_background)
                // Passes the same arguments as refresh() but leaves page and the cached channels
                // unchanged.
                setOnRefreshListener { presenter.loadMutes(false, true) }
            }

            binding.errorBinding.let { errorBinding ->
                errorBinding.helpButton.onClick { }
                errorBinding.repeatButton.onClick {
                    presenter.loadMutes(
                        true,
                        false
                    )
                }
            }

            binding.recyclerView.let { rv ->
                rv.layoutManager = LinearLayoutManager(rv.context)
                endlessRecyclerViewScrollListener =
                    ChannelMutesFragmentScrollListener(this, rv.layoutManager)

                rv.addOnScrollListener(endlessRecyclerViewScrollListener)

                rv.setController(presenter.uiController)
            }

            binding.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onFailed() {
        // Failure swaps the list for the error container and disables pull-to-refresh.
        binding!!.let { binding ->
            binding.swipeRefresh.isEnabled = false
            binding.recyclerView.hide()
            binding.errorBinding.container.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.let { presenter ->
            val controller = presenter.uiController

            // Redraws from cached data only when the list is loaded and has more pages. Any other
            // case, including a loaded list with hasMore false, marks it loaded and calls
            // loadMutes with the controller's emptiness as the first argument.
            if (presenter.uiLogic.isLoaded && presenter.uiLogic.hasMore) {
                controller.setData(
                    ChannelMutesUiControllerState(
                        presenter.uiLogic.channels,
                        presenter.prefs.isApiAltEnabled(),
                        false
                    ), presenter.listener
                )
            } else {
                // Set before loading so refresh() and onChannelMutated treat the list as active
                // from here on.
                presenter.uiLogic.isLoaded = true
                presenter.loadMutes(controller.isEmpty, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChannelMutated(data: OnChannelMutated) {
        presenter.let { presenter ->
            println("on channel mutated: ${data.channelId} ${data.mutation}")
            // An event without a mutation changes nothing.
            val mutation = data.mutation ?: return
            // Events that arrive before isLoaded is set are dropped.
            if (presenter.uiLogic.isLoaded) {
                var changed = false

                presenter.uiLogic.channels.let { channels ->
                    if (mutation.isRemoved) {
                        // Removes every entry with that id, duplicates included, and reports
                        // whether any was removed.
                        changed = channels.removeAll { it.id == data.channelId }
                    } else {
                        // Every matching entry gets the mutation applied
                        channels.forEach { channel ->
                            if (channel.id == data.channelId && mutation.applyTo(channel)) {
                                changed = true
                            }
                        }
                    }
                }

                // The controller is redrawn only when an entry was removed or applyTo reported a
                // change, so unrelated events leave the list alone.
                if (changed) {
                    presenter.uiController.setData(
                        ChannelMutesUiControllerState(
                            presenter.uiLogic.channels,
                            presenter.prefs.isApiAltEnabled(),
                            false
                        ), presenter.listener
                    )
                }
            }
        }
    }


    companion object {
        /**
         * Page number that refresh() resets uiLogic.page to.
         */
        const val initialPage = 0
    }
}
