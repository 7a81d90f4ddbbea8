/*
 * Lists releases for the home screen's custom filter tab in a grid whose column count comes from
 * the stored span setting, with retry and endless paging. The first load starts in onCreate unless
 * the presenter already has data. An OnCustomFilterTabRefresh event on the bus and the retry
 * callback both go through onRefresh. onRefresh resets the presenter's page, list and loaded flag,
 * then asks the presenter's listener to refresh. The presenter answers through the
 * CustomFilterTabView callbacks. These toggle the progress bar, refresh spinner and error view,
 * and navigate to a release, an external link or the filter form.
 */
package com.oblelio.anixart.ui.fragment.main.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.collection.listener.ListenerDispatcher
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentCustomFilterTabBinding
import com.oblelio.anixart.presentation.main.home.CustomFilterTabPresenter
import com.oblelio.anixart.presentation.main.home.CustomFilterTabView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.filter.FilterFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.OnCustomFilterTabRefresh
import com.oblelio.anixart.utils.OnExternalLink
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.unregisterEventBus
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe

/**
 * The home screen's custom tab: releases matching the filter the user saved for it.
 */
class CustomFilterTabFragment : Hilt_CustomFilterTabFragment<FragmentCustomFilterTabBinding>(FragmentCustomFilterTabBinding::class), CustomFilterTabView {

    @Inject
    lateinit var presenterProvider: Lazy<CustomFilterTabPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life: the filter screen posts while this page is
        // stopped under it.
        registerEventBus(this)
        // Skipped once the presenter reports loaded, so recreating the fragment over the same
        // presenter keeps its list.
        if (!presenter.uiLogic.isLoaded) presenter.loadReleases()
    }

    override fun onDestroy() {
        // This pairs with the registration in onCreate, so the bus drops this fragment once it is
        // destroyed.
        unregisterEventBus(this)
        super.onDestroy()
    }

    /**
     * Goes through onRefresh, so a changed filter resets paging and clears the old list instead of
     * appending to it.
     */
    @Subscribe
    fun onFilterChanged(event: OnCustomFilterTabRefresh) {
        onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.customTab.root.hide()
        binding.errorBinding.root.hide()
        binding.errorBinding.repeatButton.setOnClickListener { presenter.listener.onRetry() }
        binding.refreshLayout.setColorSchemeResources(R.color.refresh_progress)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        binding.refreshLayout.setOnRefreshListener(ListenerDispatcher(this, 22))

        // Cards share a row by the tab's span setting.
        val controller = presenter.uiController
        // A stored span below 1 is raised to 1, since GridLayoutManager rejects span counts under
        // 1; a stored 0 gives one column.
        controller.spanCount = presenter.prefs.customTabSpanId.coerceAtLeast(1)
        val layoutManager = GridLayoutManager(requireContext(), controller.spanCount)
        // The controller's lookup sets how many of the spanCount columns each item takes.
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(controller)
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Advanced before loading so the next page is fetched; false keeps the pagination
                // progress hidden.
                presenter.uiLogic.page++
                presenter.loadReleases(showPaginationLoading = false)
            }
        })
    }

    /**
     * Loads the tab again from the first page.
     */
    fun onRefresh() {
        // All three resets come before the listener call, so the refresh starts from page 0 with
        // an empty list and the loaded flag cleared.
        presenter.uiLogic.page = 0
        presenter.uiLogic.releases.clear()
        presenter.uiLogic.isLoaded = false
        presenter.listener.onRefresh()
    }

    override fun onShowLoading() {
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun onShowRefreshLoading() {
        binding?.refreshLayout?.isRefreshing = true
    }

    override fun hideRefresh() {
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun onShowError(message: String?) {
        binding?.errorBinding?.root?.show()
    }

    override fun onRetryClick() {
        binding?.errorBinding?.root?.hide()
        onRefresh()
    }

    override fun onReleaseClick(release: Release) {
        navigation.navigateTo(ReleaseFragment.newInstance(release.id, release))
    }

    override fun onImportantMessage(impMessageLink: String) {
        postEvent(OnExternalLink(impMessageLink, null, null))
    }

    override fun onEmptyButtonClick() {
        navigation.navigateTo(FilterFragment())
    }
}
