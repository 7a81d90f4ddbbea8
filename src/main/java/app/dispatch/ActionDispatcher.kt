package app.dispatch

import android.content.Context
import android.net.Uri
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageIntentChooser
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.b
import com.google.android.datatransport.runtime.scheduling.persistence.f_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.base.Supplier
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.platforminfo.UserAgentPublisher
import com.mukesh.OnOtpCompletionListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogBookmarksExportBinding
import com.oblelio.anixart.presentation.main.collection.`CollectionPresenter$listener$1`
import com.oblelio.anixart.presentation.main.feed.FeedTabPresenter
import com.oblelio.anixart.presentation.main.feed.FeedTabView
import com.oblelio.anixart.presentation.main.feed.latest.LatestFeedTabPresenter
import com.oblelio.anixart.presentation.main.feed.latest.LatestFeedTabView
import com.oblelio.anixart.presentation.main.feed.my.MyFeedTabPresenter
import com.oblelio.anixart.presentation.main.feed.my.MyFeedTabView
import com.oblelio.anixart.presentation.main.filter.FilterPresenter
import com.oblelio.anixart.presentation.main.filter.FilterView
import com.oblelio.anixart.presentation.main.filtered.FilteredPresenter
import com.oblelio.anixart.presentation.main.filtered.FilteredView
import com.oblelio.anixart.presentation.main.home.CustomFilterTabPresenter
import com.oblelio.anixart.presentation.main.home.CustomFilterTabView
import com.oblelio.anixart.presentation.main.home.HomeTabPresenter
import com.oblelio.anixart.presentation.main.home.HomeTabView
import com.oblelio.anixart.presentation.main.notifications.NotificationsPreferencePresenter
import com.oblelio.anixart.presentation.main.notifications.NotificationsPreferenceView
import com.oblelio.anixart.presentation.main.notifications.NotificationsPresenter
import com.oblelio.anixart.presentation.main.notifications.NotificationsView
import com.oblelio.anixart.presentation.main.profile.comments.ProfileCommentsTabPresenter
import com.oblelio.anixart.presentation.main.profile.comments.ProfileCommentsTabView
import com.oblelio.anixart.presentation.main.profile.lists.ProfileListsTabPresenter
import com.oblelio.anixart.presentation.main.profile.lists.ProfileListsTabView
import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideosTabPresenter
import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideosView
import com.oblelio.anixart.ui.Refreshable
import com.oblelio.anixart.ui.dialog.BookmarksExportDialogFragment
import com.oblelio.anixart.ui.dialog.BookmarksImportDialogFragment
import com.oblelio.anixart.ui.fragment.auth.RestoreVerifyFragment
import com.oblelio.anixart.ui.fragment.auth.VerifyFragment
import com.oblelio.anixart.ui.fragment.main.CommonTabFragment
import com.oblelio.anixart.ui.fragment.main.CommonTabsFragment
import com.oblelio.anixart.ui.fragment.main.TabsFragment
import com.oblelio.anixart.ui.fragment.main.watching.WatchingFragment
import com.oblelio.anixart.ui.model.main.collections.CollectionHeaderModel

import io.reactivex.functions.Action

import java.util.HashMap
import java.util.concurrent.Executor

/**
 * Shared callback implementation; [type] selects which action is performed on [target].
 */
class ActionDispatcher(val target: Any, val type: Int) :
    Action, SwipeRefreshLayout.OnRefreshListener, ComponentFactory<Any>,
    ActivityResultCallback<Any?>, PopupMenu.OnMenuItemClickListener, OnOtpCompletionListener,
    SynchronizationGuard.CriticalSection<Any?>, TabLayoutMediator.TabConfigurationStrategy,
    Supplier<Any?>, ListenerSet.Event<Any> {

    /**
     * The type alone picks the presenter class. Types 0, 4, 5 and 8 only end loading; the other
     * listed types also stop the refresh indicator.
     */
    override fun run() {
        when (type) {
            0 -> {
                val presenter = target as FeedTabPresenter
                (presenter.viewState as FeedTabView).onLoadComplete()
            }
            1 -> {
                val presenter = target as LatestFeedTabPresenter
                (presenter.viewState as LatestFeedTabView).hideLoading()
                (presenter.viewState as LatestFeedTabView).hideRefresh()
            }
            2 -> {
                val presenter = target as MyFeedTabPresenter
                (presenter.viewState as MyFeedTabView).hideLoading()
                (presenter.viewState as MyFeedTabView).hideRefresh()
            }
            4 -> {
                val presenter = target as FilterPresenter
                (presenter.viewState as FilterView).hideLoading()
            }
            5 -> {
                val presenter = target as FilteredPresenter
                (presenter.viewState as FilteredView).hideLoading()
            }
            6 -> {
                val presenter = target as CustomFilterTabPresenter
                (presenter.viewState as CustomFilterTabView).hideLoading()
                (presenter.viewState as CustomFilterTabView).hideRefresh()
            }
            7 -> {
                val presenter = target as HomeTabPresenter
                (presenter.viewState as HomeTabView).hideLoading()
                (presenter.viewState as HomeTabView).hideRefresh()
            }
            8 -> {
                val presenter = target as NotificationsPreferencePresenter
                (presenter.viewState as NotificationsPreferenceView).hideLoading()
            }
            9 -> {
                val presenter = target as NotificationsPresenter
                (presenter.viewState as NotificationsView).hideLoading()
                (presenter.viewState as NotificationsView).hideRefresh()
            }
            12 -> {
                val presenter = target as ProfileCommentsTabPresenter
                (presenter.viewState as ProfileCommentsTabView).hideLoading()
                (presenter.viewState as ProfileCommentsTabView).hideRefresh()
            }
            15 -> {
                val presenter = target as ProfileListsTabPresenter
                (presenter.viewState as ProfileListsTabView).hideLoading()
                (presenter.viewState as ProfileListsTabView).hideRefresh()
            }
            else -> {
                // Every type not named above lands here, for example 3, 10 or 11, so target must
                // be a ProfileReleaseVideosTabPresenter or this cast throws ClassCastException.
                val presenter = target as ProfileReleaseVideosTabPresenter
                (presenter.viewState as ProfileReleaseVideosView).hideLoading()
                (presenter.viewState as ProfileReleaseVideosView).hideRefresh()
            }
        }
    }

    /**
     * Type 3 refreshes a WatchingFragment; any other type treats target as a CommonTabFragment and
     * refreshes it through Refreshable.
     */
    override fun onRefresh() {
        when (type) {
            3 -> {
                val fragment = target as WatchingFragment
                fragment.refresh()
            }
            else -> {
                val refreshable: Refreshable = target as CommonTabFragment
                refreshable.refresh()
            }
        }
    }

    /**
     * Type 11 handles the crop image chooser result; every other type expects a nullable Uri for
     * the bookmarks import dialog.
     */
    override fun onActivityResult(result: Any?) {
        when (type) {
            11 -> {
                val activityResult = result as ActivityResult
                val chooser = target as CropImageIntentChooser
                val activity: CropImageActivity = chooser.a.a
                // Any result code other than -1 falls through to E5, the same call as a result
                // with no usable uri.
                if (activityResult.b == -1) {
                    // Fall back to the chooser's own uri when the result carries no data
                    val data = activityResult.c?.data ?: chooser.d
                    if (data == null) {
                        activity.E5()
                    } else {
                        // The uri is stored on the activity before the async load starts, so
                        // activity.c always names the image being loaded.
                        activity.c = data
                        activity.e?.setImageUriAsync(data)
                    }
                } else {
                    activity.E5()
                }
            }
            else -> {
                val resultUri = result as Uri?
                val fragment = target as BookmarksImportDialogFragment
                // pendingRequest is cleared on every result, including a cancelled pick where
                // resultUri is null.
                fragment.pendingRequest = null
                if (resultUri != null) {
                    fragment.fileUri = resultUri
                    fragment.onFileSelected()
                }
                // The views are refreshed whether or not a file was chosen. A missing dialog or
                // window passes null to updateViews.
                val dialog = fragment.dialog
                val window: Window? = dialog?.window
                fragment.updateViews(window?.decorView)
            }
        }
    }

    /**
     * The keyboard is hidden before verify is called. A null context only skips the hide; verify
     * still runs. The binding is force-unwrapped, so calling this after the view is gone throws.
     */
    override fun onOtpCompleted(otp: String) {
        when (type) {
            16 -> {
                val fragment = target as RestoreVerifyFragment
                val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(fragment.binding!!.rootView.windowToken, 0)
                // The restore flow sends only login, email, hash and the entered code, with no
                // password or social tokens.
                fragment.presenter.verify(fragment.login, fragment.email, fragment.hash, otp)
            }
            else -> {
                val fragment = target as VerifyFragment
                val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(fragment.binding!!.rootView.windowToken, 0)
                fragment.presenter.verify(fragment.login, fragment.email, fragment.password, fragment.hash, fragment.vkToken, fragment.googleToken, otp)
            }
        }
    }

    override fun a(item: MenuItemImpl) {
        when (type) {
            13 -> {
                val fragment = target as BookmarksExportDialogFragment
                // Any menu id other than the two sort ids resets sortType to 0.
                fragment.sortType = when (item.a) {
                    R.id.sort_profile_list_status -> 1
                    R.id.sort_your_vote -> 2
                    else -> 0
                }
                val binding = fragment.binding!! as DialogBookmarksExportBinding
                // The header text follows the chosen item's title, so it always matches sortType.
                binding.sortTitle.text = item.e.toString()
            }
            else -> {
                val header = target as CollectionHeaderModel
                // Ids other than report, share and shortcut are ignored.
                when (item.a) {
                    R.id.report -> {
                        val presenter = (header.listener as `CollectionPresenter$listener$1`).presenter
                        // Reporting requires an authorized session; otherwise the view is asked to
                        // start authorization instead.
                        if (presenter.prefs.isAuthorized()) {
                            presenter.viewState.onReport()
                        } else {
                            presenter.viewState.onAuthRequired()
                        }
                    }
                    R.id.share -> (header.listener as `CollectionPresenter$listener$1`).presenter.viewState.onShare()
                    R.id.shortcut -> (header.listener as `CollectionPresenter$listener$1`).presenter.viewState.onCreateShortcut()
                }
            }
        }
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Both branches set the title from tabTitle(position). Type 25 only selects which fragment
        // class target is cast to.
        when (type) {
            25 -> {
                val fragment = target as CommonTabsFragment
                tab.a(fragment.tabTitle(position))
            }
            else -> {
                val fragment = target as TabsFragment
                tab.a(fragment.tabTitle(position))
            }
        }
    }

    /**
     * This runs as a SynchronizationGuard critical section. Types 19 and 20 return a value from
     * the store; the other types return null.
     */
    override fun execute(): Any? {
        when (type) {
            19 -> {
                val store = target as ClientHealthMetricsStore as SQLiteEventStore
                val builder = ClientMetrics.Builder()
                val database = store.e()
                // The reads and the dropped-event query share one transaction.
                // setTransactionSuccessful is reached only if the cursor read and the
                // ClientMetrics cast both succeed. If either throws, endTransaction in finally
                // rolls back and the exception still reaches the caller.
                database.beginTransaction()
                try {
                    val metrics = SQLiteEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        b(store, HashMap(), builder, 0)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }
            20 -> {
                val store = target as EventStore as SQLiteEventStore
                return store.a()
            }
            21 -> {
                val uploader = target as Uploader
                val store = uploader.i as SQLiteEventStore
                // The result of the transaction is discarded; callers always get null here.
                store.inTransaction(f_2(store, 0))
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Each TransportContext returned by the transaction is passed to schedule with the
                // same fixed arguments. An empty result schedules nothing.
                for (ctx in (initializer.b as SQLiteEventStore)
                    .inTransaction(com.google.android.datatransport.runtime.scheduling.persistence.a(0)) as Iterable<TransportContext>) {
                    (initializer.c as JobInfoScheduler).schedule(
                        ctx, 1, false
                    )
                }
                return null
            }
        }
    }

    /**
     * The type is ignored; this always hands back target, which must be a DefaultRenderersFactory.
     */
    override fun get(): Any? {
        return target as DefaultRenderersFactory
    }

    /**
     * The type is ignored. target must be the Qualified key under which the container holds the
     * Executor passed to the heartbeat controller.
     */
    override fun create(container: ComponentContainer): Any {
        return DefaultHeartBeatController(
            container.get(Context::class.java) as Context,
            (container.get(FirebaseApp::class.java) as FirebaseApp).f(),
            container.e(HeartBeatConsumer::class.java),
            container.b(UserAgentPublisher::class.java),
            container.d(target as Qualified<*>) as Executor
        )
    }

    /**
     * Type 28 delivers target as cues; every other type delivers it as metadata, so target's class
     * must match the type or the cast throws.
     */
    override fun invoke(listener: Any) {
        when (type) {
            28 -> (listener as Player.Listener).onCues(target as CueGroup)
            else -> (listener as Player.Listener).onMetadata(target as Metadata)
        }
    }
}
