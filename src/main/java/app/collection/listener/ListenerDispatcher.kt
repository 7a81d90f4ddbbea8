/*
 * Routes callbacks from four listener interfaces (swipe-to-refresh, RxJava Action, popup menu
 * clicks and window insets) to a fragment, presenter or layout held in target, choosing the branch
 * from the integer dispatchKind fixed at construction. Each method casts target to the class its
 * branch expects, so the constructor pair must match: a mismatched target makes the cast throw
 * ClassCastException. onRefresh and run switch on dispatchKind and send any unlisted value to
 * their else branch, while the menu and insets handlers each use one target type whatever the
 * kind. The object keeps no state beyond these two values.
 */
package app.collection.listener

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentDiscoverBinding
import com.oblelio.anixart.presentation.auth.signup.vk.SignUpWithVkPresenter
import com.oblelio.anixart.presentation.main.articles.editor.preview.ArticlePreviewPresenter
import com.oblelio.anixart.presentation.main.discover.DiscoverPresenter
import com.oblelio.anixart.presentation.main.search.channel.ChannelSearchPresenter
import com.oblelio.anixart.presentation.main.search.collection.CollectionSearchPresenter
import com.oblelio.anixart.presentation.main.search.feed.FeedSearchPresenter
import com.oblelio.anixart.presentation.main.search.profile.ProfileSearchPresenter
import com.oblelio.anixart.presentation.main.search.release.ReleaseSearchPresenter
import com.oblelio.anixart.presentation.main.top.TopTabPresenter
import com.oblelio.anixart.presentation.main.update.UpdatePresenter
import com.oblelio.anixart.ui.fragment.main.channels.ChannelsFragment
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.ui.fragment.main.collection.CollectionProfileListFragment
import com.oblelio.anixart.ui.fragment.main.comments.CommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.CommentVotesFragment
import com.oblelio.anixart.ui.fragment.main.comments.CommentsFragment
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.episodes.updates.EpisodesUpdatesFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.home.CustomFilterTabFragment
import com.oblelio.anixart.ui.fragment.main.notifications.NotificationsFragment
import com.oblelio.anixart.ui.fragment.main.preference.ChangeLoginPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.preference.ProfileReleaseNotificationPreferencesFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBadgeFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileBlockListFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileChangeLoginHistoryFragment
import com.oblelio.anixart.ui.logic.main.discover.DiscoverUiLogic
import com.oblelio.anixart.utils.FitsSystemWindowRelativeLayout
import com.oblelio.anixart.utils.hide
import io.reactivex.functions.Action

/**
 * Один класс реализует несколько listener-интерфейсов,
 * поведение определяется [dispatchKind], объект — [target].
 */
class ListenerDispatcher(
    val target: Any,
    val dispatchKind: Int,
) : SwipeRefreshLayout.OnRefreshListener,
    Action,
    PopupMenu.OnMenuItemClickListener,
    OnApplyWindowInsetsListener {

    /**
     * Pull-to-refresh entry point: most kinds forward to one reload-style method on the fragment,
     * kind 7 has its own inline logic, and any value not listed falls to the else branch, so an
     * unknown number or a kind meant for run is cast to ProfileChangeLoginHistoryFragment.
     */
    override fun onRefresh() {
        when (dispatchKind) {
            0 -> (target as CollectionProfileListFragment).onRefresh()
            3 -> (target as CommentRepliesFragment<*, *, *, *>).reloadReplies()
            4 -> (target as CommentVotesFragment<*>).onRefresh()
            5 -> (target as CommentsFragment<*, *, *, *>).refreshList()
            7 -> {
                val fragment = target as DiscoverFragment
                // binding is non-null-asserted, so a refresh that arrives while the fragment's
                // binding is null throws NullPointerException.
                val binding = fragment.binding!!
                val errorLayout = (binding as FragmentDiscoverBinding).errorBinding.container
                // The error container is hidden before the load decision, so it disappears even
                // when no load follows.
                errorLayout.hide()
                val presenter = fragment.presenter
                // Loading starts only once DiscoverUiLogic reports initialized; before that a
                // refresh just hides the error view. The mode passed to loadData is 3 when the
                // presenter already has data and 1 when it does not, e.g. a first pull on an empty
                // screen calls loadData(presenter, 1).
                if ((presenter.uiLogic as DiscoverUiLogic).initialized) {
                    if (presenter.hasData()) {
                        DiscoverPresenter.loadData(presenter, 3)
                    } else {
                        DiscoverPresenter.loadData(presenter, 1)
                    }
                }
            }
            12 -> (target as EpisodesUpdatesFragment).onRefresh()
            22 -> (target as CustomFilterTabFragment).onRefresh()
            23 -> (target as NotificationsFragment).reload()
            25 -> (target as ChangeLoginPreferenceFragment).reloadList()
            26 -> (target as ProfileReleaseNotificationPreferencesFragment).onRefresh()
            27 -> (target as ProfileBadgeFragment).resetList()
            28 -> (target as ProfileBlockListFragment).resetAndReload()
            else -> (target as ProfileChangeLoginHistoryFragment).resetAndReload()
        }
    }

    /**
     * Action callback that clears loading UI on the presenter's viewState: the five search
     * presenters hide both progress and refresh views, kind 18 uses TopTab's own pair of hide
     * methods, and any unlisted kind is cast to UpdatePresenter and hides only its loading view.
     */
    override fun run() {
        when (dispatchKind) {
            2 -> {
                val presenter = target as ChannelSearchPresenter
                presenter.viewState.hideProgressView()
                presenter.viewState.hideRefreshView()
            }
            6 -> {
                val presenter = target as SignUpWithVkPresenter
                // The VK sign-up screen is told loading finished rather than having separate views
                // hidden.
                presenter.viewState.onLoadingFinished()
            }
            8 -> {
                val presenter = target as CollectionSearchPresenter
                presenter.viewState.hideProgressView()
                presenter.viewState.hideRefreshView()
            }
            11 -> {
                val presenter = target as FeedSearchPresenter
                presenter.viewState.hideProgressView()
                presenter.viewState.hideRefreshView()
            }
            13 -> {
                val presenter = target as ProfileSearchPresenter
                presenter.viewState.hideProgressView()
                presenter.viewState.hideRefreshView()
            }
            16 -> {
                val presenter = target as ArticlePreviewPresenter
                // For the article preview only the loading dialog is dismissed; there is no
                // refresh view to hide.
                presenter.viewState.hideLoadingDialog()
            }
            17 -> {
                val presenter = target as ReleaseSearchPresenter
                presenter.viewState.hideProgressView()
                presenter.viewState.hideRefreshView()
            }
            18 -> {
                val presenter = target as TopTabPresenter
                presenter.viewState.onHideLoadingView()
                presenter.viewState.onHideRefreshView()
            }
            else -> {
                val presenter = target as UpdatePresenter
                presenter.viewState.onHideLoadingView()
            }
        }
    }

    /**
     * The feed's more-menu; it ignores dispatchKind and casts target unconditionally.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as FeedFragment
        val itemId = item.itemId
        // create_channel opens a new ChannelEditorFragment; navigation is non-null-asserted here
        // and in the next branch, so a click while it is null throws.
        if (itemId == R.id.create_channel) {
            val navigation = fragment.navigation!!
            navigation.navigateTo(ChannelEditorFragment())
            return true
        }
        if (itemId == R.id.own_channels) {
            val navigation = fragment.navigation!!
            // Opens the screen built by ChannelsFragment.newInstance with argument 1.
            navigation.navigateTo(ChannelsFragment.newInstance(1))
        }
        // true is returned for every item, including ids neither branch handles, so PopupMenu
        // always sees the click as consumed.
        return true
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as FitsSystemWindowRelativeLayout
        // системные панели вместе с вырезом экрана
        val insets = windowInsets.getInsets(135)
        // The layout receives the combined insets before the return value is built, so it is
        // updated even if the caller ignores the result.
        layout.applyInsets(insets)
        val builder = WindowInsetsCompat.Builder(windowInsets)
        // The Builder starts from the incoming windowInsets, so only mask 7 is overwritten with
        // the combined insets and every other type keeps its received value.
        builder.setInsets(7, insets)
        return builder.build()
    }
}
