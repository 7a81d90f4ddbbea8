/*
 * Shows a paged, pull-to-refresh list of recommended releases that a Moxy presenter drives, and
 * patches an entry when a release is fetched elsewhere. onCreate subscribes to EventBus and starts
 * the first load before any view exists. onCreateView then wires the RecyclerView, whose endless
 * scroll listener raises the presenter's page and loads the next batch. The presenter calls back
 * through the view methods to toggle the progress bar, the refresh spinner and the error screen.
 * The repeat button, swipe refresh and sticky OnRefresh events all end in presenter.refresh.
 */
package com.oblelio.anixart.ui.fragment.main.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentRecommendationBinding
import com.oblelio.anixart.presentation.main.recommendation.RecommendationPresenter
import com.oblelio.anixart.presentation.main.recommendation.RecommendationView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.FlexibleLayoutManager
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.GridHelper
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.OnFetchRelease
import com.oblelio.anixart.utils.OnRefresh
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendationFragment : Hilt_RecommendationFragment<FragmentRecommendationBinding>(FragmentRecommendationBinding::class), RecommendationView {
    @Inject
    lateinit var presenterProvider: Lazy<RecommendationPresenter>
    /**
     * Goes through dagger Lazy, so the injected presenter is built only when the Moxy delegate
     * first asks for it.
     */
    val presenter by moxyPresenter { presenterProvider.get() }
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerEventBus(this)

        // The flag gates onFetchRelease, which patches the list only once this has run.
        presenter.uiLogic.initialized = true
        // The page starts at RecyclerView.NO_POSITION (-1) before the first load; loadMore
        // advances it before each further load.
        presenter.uiLogic.page = RecyclerView.NO_POSITION

        presenter.loadRecommendations(presenter.controller.isEmpty(), false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding!!.back.setOnClickListener { requireActivity().onBackPressed() }

        binding!!.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = FlexibleLayoutManager.createDefault(recyclerView.context, presenter.controller, presenter.prefs.getViewMode(), 8)
            endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(recyclerView.layoutManager) {
                override fun onLoadMore() {
                    presenter.uiLogic.page++
                    presenter.loadRecommendations(presenter.controller.isEmpty(), false)
                }
            }
            // The span count is kept in uiLogic so that onFetchRelease can rebuild the controller
            // data with the same column count.
            presenter.uiLogic.spanCount = GridHelper(0).calculateSpanCount(requireContext())
            recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
            // With no animator, the full setData rebuilds, such as the one in onFetchRelease,
            // redraw without item change animations.
            recyclerView.itemAnimator = null
            recyclerView.setController(presenter.controller)
        }

        binding!!.swipeRefreshLayout.let { swipeRefresh ->
            swipeRefresh.setColorSchemeResources(R.color.refresh_progress)
            swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
            swipeRefresh.setOnRefreshListener {
                presenter.refresh()
            }
        }

        binding!!.error.helpButton.onClick { }
        binding!!.error.repeatButton.onClick {
            // Re-enables the swipe refresh that onFailed turned off, then hides the error before
            // reloading.
            binding!!.swipeRefreshLayout.isEnabled = true
            hide(binding!!.error.container)
            scrollToTopAndReload()
        }

        EventBus.getDefault().post(OnContentPaddings(binding!!.recyclerView, 0))

        return binding!!.root
    }

    /**
     * Posts the same OnBottomNavigation(false) event whether the fragment is being hidden or
     * shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        EventBus.getDefault().post(OnBottomNavigation(false))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Registration spans onCreate to onDestroy, so events also arrive while no view exists;
        // onFetchRelease touches only presenter state.
        unregisterEventBus(this)
    }

    /**
     * Swipe refresh stays disabled while the error screen shows, so the repeat button is the way
     * back to the list.
     */
    override fun onFailed() {
        binding!!.swipeRefreshLayout.isEnabled = false
        hide(binding!!.recyclerView)
        show(binding!!.error.container)
    }

    /**
     * The endless listener's state is reset along with the scroll, so paging restarts from the
     * refreshed list.
     */
    fun scrollToTopAndReload() {
        show(binding!!.recyclerView)
        binding!!.recyclerView.smoothScrollToPosition(0)
        endlessRecyclerViewScrollListener.resetState()
        presenter.refresh()
    }

    override fun showProgress() = show(binding!!.progressBar)
    override fun hideProgress() = hide(binding!!.progressBar)
    override fun showRefresh() { binding!!.swipeRefreshLayout.isRefreshing = true }
    override fun hideRefresh() { binding!!.swipeRefreshLayout.isRefreshing = false }

    /**
     * Throws if navigation is null.
     */
    override fun openRelease(id: Long) { navigation!!.navigateTo(ReleaseFragment.newInstance(id)) }

    /**
     * Because it is sticky, the last posted OnRefresh is also delivered when registerEventBus runs
     * in onCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefresh(onRefresh: OnRefresh) {
        presenter.refresh()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchRelease(onFetchRelease: OnFetchRelease) {
        val presenter = this.presenter
        val release = onFetchRelease.release
        val uiLogic = presenter.uiLogic
        // For listed ids [5, 9, 12] and a fetched id 9, index is 1 and that entry is replaced. For
        // id 7, index is -1 and the list is unchanged, but setData still runs.
        if (uiLogic.initialized) {
            val releases = uiLogic.releases
            // Replace the listed copy of the fetched release, if present
            val index = releases.indexOfFirst { it.id == release.id }
            if (index >= 0) {
                releases[index] = release
            }
            // Keeps the controller's current hasMore value, so patching an entry does not change
            // whether more pages are loaded.
            presenter.controller.setData(presenter.prefs.getViewMode(), uiLogic.spanCount, releases, uiLogic.totalCount, presenter.controller.hasMore, presenter.listener)
        }
    }
}
