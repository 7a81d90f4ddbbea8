/*
 * Dispatches a view click to one of many screen-specific handlers chosen by kind, casting target
 * to the type that case expects. Most cases do one of three things: navigate back from a fragment,
 * look up an entry by the model's id in a presenter's UI logic and hand it to the view state, or
 * change a binding or context directly. If target does not match the type its kind expects, the
 * cast throws ClassCastException at click time, so the two must be paired when the listener is
 * built. Kind 20 has no case of its own, so it takes the final branch like any unmatched value.
 */
package app.ui.click

import android.content.Context
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentFeedTabBinding
import com.oblelio.anixart.databinding.ItemProfileHeaderTopBinding
import com.oblelio.anixart.presentation.main.feed.FeedTabPresenterListener
import com.oblelio.anixart.presentation.main.profile.friends.ProfileFriendsPresenterListener
import com.oblelio.anixart.presentation.main.release.video.ReleaseVideosPresenterListener
import com.oblelio.anixart.presentation.main.search.SearchPresenterListener
import com.oblelio.anixart.presentation.main.search.profile.ProfileSearchPresenterListener
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformPresenterListener
import com.oblelio.anixart.ui.fragment.main.articles.suggestions.ArticleSuggestionsFragment
import com.oblelio.anixart.ui.fragment.main.articles.votes.ArticleVotesFragment
import com.oblelio.anixart.ui.fragment.main.channels.blocks.ChannelBlocksFragment
import com.oblelio.anixart.ui.fragment.main.collection.CollectionEditorFragment
import com.oblelio.anixart.ui.fragment.main.comments.CommentVotesFragment
import com.oblelio.anixart.ui.fragment.main.episodes.EpisodesFragment
import com.oblelio.anixart.ui.fragment.main.episodes.updates.EpisodesUpdatesFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.feed.latest.LatestFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.feed.my.MyFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.notifications.NotificationsFragment
import com.oblelio.anixart.ui.fragment.main.preference.AdditionalPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.preference.AppearancePreferenceFragment
import com.oblelio.anixart.ui.fragment.main.preference.ChangeLoginPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.preference.DataPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment
import com.oblelio.anixart.ui.logic.main.feed.FeedTabUiLogic
import com.oblelio.anixart.ui.logic.main.search.ProfileSearchUiLogic
import com.oblelio.anixart.ui.logic.main.search.SearchUiLogic
import com.oblelio.anixart.ui.model.main.feed.FeedChannelModel
import com.oblelio.anixart.ui.model.main.feed.FeedFilterDateModel
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderMiddleModelGroup
import com.oblelio.anixart.ui.model.main.profile.ProfileModel
import com.oblelio.anixart.ui.model.main.profile.ProfileRoleBadgeModel
import com.oblelio.anixart.ui.model.main.profile.friends.FriendModel
import com.oblelio.anixart.ui.model.main.profile.friends.FriendRecommendationModel
import com.oblelio.anixart.ui.model.main.profile.friends.FriendRequestModel
import com.oblelio.anixart.ui.model.main.search.EmptyModel
import com.oblelio.anixart.ui.model.main.streaming.ReleaseStreamingPlatformModel
import com.oblelio.anixart.ui.model.main.streaming.ReleaseThirdPartyPlatformModel
import com.oblelio.anixart.ui.model.main.streaming.VideoStreamingPlatformModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show

// Shared click listener; kind selects which handler runs for the given target.
public class SwitchClickListener(
    public val target: Any,
    public val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view is never read; everything comes from target and kind.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val item = target as FeedChannelModel
                val presenterListener = item.listener as FeedTabPresenterListener
                val presenter = presenterListener.presenter
                // If no channel has the model's channelId, firstOrNull yields null, and that null
                // goes to setChannelFilter unchanged. For example, with channel ids 3 and 5 and
                // channelId 5, the second channel is selected.
                val channel = (presenter.uiLogic as FeedTabUiLogic).channels.firstOrNull { it.id == item.channelId }
                presenter.setChannelFilter(channel)
            }
            1 -> {
                ((target as FeedFilterDateModel).listener as FeedTabPresenterListener).presenter.viewState.showAll()
            }
            2 -> {
                (target as ArticleSuggestionsFragment).navigation!!.navigateBack()
            }
            3 -> {
                (target as ArticleVotesFragment).navigation!!.navigateBack()
            }
            4 -> {
                val item = target as ProfileHeaderMiddleModelGroup
                // The presenter's listener dispatches on the profile logic's current section.
                // Values outside 0 to 4 make the click do nothing.
                item.listener!!.showAll()
            }
            5 -> {
                // Only visibility changes here, and nothing in this case shows regDate again.
                val binding = target as ItemProfileHeaderTopBinding
                binding.regDate.hide()
                binding.isOnlineMore.show()
            }
            6 -> {
                val context = target as Context
                // setCancelable(true) lets the user dismiss the hint without pressing the button.
                MaterialAlertDialogBuilder(context, 0).apply {
                    setTitle(R.string.information)
                    setMessage(context.getString(R.string.profile_watch_dynamics_hint))
                    // A null listener means the positive button only closes the dialog.
                    setPositiveButton(context.getString(R.string.understand), null)
                    setCancelable(true)
                }.show()
            }
            7 -> {
                val item = target as ProfileModel
                // The profile is looked up by the model's id in the search logic's list. If no
                // profile matches, the click does nothing.
                val presenter = (item.profileSearchListener as ProfileSearchPresenterListener).presenter
                (presenter.uiLogic as ProfileSearchUiLogic).profiles.firstOrNull { it.id == item.id() }?.let {
                    presenter.viewState.showProfile(it)
                }
            }
            8 -> {
                val item = target as ProfileRoleBadgeModel
                // The badge's listener must be set before any click, because the !! throws
                // otherwise.
                item.listener!!.onRoleClick(item.id())
            }
            9 -> {
                (target as ChannelBlocksFragment).navigation!!.navigateBack()
            }
            10 -> {
                // Friends and recommendations both go through onFriendClick on the presenter
                // listener, with the model's id.
                val item = target as FriendModel
                (item.listener as ProfileFriendsPresenterListener).onFriendClick(item.id())
            }
            11 -> {
                val item = target as FriendRecommendationModel
                (item.listener as ProfileFriendsPresenterListener).onFriendClick(item.id())
            }
            12 -> {
                val item = target as FriendRequestModel
                // Requests call onUserClick on their listener without a cast.
                item.listener.onUserClick(item.id())
            }
            13 -> {
                (target as CollectionEditorFragment).onBackClick()
            }
            14 -> {
                (target as CommentVotesFragment<*>).navigation!!.navigateBack()
            }
            15 -> {
                val item = target as EmptyModel
                val presenterListener = item.listener as SearchPresenterListener
                val presenter = presenterListener.presenter
                (presenter.uiLogic as SearchUiLogic).selectedTab = "TAB_HOME"
                presenter.onQuery(presenter.uiLogic.lastQuery)
            }
            16 -> {
                val item = target as ReleaseStreamingPlatformModel
                val presenterListener = item.listener as ReleaseStreamingPlatformPresenterListener
                val presenter = presenterListener.presenter
                // Streaming platforms are matched by the model's id. A missing entry opens no URL.
                presenter.uiLogic.platforms.firstOrNull { it.id == item.id() }?.let {
                    presenter.viewState.openUrl(it.url)
                }
            }
            17 -> {
                val item = target as ReleaseThirdPartyPlatformModel
                val presenterListener = item.listener as ReleaseStreamingPlatformPresenterListener
                // No lookup happens here; the view state only receives the third-party click.
                presenterListener.presenter.viewState.onThirdPartyPlatformClick()
            }
            18 -> {
                val item = target as VideoStreamingPlatformModel
                val presenterListener = item.listener as ReleaseVideosPresenterListener
                val presenter = presenterListener.presenter
                // Same lookup as kind 16, but against the videos presenter's streamingPlatforms
                // list.
                presenter.uiLogic.streamingPlatforms.firstOrNull { it.id == item.id() }?.let {
                    presenter.viewState.openUrl(it.url)
                }
            }
            19 -> {
                val fragment = target as EpisodesFragment
                // The presenter gets the first chance to handle back. The fragment navigates back
                // only when onBackPressed returns false.
                if (!fragment.presenter.onBackPressed()) {
                    fragment.navigation!!.navigateBack()
                }
            }
            21 -> {
                (target as EpisodesUpdatesFragment).navigation!!.navigateBack()
            }
            22 -> {
                (target as FeedFragment).navigation!!.navigateTo(FeedSearchFragment.newInstance())
            }
            23 -> {
                val fragment = target as LatestFeedTabFragment
                // The order is hide the top view, scroll to the first item, then refresh. The
                // binding must be non-null, so the fragment's view has to exist at click time.
                fragment.hideTopView()
                (fragment.binding!! as FragmentFeedTabBinding).recyclerView.smoothScrollToPosition(0)
                fragment.presenter.refresh()
            }
            24 -> {
                val fragment = target as MyFeedTabFragment
                // Same sequence as kind 23 for the personal feed tab, with the continue button
                // hidden in place of the top view.
                fragment.hideContinueButton()
                (fragment.binding!! as FragmentFeedTabBinding).recyclerView.smoothScrollToPosition(0)
                fragment.presenter.refresh()
            }
            25 -> {
                (target as NotificationsFragment).navigation!!.navigateBack()
            }
            26 -> {
                (target as AdditionalPreferenceFragment).navigation!!.navigateBack()
            }
            27 -> {
                (target as AppearancePreferenceFragment).navigation!!.navigateBack()
            }
            // Every remaining case up to and including this one is a plain navigateBack; the !!
            // requires navigation to be set.
            28 -> {
                (target as ChangeLoginPreferenceFragment).navigation!!.navigateBack()
            }
            else -> {
                (target as DataPreferenceFragment).navigation!!.navigateBack()
            }
        }
    }
}
