/*
 * Shows a paged history of login changes for one profile, backed by a Moxy presenter whose uiLogic
 * holds the profile id, page number, loaded list and an isInitialized flag. onCreate reads
 * PROFILE_ID from the arguments, seeds uiLogic and starts the first load before any view exists.
 * onCreateView wires the RecyclerView to the presenter's controller and adds an endless-scroll
 * listener that asks for the next page. Pull-to-refresh and the error screen's repeat button both
 * go through resetAndReload, which starts again from page 0 with an empty list.
 */
package com.oblelio.anixart.ui.fragment.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentChangeLoginHistoryBinding
import com.oblelio.anixart.presentation.main.profile.ProfileChangeLoginHistoryPresenter
import com.oblelio.anixart.presentation.main.profile.ProfileChangeLoginHistoryView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus

class ProfileChangeLoginHistoryFragment :
    Hilt_ProfileChangeLoginHistoryFragment<FragmentChangeLoginHistoryBinding>(
        FragmentChangeLoginHistoryBinding::class
    ), ProfileChangeLoginHistoryView {

    /**
     * Assigned only in onCreateView, so calling resetAndReload before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    /**
     * Stays 0 when there are no arguments or the PROFILE_ID key is absent, because getLong returns
     * 0 by default.
     */
    private var profileId: Long = 0

    @Inject
    lateinit var presenterProvider: Lazy<ProfileChangeLoginHistoryPresenter>

    val presenter: ProfileChangeLoginHistoryPresenter by moxyPresenter {
        presenterProvider.get()
    }

    fun resetAndReload() {
        val binding = binding!!
        show(binding.recyclerView)
        binding.recyclerView.smoothScrollToPosition(0)
        // Clears the listener's paging state so scrolling can trigger loads again from the first
        // page.
        endlessRecyclerViewScrollListener.resetState()
        val uiLogic = presenter.uiLogic
        // isInitialized is set in onCreate, so it gates the reload to after the presenter has its
        // profile id.
        if (uiLogic.isInitialized) {
            uiLogic.page = 0
            uiLogic.loginChanges.clear()
            presenter.loadData(false, true)
        }
    }

    override fun showProgress() {
        binding?.progressBar?.show()
    }

    override fun hideProgress() {
        binding?.progressBar?.hide()
    }

    override fun hideRefresh() {
        binding?.refresh?.isRefreshing = false
    }

    override fun showRefresh() {
        binding?.refresh?.isRefreshing = true
    }

    override fun onFailed() {
        val binding = binding ?: return
        // Swipe-to-refresh stays off while the error is shown; the repeat button turns it back on.
        binding.refresh.isEnabled = false
        hide(binding.recyclerView)
        show(binding.error.container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            profileId = getLong("PROFILE_ID")
        }
        val uiLogic = presenter.uiLogic
        uiLogic.profileId = profileId
        uiLogic.isInitialized = true
        presenter.loadData(presenter.controller.isEmpty(), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!

        binding.back.setOnClickListener {
            requireActivity().finish()
        }

        binding.recyclerView.apply {
            // Built from the RecyclerView's current layoutManager, so one must already be attached
            // here; each onLoadMore raises page by one before loading.
            endlessRecyclerViewScrollListener = object :
                EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore() {
                    presenter.uiLogic.page++
                    presenter.loadData(presenter.controller.isEmpty(), false)
                }
            }
            addOnScrollListener(endlessRecyclerViewScrollListener)
            setController(presenter.controller)
        }

        binding.refresh.apply {
            setColorSchemeResources(R.color.refresh_progress)
            setProgressBackgroundColorSchemeResource(R.color.refresh_background)
            setOnRefreshListener {
                resetAndReload()
            }
        }

        binding.error.container.onClick {
        }
        binding.error.repeatButton.onClick {
            binding.refresh.isEnabled = true
            hide(binding.error.container)
            resetAndReload()
        }
        EventBus.getDefault().post(OnContentPaddings(binding.recyclerView, 0))

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Posted on every change, whether the fragment is being hidden or shown.
        EventBus.getDefault().post(OnBottomNavigation(false))
    }

    companion object
}
