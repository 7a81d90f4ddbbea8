/*
 * Turns an optional status id from the arguments into the presenter's filter, starts the first
 * load once, then wires the view: a hidden error panel with retry, pull-to-refresh, a one-column
 * grid fed by the presenter's controller, and endless paging. The presenter reports back through
 * the HomeTabView callbacks, each of which null-checks the binding, so calls that arrive after the
 * view is gone change nothing. newInstance writes the same argument key that onCreate reads.
 */
package com.oblelio.anixart.ui.fragment.main.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentCustomFilterTabBinding
import com.oblelio.anixart.presentation.main.home.HomeTabPresenter
import com.oblelio.anixart.presentation.main.home.HomeTabView
import com.oblelio.anixart.ui.dialog.BetaDialogFragment
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * A home tab: releases of one status (STATUS_ID_VALUE; none: all), as cards.
 */
class HomeTabFragment : Hilt_HomeTabFragment<FragmentCustomFilterTabBinding>(FragmentCustomFilterTabBinding::class), HomeTabView {

    @Inject
    lateinit var presenterProvider: Lazy<HomeTabPresenter>
    /**
     * Built lazily by moxy from the injected provider, so it must not be read before onAttach has
     * run injection.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The id is set before any load so the first request is already filtered;
        // newInstance(null) stores no key, which gives null here, while newInstance(2L) gives 2.
        presenter.statusId = if (args != null && args.containsKey("STATUS_ID_VALUE")) args.getLong("STATUS_ID_VALUE") else null
        // A presenter whose logic already reports data loaded is not asked to load again.
        if (!presenter.uiLogic.isLoaded) presenter.loadReleases(true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The layout is the custom filter tab's, so its header row is hidden for a plain status
        // tab.
        binding.customTab.root.hide()
        binding.errorBinding.root.hide()
        // Retry hides the panel first; if the load fails again onFailed shows it again.
        binding.errorBinding.repeatButton.setOnClickListener {
            binding.errorBinding.root.hide()
            presenter.loadReleases(true, false)
        }
        binding.refreshLayout.setColorSchemeResources(R.color.refresh_progress)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        binding.refreshLayout.setOnRefreshListener { presenter.refresh() }
        // A span count of 1 lays the cards out in a single column.
        val layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(presenter.uiController)
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The page is raised before the call, so loadReleases sees the next page number,
                // for example 1 becoming 2.
                presenter.uiLogic.page++
                presenter.loadReleases(false, false)
            }
        })
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun showRefresh() {
        binding?.refreshLayout?.isRefreshing = true
    }

    override fun hideRefresh() {
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun onFailed() {
        binding?.errorBinding?.root?.show()
    }

    override fun onReleaseClick(id: Long) {
        navigation.navigateTo(ReleaseFragment.newInstance(id))
    }

    override fun onBetaPrimaryClick() {
        BetaDialogFragment().show(childFragmentManager, "BETA_DIALOG_TAG")
    }

    // The beta banner is not among this tab's rows, so there is nothing to close.
    override fun onBetaSecondaryClick() {}

    companion object {
        fun newInstance(statusId: Long?): HomeTabFragment = HomeTabFragment().apply {
            // A null id leaves the bundle empty rather than storing a placeholder, which onCreate
            // maps back to null.
            arguments = Bundle().apply { statusId?.let { putLong("STATUS_ID_VALUE", it) } }
        }
    }
}
