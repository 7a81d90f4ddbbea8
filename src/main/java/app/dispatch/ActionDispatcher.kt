/*
 * Routes callbacks from several Android and library listener interfaces to a single target object
 * chosen at construction. Each instance holds a fixed target and a numeric type, and every
 * callback method switches on type to cast target to a concrete presenter, fragment or model
 * before forwarding the event to it. Each interface reads type on its own, so the same number can
 * mean different things in different methods, and any value a method does not list falls into that
 * method's else branch. The target's class must match the branch its type selects, or the cast
 * throws ClassCastException. Nothing besides the two constructor values is stored, so calls can
 * arrive in any order.
 */
package app.dispatch

import android.content.Context
import android.net.Uri
import android.view.MenuItem
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mukesh.OnOtpCompletionListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogBookmarksExportBinding
import com.oblelio.anixart.presentation.main.collection.CollectionPresenterListener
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


/**
 * Shared callback implementation; [type] selects which action is performed on [target].
 */
class ActionDispatcher(val target: Any, val type: Int) :
    Action, SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Any?>, PopupMenu.OnMenuItemClickListener, OnOtpCompletionListener,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Each branch hides the loading indicator on the presenter's view state, and some also hide
     * the refresh indicator. Any type not listed here, for example 3 or 13, reaches the else
     * branch.
     */
    override fun run() {
        when (type) {
            0 -> {
                // The star-projected feed presenter only hides its progress view; no refresh view
                // is hidden for type 0.
                val presenter = target as FeedTabPresenter<*, *>
                (presenter.viewState as FeedTabView).hideProgressView()
            }
            1 -> {
                val presenter = target as LatestFeedTabPresenter
                (presenter.viewState as LatestFeedTabView).hideProgressView()
                (presenter.viewState as LatestFeedTabView).hideRefreshView()
            }
            2 -> {
                val presenter = target as MyFeedTabPresenter
                (presenter.viewState as MyFeedTabView).hideProgressView()
                (presenter.viewState as MyFeedTabView).hideRefreshView()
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
                (presenter.viewState as NotificationsView).hideRefreshing()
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
                // Every unlisted type lands here, so target must be a
                // ProfileReleaseVideosTabPresenter or this cast throws.
                val presenter = target as ProfileReleaseVideosTabPresenter
                (presenter.viewState as ProfileReleaseVideosView).hideLoading()
                (presenter.viewState as ProfileReleaseVideosView).hideRefresh()
            }
        }
    }

    /**
     * Swipe-to-refresh handler: type 3 refreshes a WatchingFragment directly, and every other type
     * refreshes the target as a CommonTabFragment.
     */
    override fun onRefresh() {
        when (type) {
            3 -> {
                val fragment = target as WatchingFragment
                fragment.refresh()
            }
            else -> {
                // The CommonTabFragment is assigned to a Refreshable variable, so refresh() is
                // called through that interface.
                val refreshable: Refreshable = target as CommonTabFragment<*>
                refreshable.refresh()
            }
        }
    }

    /**
     * The bookmarks import dialog's file pick: a nullable Uri.
     */
    override fun onActivityResult(result: Any?) {
        // The only branch is else, so every type value follows the same import-dialog path.
        when (type) {
            else -> {
                val resultUri = result as Uri?
                val fragment = target as BookmarksImportDialogFragment
                // The pending request is cleared before the null check, so it is reset whether a
                // file was picked or not.
                fragment.pendingRequest = null
                // A null Uri leaves the previous fileUri in place and skips onFileSelected, while
                // the views below are still updated.
                if (resultUri != null) {
                    fragment.fileUri = resultUri
                    fragment.onFileSelected()
                }
                // If the fragment has no dialog, the window and its decorView are null and
                // updateViews receives null.
                val dialog = fragment.dialog
                val window: Window? = dialog?.window
                fragment.updateViews(window?.decorView)
            }
        }
    }

    /**
     * Once the code is fully entered, the soft keyboard is hidden first and then the presenter's
     * verify is called with the code plus values stored on the fragment.
     */
    override fun onOtpCompleted(otp: String) {
        when (type) {
            16 -> {
                val fragment = target as RestoreVerifyFragment
                // The safe cast gives null if context is null or the service is not an
                // InputMethodManager, and in that case hiding is skipped but verify still runs.
                val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // binding!! throws if the fragment's binding is null, and this happens before
                // verify is reached.
                imm?.hideSoftInputFromWindow(fragment.binding!!.rootView.windowToken, 0)
                // Type 16 passes login, email and hash together with the code, and no password.
                fragment.presenter.verify(fragment.login, fragment.email, fragment.hash, otp)
            }
            else -> {
                val fragment = target as VerifyFragment
                val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(fragment.binding!!.rootView.windowToken, 0)
                // Every other type also passes the password and the vkToken and googleToken
                // fields, in this argument order.
                fragment.presenter.verify(fragment.login, fragment.email, fragment.password, fragment.hash, fragment.vkToken, fragment.googleToken, otp)
            }
        }
    }

    /**
     * Returns true on every path, so the click is reported as handled even for item ids that no
     * branch matches.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            13 -> {
                val fragment = target as BookmarksExportDialogFragment
                // Maps the chosen menu id to a sort code: sort_profile_list_status gives 1,
                // sort_your_vote gives 2, and any other id gives 0.
                fragment.sortType = when (item.itemId) {
                    R.id.sort_profile_list_status -> 1
                    R.id.sort_your_vote -> 2
                    else -> 0
                }
                val binding = fragment.binding!! as DialogBookmarksExportBinding
                // The label shows the clicked item's own title, so the text stays in step with the
                // sortType just set.
                binding.selectedSort.text = item.title.toString()
            }
            else -> {
                // For every type other than 13, target is a collection header whose listener must
                // be a CollectionPresenterListener.
                val header = target as CollectionHeaderModel
                when (item.itemId) {
                    R.id.report -> {
                        val presenter = (header.listener as CollectionPresenterListener).presenter
                        // Reporting is gated on the presenter's prefs; an unauthorized user gets
                        // onAuthRequired instead of onReport.
                        if (presenter.prefs.isAuthorized()) {
                            presenter.viewState.onReport()
                        } else {
                            presenter.viewState.onAuthRequired()
                        }
                    }
                    R.id.share -> (header.listener as CollectionPresenterListener).presenter.viewState.onShare()
                    // Ids other than report, share and shortcut do nothing here.
                    R.id.shortcut -> (header.listener as CollectionPresenterListener).presenter.viewState.onCreateShortcut()
                }
            }
        }
        return true
    }

    /**
     * TabLayoutMediator calls this once for each tab position while it builds the tabs, so the
     * title is derived from the position alone.
     */
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Both branches set the title from getTabTitle(position). Type 25 only selects which fragment
        // class target is cast to.
        when (type) {
            25 -> {
                val fragment = target as CommonTabsFragment<*>
                tab.text = fragment.getTabTitle(position)
            }
            else -> {
                val fragment = target as TabsFragment
                tab.text = fragment.getTabTitle(position)
            }
        }
    }
}
