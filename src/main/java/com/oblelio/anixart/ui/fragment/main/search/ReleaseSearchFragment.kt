/*
 * Shows the release search screen, whose hint depends on the selected tab and inner tab. Moxy
 * creates the presenter through an injected Dagger Lazy provider. View callbacks either open
 * release or related screens or, in event-only mode, post the chosen release on EventBus and
 * navigate back. A sticky EventBus subscription replaces fetched releases in uiLogic.releases, and
 * each view creation stores a grid span count in uiLogic before the base setup runs.
 */
package com.oblelio.anixart.ui.fragment.main.search

import android.os.Bundle
import android.view.View

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.presentation.main.search.release.ReleaseSearchPresenter
import com.oblelio.anixart.presentation.main.search.release.ReleaseSearchView
import com.oblelio.anixart.ui.fragment.main.related.RelatedFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.GridHelper
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.OnFetchRelease
import com.oblelio.anixart.utils.OnSearchRelease

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ReleaseSearchFragment : Hilt_ReleaseSearchFragment<ReleaseSearchPresenter>(), ReleaseSearchView {
    @Inject
    lateinit var presenterProvider: Lazy<ReleaseSearchPresenter>

    override val presenter: ReleaseSearchPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The home, discover and releases tabs share one hint. The bookmarks tab names its inner list
     * in the hint; for example, INNER_TAB_BOOKMARKS_PLANS fills the search_for_something text with
     * the plans title. Any other tab, or any other bookmarks inner tab, throws, so callers must
     * pass one of these values.
     */
    override val searchHint: String
        get() = when (selectedTab) {
            "TAB_HOME", "TAB_DISCOVER", "SECTION_RELEASES" -> getString(R.string.search_for_anime)

            "TAB_BOOKMARKS" -> {
                val tabName = when (innerTab) {
                    "INNER_TAB_BOOKMARKS_WATCHING" -> getString(R.string.tab_title_watching)
                    "INNER_TAB_BOOKMARKS_PLANS" -> getString(R.string.tab_title_plans)
                    "INNER_TAB_BOOKMARKS_FAVORITES" -> getString(R.string.tab_title_favourites)
                    "INNER_TAB_BOOKMARKS_COMPLETED" -> getString(R.string.tab_title_completed)
                    "INNER_TAB_BOOKMARKS_HOLD_ON" -> getString(R.string.tab_title_hold_on)
                    "INNER_TAB_BOOKMARKS_DROPPED" -> getString(R.string.tab_title_dropped)
                    "INNER_TAB_BOOKMARKS_HISTORY" -> getString(R.string.tab_title_history)
                    else -> throw Exception("Invalid inner tab: $innerTab")
                }

                String.format(getString(R.string.search_for_something, tabName))
            }

            else -> throw Exception("Invalid tab: $selectedTab")
        }

    /**
     * Builds the RelatedFragment arguments by hand. The event identifier is added only when
     * non-null, while the event-only flag is always forwarded, so the related screen gets the same
     * event settings as this search.
     */
    override fun onRelated(nameRu: String, id: Long, description: String?, image: String) {
        Keyboard.hide(this)

        val fragment = RelatedFragment()

        val fragmentArguments = Bundle()
        fragmentArguments.putLong("ID_VALUE", id)
        fragmentArguments.putString("NAME_RU_VALUE", nameRu)
        fragmentArguments.putString("DESCRIPTION_VALUE", description)
        fragmentArguments.putString("IMAGE_VALUE", image)
        eventIdentifier?.let { fragmentArguments.putString("EVENT_IDENTIFIER", it) }
        isEventOnlyRequired.let { fragmentArguments.putBoolean("IS_EVENT_ONLY_REQUIRED", it) }

        fragment.setArguments(fragmentArguments)
        navigation!!.navigateTo(fragment)
    }

    /**
     * A null release is ignored before the keyboard is touched. In event-only mode OnSearchRelease
     * carries both the identifier and the release itself, and then navigation steps back.
     */
    override fun onRelease(release: Release?) {
        release ?: return
        Keyboard.hide(this)

        if (isEventOnlyRequired) {
            val event = OnSearchRelease(eventIdentifier, release)
            EventBus.getDefault().post(event)
            navigation!!.navigateBack()
        } else {
            navigation!!.navigateTo(ReleaseFragment.newInstance(release.id, release))
        }
    }

    /**
     * Sticky main-thread delivery lets a release fetched earlier still update the list, but
     * nothing happens until uiLogic is initialized. Only the first release with the same id is
     * replaced, and refresh runs whether or not one matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFetchRelease(onFetchRelease: OnFetchRelease) {
        val item = onFetchRelease.release
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            // Swap in the fetched copy of the release, if it is listed, then redraw
            val releases = uiLogic.releases
            val index = releases.indexOfFirst { it.id == item.id }
            if (index >= 0) {
                releases[index] = item
            }
            presenter.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Focus and the keyboard, shown 50 ms later, happen only on the first view creation, as in
        // the profile search.
        if (viewCreateCount == 0) {
            binding!!.etSearch.requestFocus()
            binding!!.etSearch.postDelayed(({ Keyboard.show(this@ReleaseSearchFragment) }), 50)
        }

        // Unlike the focus step, the span count is recalculated on every view creation and stored
        // in uiLogic.releaseId before super.onViewCreated runs.
        val helper = GridHelper(0)

        presenter.uiLogic.releaseId = helper.calculateSpanCount(requireContext())
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * The event keys are left out of the bundle when their values are null, rather than stored
         * as defaults.
         */
        fun newInstance(
            searchQuery: String = "",
            searchBy: Int,
            selectedTab: String,
            selectedInnerTab: String,
            eventIdentifier: String? = null,
            isEventOnlyRequired: Boolean? = null
        ): ReleaseSearchFragment {
            val fragment = ReleaseSearchFragment()

            val arguments = Bundle()
            arguments.putString("SEARCH_QUERY", searchQuery)
            arguments.putInt("SEARCH_BY", searchBy)
            arguments.putString("SELECTED_TAB_VALUE", selectedTab)
            arguments.putString("SELECTED_INNER_TAB_VALUE", selectedInnerTab)
            eventIdentifier?.let { arguments.putString("EVENT_IDENTIFIER", it) }
            isEventOnlyRequired?.let { arguments.putBoolean("IS_EVENT_ONLY_REQUIRED", it) }
            fragment.setArguments(arguments)

            return fragment
        }
    }
}
