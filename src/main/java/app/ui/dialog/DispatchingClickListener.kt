/*
 * Handles clicks for many unrelated screens and list items through one View.OnClickListener,
 * picking the action by the integer caseId fixed at construction. onClick casts target to the type
 * that caseId expects and then acts on it. Fragments navigate back or start activities, list
 * models forward to their listener or presenter, and dialog fragments check their input or open
 * another dialog. A caseId paired with a target of another type ends in a ClassCastException at
 * click time, so every place that builds this listener must match the two. Any caseId without its
 * own branch is handled as an ArticleRepostsFragment back press.
 */
package app.ui.dialog

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCollectionHeaderBinding
import com.oblelio.anixart.presentation.main.PresenterListener
import com.oblelio.anixart.presentation.main.collection.CollectionPresenterListener
import com.oblelio.anixart.presentation.main.collection.list.CollectionProfileListPresenterListener
import com.oblelio.anixart.presentation.main.discover.DiscoverPresenterListener
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenterListener
import com.oblelio.anixart.presentation.main.search.SearchPresenterListener
import com.oblelio.anixart.ui.activity.AuthActivity
import com.oblelio.anixart.ui.activity.UpdateActivity
import com.oblelio.anixart.ui.dialog.BlogCreateDialogFragment
import com.oblelio.anixart.ui.dialog.BookmarksExportDialogFragment
import com.oblelio.anixart.ui.dialog.ChannelBlockDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseChannelCoverDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseDownloaderDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseGenresDialogFragment
import com.oblelio.anixart.ui.dialog.SimpleMaterialAlertDialogFragment
import com.oblelio.anixart.ui.fragment.auth.SignInFragment
import com.oblelio.anixart.ui.fragment.main.NeedAuthFragment
import com.oblelio.anixart.ui.fragment.main.articles.reposts.ArticleRepostsFragment
import com.oblelio.anixart.ui.fragment.main.streaming.ReleaseStreamingPlatformFragment
import com.oblelio.anixart.ui.fragment.main.top.TopFragment
import com.oblelio.anixart.ui.fragment.main.watching.WatchingFragment
import com.oblelio.anixart.ui.model.extra.ImpMessageModel
import com.oblelio.anixart.ui.model.extra.UpdateAvailableModel
import com.oblelio.anixart.ui.model.main.ProfileRoleListModel
import com.oblelio.anixart.ui.model.main.articles.ArticleExpandModel
import com.oblelio.anixart.ui.model.main.bookmarks.EmptyBookmarksModel
import com.oblelio.anixart.ui.model.main.bookmarks.FooterBookmarksModel
import com.oblelio.anixart.ui.model.main.channels.ChannelModel
import com.oblelio.anixart.ui.model.main.collections.CollectionCountReleaseModel
import com.oblelio.anixart.ui.model.main.collections.HeaderMyListCollectionModel
import com.oblelio.anixart.ui.model.main.comments.ProfileVoteModel
import com.oblelio.anixart.ui.model.main.discover.SuperMenuModel
import com.oblelio.anixart.ui.model.main.episodes.EpisodeModel
import com.oblelio.anixart.ui.model.main.episodes.SourceModel
import com.oblelio.anixart.ui.model.main.episodes.TypeModel
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show

/**
 * Shared click handler; [caseId] selects the action and [target] is the object it acts on.
 */
class DispatchingClickListener(
    val target: Any,
    val caseId: Int
) : View.OnClickListener {

    /**
     * caseId is read on every click, so one instance always runs the same branch, and no branch
     * uses the clicked view.
     */
    override fun onClick(view: View) {
        when (caseId) {
            // Cases 0, 1 and 2 and the else branch differ only in the fragment type. navigation is
            // force-unwrapped, so the fragment must still hold its navigation when the click
            // arrives.
            0 -> (target as ReleaseStreamingPlatformFragment).navigation!!.navigateBack()

            1 -> (target as TopFragment).navigation!!.navigateBack()

            2 -> (target as WatchingFragment).navigation!!.navigateBack()

            3 -> {
                target as ImpMessageModel
                // An empty label leaves nothing to open, so the click does nothing. Otherwise the
                // label itself is passed to the listener.
                if (target.label.isNotEmpty()) {
                    (target.listener as ImpMessageModel.Listener).onMessageClick(target.label)
                }
            }

            4 -> {
                target as UpdateAvailableModel
                (target.listener as UpdateAvailableModel.Listener).onUpdateClick()
            }

            5 -> {
                target as ProfileRoleListModel
                val listener = target.listener
                // The profile id comes from the model's id(), and the presenter's view state opens
                // that profile.
                val id = target.id()
                (listener as PresenterListener).presenter.viewState.showProfile(id)
            }

            6 -> {
                target as ArticleExpandModel
                // An expanded article collapses and a collapsed one expands, as the model's own
                // button does. This is the state read at the time of the click.
                if (target.expanded) {
                    target.listener.onCollapse(target.articleId)
                } else {
                    target.listener.onExpand(target.articleId)
                }
            }

            9 -> {
                target as BlogCreateDialogFragment
                // Explains how to raise reputation. The current reputation fills the format
                // placeholder of the content string, and the dialog is shown on the parent
                // fragment manager under a fixed tag.
                val reputation = target.reputation
                val title =
                    target.getString(R.string.improve_reputation_title)
                val content = String.format(
                    target.getString(R.string.improve_reputation_content), reputation
                )
                SimpleMaterialAlertDialogFragment.newInstance(
                    title, content,
                    target.getString(R.string.understand), true
                ).show(target.parentFragmentManager, "HOW_TO_IMPROVE_DIALOG_TAG")
            }

            10 -> (target as BookmarksExportDialogFragment).onExportClick()

            // Closes the AlertDialog given as target and does nothing else.
            11 -> (target as AlertDialog).dismiss()

            // Checks the block form and hands the result out only if it passes. Every check runs
            // even after one fails, so all field errors appear together.
            12 -> {
                target as ChannelBlockDialogFragment
                var proceed = true
                // Old errors are cleared first, so a field that is now valid loses the message
                // from an earlier press.
                target.binding!!.reasonLayout.error = null
                target.binding!!.expireDateLayout.error = null
                // takeIf turns empty text into null, so an empty field counts as no reason rather
                // than a zero-length one.
                var reason = target.binding!!.reason.text?.toString()?.takeIf { it.isNotEmpty() }
                val expire = target.expireDate
                val reasonChecker = target.binding!!.isReasonShowingEnabled.isChecked
                val permanentlyChecker = target.binding!!.isPermBlocked.isChecked
                // When showing the reason is switched on, a reason is required.
                if (reasonChecker && reason == null) {
                    target.binding!!.reasonLayout.error =
                        target.getString(R.string.error_invalid_ban_reason)
                    proceed = false
                }
                // A reason that is given must be 5 to 250 characters long: "spam" (4) gets the
                // too-short error, a 251-character text gets the too-long error, and "spam!" (5)
                // passes.
                if (reason != null && (reason.length < 5 || reason.length > 250)) {
                    val errorTextId = if (reason.length < 5) {
                        R.string.error_ban_reason_is_too_short
                    } else {
                        R.string.error_ban_reason_is_too_long
                    }
                    target.binding!!.reasonLayout.error = target.getString(errorTextId)
                    proceed = false
                }
                // Unless the block is permanent, an expiry date is needed and must be above zero,
                // so null, 0 or a negative value fails.
                if (!permanentlyChecker && (expire == null || expire <= 0)) {
                    target.binding!!.expireDateLayout.error = target.getString(R.string.error_invalid_ban_expires)
                    proceed = false
                }
                if (proceed) {
                    // The extras carry the form values exactly as read above. reason may be null,
                    // and expire may be null when the block is permanent.
                    val result = Intent().apply {
                        putExtra("TARGET_PROFILE_ID_VALUE", target.targetProfileId)
                        putExtra("REASON_VALUE", reason)
                        putExtra("EXPIRE_DATE_VALUE", expire)
                        putExtra("IS_REASON_SHOWING_ENABLED_VALUE", reasonChecker)
                        putExtra("IS_PERM_BLOCKED_VALUE", permanentlyChecker)
                    }
                    // The dialog closes only when dispatchResult returns true. Otherwise it stays open
                    // with its input intact.
                    if (target.dispatchResult(result, "CHANNEL_BLOCK_BUTTON")) {
                        target.dismiss()
                    }
                }
            }

            13 -> {
                target as ChooseChannelCoverDialogFragment
                val result = Intent()
                // An empty Intent is sent, and as with the block dialog the dialog closes only
                // when the result is accepted.
                if (target.dispatchResult(result, "CHOOSE_COVER_TYPE_CONTINUE_BUTTON")) {
                    target.dismiss()
                }
            }

            14 -> {
                target as ChooseDownloaderDialogFragment
                // Only shows a hint toast; nothing is chosen here.
                DialogUtils.showToast(
                    target.context,
                    target.getString(R.string.hint_ask_always), 0
                )
            }

            15 -> {
                target as ChooseGenresDialogFragment
                // The exclude switch is set to the opposite of the fragment's checked field, not
                // to the opposite of the switch's own current state.
                target.binding!!.swExcludeMode.isChecked = !target.checked
            }

            16 -> {
                // The listener is read from the model's payload field.
                target as EmptyBookmarksModel
                (target.payload as EmptyBookmarksModel.Listener).onActionClick()
            }

            17 -> {
                target as FooterBookmarksModel
                // Switches search back to the home tab and reloads. selectedTab is changed before
                // refresh() runs.
                val presenter = (target.listener as SearchPresenterListener).presenter
                presenter.uiLogic.selectedTab = "TAB_HOME"
                presenter.refresh()
            }

            18 -> {
                target as ChannelModel
                // Passes the channel id and whether the channel is a blog.
                target.listener.onSubscriptionChanged(
                    target.channelId,
                    target.isBlog
                )
            }

            19 -> {
                target as SignInFragment
                // Opens UpdateActivity from the sign-in screen, with the fragment's activity as
                // context.
                target.startActivity(
                    Intent(target.activity, UpdateActivity::class.java)
                )
            }

            20 -> {
                target as CollectionCountReleaseModel
                (target.listener as CollectionPresenterListener).presenter.viewState.onReleaseCountClick()
            }

            21 -> {
                val binding = target as ItemCollectionHeaderBinding
                // Reveals the last update date and hides the control that was clicked to reveal
                // it.
                binding.lastUpdateDate.show()
                binding.dateMore.hide()
            }

            22 -> {
                target as HeaderMyListCollectionModel
                (target.listener as CollectionProfileListPresenterListener).presenter.viewState.onHeaderClick()
            }

            23 -> {
                target as NeedAuthFragment
                val activity = target.activity
                // A detached fragment has no activity, and in that case the click is ignored.
                if (activity != null) {
                    val intent = Intent(activity, AuthActivity::class.java)
                    // NEW_TASK starts the auth screen in a fresh task, and TASK_ON_HOME makes back
                    // from that task return to the home screen.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                    target.startActivity(intent)
                }
            }

            24 -> {
                // The listener is kept in the model's tag field.
                target as ProfileVoteModel
                (target.tag as ProfileVoteModel.Listener).onProfileSelected(target.id())
            }

            25 -> {
                target as SuperMenuModel
                val listener = target.listener
                val itemId = target.itemId
                (listener as DiscoverPresenterListener).presenter.viewState.onSuperMenuClick(itemId)
            }

            26 -> {
                target as EpisodeModel
                val listener = target.listener
                val position = target.position
                val presenter = (listener as EpisodesPresenterListener).presenter
                // The model keeps only a position, so the episode is looked up in the presenter's
                // list. If no episode has that position, the click does nothing.
                val episode = presenter.uiLogic.episodes.firstOrNull { it.position == position }
                if (episode != null) {
                    presenter.viewState.onEpisodeClick(episode)
                }
            }

            27 -> {
                target as SourceModel
                val listener = target.listener
                val id = target.id
                val presenter = (listener as EpisodesPresenterListener).presenter
                // The source is looked up by id in the same way, and an unknown id is ignored.
                val source = presenter.uiLogic.sources.firstOrNull { it.id == id }
                if (source != null) {
                    val uiLogic = presenter.uiLogic
                    // Moves the screen to the episodes step for this source, tells the view,
                    // clears uiLogic and loads episodes. The flag passed is
                    // presenter.items.isEmpty(), read after uiLogic.clear().
                    uiLogic.state = "STATE_EPISODES"
                    uiLogic.selectedSource = source
                    presenter.viewState.onSourceSelected(source)
                    presenter.uiLogic.clear()
                    presenter.loadEpisodes(presenter.items.isEmpty())
                }
            }

            28 -> {
                target as TypeModel
                val listener = target.listener
                val id = target.id
                val presenter = (listener as EpisodesPresenterListener).presenter
                val type = presenter.uiLogic.types.firstOrNull { it.id == id }
                if (type != null) {
                    val uiLogic = presenter.uiLogic
                    // Mirrors the source branch one step earlier: choosing a type moves to the
                    // sources step and loads sources.
                    uiLogic.state = "STATE_SOURCES"
                    uiLogic.selectedType = type
                    presenter.viewState.onTypeSelected(type)
                    presenter.uiLogic.clear()
                    presenter.loadSources(presenter.items.isEmpty())
                }
            }

            else -> (target as ArticleRepostsFragment).navigation!!.navigateBack()
        }
    }
}
