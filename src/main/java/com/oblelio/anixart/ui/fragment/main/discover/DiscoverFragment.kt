package com.oblelio.anixart.ui.fragment.main.discover

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.listener.ListenerDispatcher
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.SuperMenu
import com.oblelio.anixart.databinding.FragmentDiscoverBinding
import com.oblelio.anixart.presentation.main.discover.DiscoverPresenter
import com.oblelio.anixart.presentation.main.discover.DiscoverView
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.fragment.main.schedule.ScheduleFragment
import com.oblelio.anixart.ui.fragment.main.top.TopFragment
import com.oblelio.anixart.utils.OnOpenNotifications
import com.oblelio.anixart.utils.OnOpenPreferences
import com.oblelio.anixart.utils.OnSearch
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.show
import dagger.Lazy
import discover.DiscoverClickListener
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The discover tab: search bar, the recommended releases and links to the other release lists.
 */
class DiscoverFragment : Hilt_DiscoverFragment<FragmentDiscoverBinding>(FragmentDiscoverBinding::class), DiscoverView {

    @Inject
    lateinit var presenterProvider: Lazy<DiscoverPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.searchBar.onClick { postEvent(OnSearch()) }
        binding.settingsButton.onClick { postEvent(OnOpenPreferences()) }
        binding.notificationsButton.onClick { postEvent(OnOpenNotifications()) }
        binding.refreshLayout.setColorSchemeResources(R.color.refresh_progress)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        binding.refreshLayout.setOnRefreshListener(ListenerDispatcher(this, 7))
        binding.errorBinding.root.hide()
        binding.errorBinding.repeatButton.onClick {
            binding.errorBinding.root.hide()
            DiscoverPresenter.loadData(presenter, 1)
        }
        // Blocks this tab has no data for stay hidden.
        listOf(binding.socialSuperMenu.root, binding.interesting.root, binding.discussing.root,
            binding.commentsWeek.root, binding.sponsorship.root, binding.snowfallView).forEach { it.hide() }
        // Tiles for the lists this tab opens; onSuperMenuClick maps their ids.
        binding.superMenu.superMenuRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.superMenu.superMenuRecyclerView.setController(presenter.superMenuUiController)
        presenter.superMenuUiController.setData(listOf(
            SuperMenu(1L, getString(R.string.top_title), R.color.blue, R.color.blue_alpha, R.drawable.ic_more, false),
            SuperMenu(2L, getString(R.string.schedule_title), R.color.green, R.color.green_alpha, R.drawable.ic_notify, false)
        ), presenter.listener)
        binding.collectionsWeek.collectionsWeekShowAll.setOnClickListener(DiscoverClickListener(this, 0))
        binding.watchingNow.watchingShowAll.setOnClickListener(DiscoverClickListener(this, 1))
        binding.recommendations.recommendationShowAll.setOnClickListener(DiscoverClickListener(this, 2))
        binding.recommendations.recommendationsMoreButton.setOnClickListener(DiscoverClickListener(this, 3))
        binding.recommendations.recommendationsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recommendations.recommendationsRecyclerView.setController(presenter.recommendationsUiController)
        showRecommendations()
        (activity as? MainActivity)?.updateNotificationBadge()
    }

    /** The unread notifications count beside the notifications button; hidden at none. */
    fun showNotificationCount(count: Long) {
        val countView = binding?.notificationCount ?: return
        countView.text = count.toString()
        if (count > 0) countView.show() else countView.hide()
    }

    private fun showRecommendations() {
        val recommendations = binding?.recommendations ?: return
        if (presenter.hasData()) {
            recommendations.content.show()
            recommendations.noRecommendationsLayout.hide()
        } else {
            recommendations.content.hide()
            recommendations.noRecommendationsLayout.show()
        }
    }

    override fun onLoading() {
        binding?.progressBar?.show()
    }

    override fun onLoadingFinished() {
        binding?.progressBar?.hide()
    }

    override fun onRefreshFinished() {
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun onLoaded() {
        binding?.errorBinding?.root?.hide()
        showRecommendations()
    }

    override fun onFailed() {
        binding?.errorBinding?.root?.show()
    }

    override fun onReleaseClick(id: Long) {
        navigation.navigateTo(ReleaseFragment.newInstance(id))
    }

    /**
     * Menu tiles: 1 opens the top lists, 2 the schedule.
     */
    override fun onSuperMenuClick(itemId: Long) {
        when (itemId) {
            1L -> navigation.navigateTo(TopFragment())
            2L -> navigation.navigateTo(ScheduleFragment())
        }
    }
}
