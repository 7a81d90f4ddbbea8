package app.collection.listener

import android.view.Display
import android.view.View
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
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
import com.yandex.div.core.expression.ExpressionResolverImpl
import com.yandex.div.evaluable.VariableProvider
import com.yandex.mobile.ads.impl.n71
import com.yandex.mobile.ads.impl.vi
import io.appmetrica.analytics.push.provider.firebase.impl.f_2
import io.reactivex.functions.Action
import java.util.concurrent.CountDownLatch

/**
 * Один класс реализует несколько listener-интерфейсов,
 * поведение определяется [dispatchKind], объект — [target].
 */
class ListenerDispatcher(
    val target: Any,
    val dispatchKind: Int,
) : SwipeRefreshLayout.OnRefreshListener,
    Action,
    n71.b,
    vi.a,
    PopupMenu.OnMenuItemClickListener,
    OnApplyWindowInsetsListener,
    OnCompleteListener<Any>,
    VariableProvider {

    /**
     * Kinds without a branch of their own fall to the else arm. Any unlisted kind casts the target
     * to ProfileChangeLoginHistoryFragment, so a mismatched target throws ClassCastException.
     */
    override fun onRefresh() {
        when (dispatchKind) {
            0 -> (target as CollectionProfileListFragment).onRefresh()
            3 -> (target as CommentRepliesFragment).onRefresh()
            4 -> (target as CommentVotesFragment).onRefresh()
            5 -> (target as CommentsFragment).onRefresh()
            7 -> {
                val fragment = target as DiscoverFragment
                // Throws if the fragment's view binding is already gone, so this refresh must only
                // come while the view exists.
                val binding = fragment.binding!!
                val errorLayout = (binding as FragmentDiscoverBinding).errorBinding.container
                // The error layout is hidden before any reload, so a failed earlier load stops
                // showing its error.
                errorLayout.hide()
                val presenter = fragment.getPresenter()
                // Until the UI logic is initialized, a pull-to-refresh triggers no load at all.
                if ((presenter.uiLogic as DiscoverUiLogic).initialized) {
                    // The load mode depends on whether data is already present: 3 with data, 1
                    // without.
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
            25 -> (target as ChangeLoginPreferenceFragment).onRefresh()
            26 -> (target as ProfileReleaseNotificationPreferencesFragment).onRefresh()
            27 -> (target as ProfileBadgeFragment).onRefresh()
            28 -> (target as ProfileBlockListFragment).onRefresh()
            else -> (target as ProfileChangeLoginHistoryFragment).onRefresh()
        }
    }

    /**
     * Like onRefresh, the else arm takes every unlisted kind and expects an UpdatePresenter.
     */
    override fun run() {
        when (dispatchKind) {
            2 -> {
                val presenter = target as ChannelSearchPresenter
                presenter.viewState.onHideLoadingView()
                presenter.viewState.onHideRefreshView()
            }
            6 -> {
                val presenter = target as SignUpWithVkPresenter
                presenter.viewState.onLoadingFinished()
            }
            8 -> {
                val presenter = target as CollectionSearchPresenter
                presenter.viewState.onHideLoadingView()
                presenter.viewState.onHideRefreshView()
            }
            11 -> {
                val presenter = target as FeedSearchPresenter
                presenter.viewState.onHideLoadingView()
                presenter.viewState.onHideRefreshView()
            }
            13 -> {
                val presenter = target as ProfileSearchPresenter
                presenter.viewState.onHideLoadingView()
                presenter.viewState.onHideRefreshView()
            }
            16 -> {
                val presenter = target as ArticlePreviewPresenter
                presenter.viewState.onLoadingFinished()
            }
            17 -> {
                val presenter = target as ReleaseSearchPresenter
                presenter.viewState.onHideLoadingView()
                presenter.viewState.onHideRefreshView()
            }
            18 -> {
                val presenter = target as TopTabPresenter
                presenter.viewState.onHideLoadingView()
                presenter.viewState.onHideRefreshView()
            }
            else -> {
                // Unlike the other search presenters, this branch hides only the loading view, not
                // the refresh view.
                val presenter = target as UpdatePresenter
                presenter.viewState.onHideLoadingView()
            }
        }
    }

    /**
     * This override and the ones below ignore dispatchKind and cast target unconditionally, so the
     * dispatcher must be built with the matching target type.
     */
    override fun a(status: Long, downloadedBytes: Long, totalBytes: Long) {
        com.monetization.ads.exo.offline.e.a(target as com.monetization.ads.exo.offline.e, status, downloadedBytes, totalBytes)
    }

    override fun a(impl: MenuItemImpl) {
        val fragment = target as FeedFragment
        val itemId = impl.a
        // Creating a channel returns early. Item ids other than these two are ignored.
        if (itemId == R.id.create_channel) {
            // Throws if the fragment has no navigation attached.
            val navigation = fragment.navigation!!
            navigation.navigateTo(ChannelEditorFragment())
            return
        }
        if (itemId == R.id.own_channels) {
            val navigation = fragment.navigation!!
            navigation.navigateTo(ChannelsFragment.newInstance(4))
        }
    }

    override fun a(interval: n71, type: Int) {
        com.monetization.ads.exo.offline.c_2.a(target as com.monetization.ads.exo.offline.c_2, interval, type)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as FitsSystemWindowRelativeLayout
        // системные панели вместе с вырезом экрана
        val insets = windowInsets.getInsets(135)
        layout.applyInsets(insets)
        val builder = WindowInsetsCompat.Builder(windowInsets)
        // The returned insets replace the mask-7 entry with the combined value computed above, and
        // all other entries stay as received.
        builder.setInsets(7, insets)
        return builder.build()
    }

    fun applyRefreshRate(display: Display?) {
        val helper = target as VideoFrameReleaseHelper
        if (display != null) {
            // Frame period in nanoseconds. For example, at 60 Hz this is 1e9 / 60, which truncates
            // to 16_666_666.
            helper.k = (1E9 / display.refreshRate).toLong()
            // 80% of the period in integer arithmetic: 16_666_666 * 80 / 100 = 13_333_332.
            // Multiplying before dividing keeps precision, and the product stays far below Long
            // overflow.
            helper.l = helper.k * 80L / 100L
            return
        }
        Log.f("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // With no display, both fields get the same sentinel, Long.MIN_VALUE + 1, in place of a
        // computed period.
        helper.k = -9223372036854775807L
        helper.l = -9223372036854775807L
    }

    override fun get(tag: String): Any? = ExpressionResolverImpl.a(target as ExpressionResolverImpl, tag)

    override fun onComplete(task: Task<Any>) {
        // The target must be a CountDownLatch. Completion handling is delegated together with the
        // finished task.
        f_2.a(target as CountDownLatch, task)
    }
}
