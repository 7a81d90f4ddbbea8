/*
 * Wires the discover tab's views to an injected presenter and turns the presenter's callbacks into
 * view changes. onViewCreated binds buttons to posted events, attaches each horizontal list to a
 * controller the presenter owns and fills the menu tiles. After that, the DiscoverView callbacks
 * take over: the loading hooks toggle the progress bar, refresh spinner and error layout,
 * onBlocksLoaded re-checks which blocks have data, and onLoaded switches recommendations between
 * content and their empty layout. Clicks arrive as ids or type/action pairs and become navigation
 * or an external-link event.
 */
package com.oblelio.anixart.ui.fragment.main.discover

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.listener.ListenerDispatcher
import app.listeners3.DonateClickListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.SuperMenu
import com.oblelio.anixart.databinding.FragmentDiscoverBinding
import com.oblelio.anixart.presentation.main.discover.DiscoverPresenter
import com.oblelio.anixart.presentation.main.discover.DiscoverView
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.fragment.main.schedule.ScheduleFragment
import com.oblelio.anixart.ui.fragment.main.top.TopFragment
import com.oblelio.anixart.utils.OnExternalLink
import com.oblelio.anixart.utils.OnOpenNotifications
import com.oblelio.anixart.utils.OnOpenPreferences
import com.oblelio.anixart.utils.OnSearch
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.showSearchBarIcon
import dagger.Lazy
import discover.DiscoverClickListener
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The discover tab: search bar, menu tiles, the recommended releases and the other blocks
 * (interesting, discussed now, comments and collections of the week) and links to their lists.
 */
class DiscoverFragment : Hilt_DiscoverFragment<FragmentDiscoverBinding>(FragmentDiscoverBinding::class), DiscoverView {

    /**
     * Must be injected before presenter is first read, because the moxyPresenter lambda calls
     * get() on it when the presenter is created.
     */
    @Inject
    lateinit var presenterProvider: Lazy<DiscoverPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists inside onViewCreated, so the assertion holds here; later callbacks use
        // binding?. because they can run after the view is gone.
        val binding = binding!!
        binding.searchBar.onClick { postEvent(OnSearch()) }
        binding.settingsButton.onClick { postEvent(OnOpenPreferences()) }
        binding.notificationsButton.onClick { postEvent(OnOpenNotifications()) }
        showSearchBarIcon(binding.searchButton, 9)
        binding.refreshLayout.setColorSchemeResources(R.color.refresh_progress)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        binding.refreshLayout.setOnRefreshListener(ListenerDispatcher(this, 7))
        binding.errorBinding.root.hide()
        // The error layout is hidden before reloading, so a new failure shows it again through
        // onFailed.
        binding.errorBinding.repeatButton.onClick {
            binding.errorBinding.root.hide()
            DiscoverPresenter.loadData(presenter, 1)
        }
        // Blocks show once they have data; sponsorship and snowfall as the config says.
        (activity as? MainActivity)?.let { binding.sponsorship.sponsorshipButton.setOnClickListener(DonateClickListener(it, 0)) }
        // Each block gets its own controller from the presenter, so refilling one block never
        // redraws another.
        horizontal(binding.interesting.interestingRecyclerView, presenter.interestingUiController)
        horizontal(binding.discussing.discussingRecyclerView, presenter.discussingUiController)
        horizontal(binding.commentsWeek.commentsWeekRecyclerView, presenter.commentWeekUiController)
        horizontal(binding.collectionsWeek.collectionsWeekRecyclerView, presenter.collectionWeekUiController)
        // The first commit names no social tiles, so the block has none and stays hidden (showBlocks).
        horizontal(binding.socialSuperMenu.socialSuperMenuRecyclerView, presenter.socialSuperMenuUiController)
        presenter.socialSuperMenuUiController.setData(emptyList(), presenter.listener)
        showBlocks()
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
        // Called here as well as in onLoaded, so a view recreated after data already arrived shows
        // the right layout at once.
        showRecommendations()
        (activity as? MainActivity)?.updateNotificationBadge()
    }

    /**
     * A fresh LinearLayoutManager is made on every call, because RecyclerView rejects a layout
     * manager that is already attached to another list.
     */
    private fun horizontal(view: EpoxyRecyclerView, controller: EpoxyController) {
        view.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view.setController(controller)
    }

    /**
     * Quietly does nothing without a view. Each block's visibility is derived from its list, so an
     * empty interesting list hides that block, for example.
     */
    private fun showBlocks() {
        val binding = binding ?: return
        setVisible(binding.interesting.root, presenter.uiLogic.interesting.isNotEmpty())
        setVisible(binding.discussing.root, presenter.uiLogic.discussing.isNotEmpty())
        setVisible(binding.commentsWeek.root, presenter.uiLogic.comments.isNotEmpty())
        setVisible(binding.collectionsWeek.root, presenter.uiLogic.collections.isNotEmpty())
        setVisible(binding.socialSuperMenu.root, !presenter.socialSuperMenuUiController.isEmpty())
        // The config is read again on every call, so a change shows at the next onBlocksLoaded.
        // Missing keys count as false, and as an empty text for the description.
        val config = presenter.prefs.preferences
        setVisible(binding.snowfallView, config.getBoolean("SNOWFALL", false))
        // Offered while the config has it and the profile isn't a sponsor yet.
        setVisible(binding.sponsorship.root, config.getBoolean("IS_SPONSORSHIP_AVAILABLE", false) && !config.getBoolean("IS_SPONSOR", false))
        // The description is set even while the block is hidden, so it is already current when the
        // block appears.
        binding.sponsorship.root.findViewById<TextView>(R.id.description).text = config.getString("SPONSORSHIP_TEXT", "")
    }

    /**
     * The presenter calls this when the block lists change, so visibility follows the new data.
     */
    override fun onBlocksLoaded() {
        showBlocks()
    }

    override fun onCollectionClick(id: Long) {
        navigation.navigateTo(CollectionFragment.newInstance(id))
    }

    /** Interesting cards: type 1 opens the release whose id the action holds, 2 the collection, any other the action's link. */
    override fun onInterestingClick(type: Int, action: String) {
        // For example, type 1 with action "42" opens release 42. Type 1 with action "abc" parses
        // to null and does nothing; it does not fall back to the link.
        when (type) {
            1 -> action.toLongOrNull()?.let { navigation.navigateTo(ReleaseFragment.newInstance(it)) }
            2 -> action.toLongOrNull()?.let { navigation.navigateTo(CollectionFragment.newInstance(it)) }
            else -> postEvent(OnExternalLink(action))
        }
    }

    /** The unread notifications count beside the notifications button; hidden at none. */
    fun showNotificationCount(count: Long) {
        // Returns when the view is gone. A count of 3 shows "3"; a count of 0 or below still sets
        // the text but hides the view.
        val countView = binding?.notificationCount ?: return
        countView.text = count.toString()
        if (count > 0) countView.show() else countView.hide()
    }

    private fun showRecommendations() {
        val recommendations = binding?.recommendations ?: return
        // hasData picks between the list and its empty-state layout, and exactly one of the two is
        // visible afterwards.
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

    /**
     * Stops the pull-to-refresh spinner that the refresh listener started.
     */
    override fun onRefreshFinished() {
        binding?.refreshLayout?.isRefreshing = false
    }

    /**
     * A successful load clears any earlier error and re-evaluates recommendations with the new
     * data.
     */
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

    /** Menu tiles: 1 opens the top lists, 2 the schedule. */
    override fun onSuperMenuClick(itemId: Long) {
        // Any other id is ignored.
        when (itemId) {
            1L -> navigation.navigateTo(TopFragment())
            2L -> navigation.navigateTo(ScheduleFragment())
        }
    }
}
