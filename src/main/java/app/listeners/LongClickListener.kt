/*
 * Routes a long press on a list row, or on the home tab strip, to a handler chosen by the kind
 * fixed at construction. Each kind casts target to one model type, so kind and target must be
 * paired when the listener is built; a mismatch throws ClassCastException on the first long press.
 * Most kinds read the model's id and hand it to the model's listener, in some cases after casting
 * that listener to a presenter interface. Kinds 6 and 15 look the id up in presenter state
 * instead, and kind 17 opens a popup menu. Every handled kind returns true, even when nothing was
 * found or shown.
 */
package app.listeners

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import app.balloon.BalloonDismissListener
import app.ui.dispatch.MultiActionListener
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.episode.type.Type
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoBlock
import com.oblelio.anixart.presentation.main.discover.DiscoverPresenterListener
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenter
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenterListener
import com.oblelio.anixart.presentation.main.notifications.NotificationsPresenterListener
import com.oblelio.anixart.presentation.main.preference.ProfileReleaseNotificationPreferencesPresenterListener
import com.oblelio.anixart.presentation.main.related.RelatedPresenterListener
import com.oblelio.anixart.presentation.main.release.video.ReleaseVideosPresenterListener
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.logic.main.episodes.EpisodesUiLogic
import com.oblelio.anixart.ui.model.common.ReleaseCardModel
import com.oblelio.anixart.ui.model.common.ReleaseHistoryModel
import com.oblelio.anixart.ui.model.common.ReleaseModel
import com.oblelio.anixart.ui.model.common.TopReleaseModel
import com.oblelio.anixart.ui.model.main.discover.DiscussModel
import com.oblelio.anixart.ui.model.main.episodes.TypeModel
import com.oblelio.anixart.ui.model.main.notifications.NotificationArticleModel
import com.oblelio.anixart.ui.model.main.notifications.NotificationCommentModel
import com.oblelio.anixart.ui.model.main.notifications.NotificationFriendModel
import com.oblelio.anixart.ui.model.main.notifications.NotificationReleaseModel
import com.oblelio.anixart.ui.model.main.preference.ReleaseNotificationPreferenceModel
import com.oblelio.anixart.ui.model.main.profile.vote.SyvaVexModel
import com.oblelio.anixart.ui.model.main.release.RelatedModel
import com.oblelio.anixart.ui.model.main.release.VideoBannerLargeModel
import com.oblelio.anixart.ui.model.main.release.VideoListItemModel
import com.oblelio.anixart.utils.OnBottomSheetReleaseVideo
import com.oblelio.anixart.utils.postEvent

class LongClickListener(val target: Any, val kind: Int) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Kinds above 17 or below 0 do not consume the long press.
        when (kind) {
            0 -> {
                val model: ReleaseCardModel = target as ReleaseCardModel
                // The listener is nullable here; with no listener the press is still consumed but
                // nothing happens.
                model.listener?.onButtonClick(model.id())
                return true
            }

            1 -> {
                val model2: ReleaseHistoryModel = target as ReleaseHistoryModel
                model2.listener.onReleaseLongClick(model2.id())
                return true
            }

            2 -> {
                val model3: ReleaseModel = target as ReleaseModel
                model3.listener.onButtonClick(model3.id())
                return true
            }

            3 -> {
                val model4: TopReleaseModel = target as TopReleaseModel
                val id: Long = model4.id()
                model4.listener.onItemLongClick(id)
                return true
            }

            4 -> {
                val model5: DiscussModel = target as DiscussModel
                // The listener field is typed loosely, so it is cast to the presenter interface; a
                // listener of any other type throws ClassCastException.
                val listener2: Any = model5.listener
                val id2: Long = model5.id
                (listener2 as DiscoverPresenterListener).onLongClick(id2)
                return true
            }

            5 -> {
                // This is the discover package's ReleaseCardModel, a different class from the one
                // in kind 0, yet it reports to the same onLongClick as kind 4.
                val model6: com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel =
                    target as com.oblelio.anixart.ui.model.main.discover.ReleaseCardModel
                val listener3: Any = model6.listener
                val id3: Long = model6.id()
                (listener3 as DiscoverPresenterListener).onLongClick(id3)
                return true
            }

            6 -> {
                val model7: TypeModel = target as TypeModel
                val listener4: Any = model7.listener
                val id4: Long = model7.id
                // The presenter is reached through the listener so that its current list of types
                // can be searched by id.
                val presenter: EpisodesPresenter = (listener4 as EpisodesPresenterListener).presenter
                // The scan keeps the first Type whose id equals the row id; if several share an
                // id, the earliest wins, and if none matches, found stays null.
                var found: Any? = null
                for (item in (presenter.uiLogic as EpisodesUiLogic).types) {
                    if ((item as Type).id == id4) {
                        found = item
                        break
                    }
                }
                val type = found as Type?
                if (type != null) {
                    presenter.viewState.showType(type)
                }
                return true
            }

            // Kinds 7 to 11 differ only in the model class they cast to; each passes the row id to
            // openNotification.
            7 -> {
                val model8: NotificationArticleModel = target as NotificationArticleModel
                val listener5: Any = model8.listener
                val id5: Long = model8.id()
                (listener5 as NotificationsPresenterListener).openNotification(id5)
                return true
            }

            8 -> {
                val model9: NotificationCommentModel = target as NotificationCommentModel
                val listener6: Any = model9.listener
                val id6: Long = model9.id()
                (listener6 as NotificationsPresenterListener).openNotification(id6)
                return true
            }

            9 -> {
                // Episode notifications are shown by NotificationReleaseModel rows.
                val model10: NotificationReleaseModel = target as NotificationReleaseModel
                val listener7: Any = model10.listener
                val id7: Long = model10.id()
                (listener7 as NotificationsPresenterListener).openNotification(id7)
                return true
            }

            10 -> {
                val model11: NotificationFriendModel = target as NotificationFriendModel
                val listener8: Any = model11.listener
                val id8: Long = model11.id()
                (listener8 as NotificationsPresenterListener).openNotification(id8)
                return true
            }

            // Handled exactly like kind 9, with the same model class and the same call.
            11 -> {
                val model12: NotificationReleaseModel = target as NotificationReleaseModel
                val listener9: Any = model12.listener
                val id9: Long = model12.id()
                (listener9 as NotificationsPresenterListener).openNotification(id9)
                return true
            }

            12 -> {
                val model13: ReleaseNotificationPreferenceModel = target as ReleaseNotificationPreferenceModel
                val listener10: Any = model13.listener
                val id10: Long = model13.id
                (listener10 as ProfileReleaseNotificationPreferencesPresenterListener).onLongClick(
                    id10,
                )
                return true
            }

            13 -> {
                val model14: SyvaVexModel = target as SyvaVexModel
                // For this row the long press is wired to onRemoveClick rather than to a
                // long-click callback.
                model14.listener.onRemoveClick(model14.id())
                return true
            }

            14 -> {
                val model15: RelatedModel = target as RelatedModel
                val listener11: Any = model15.listener
                val id11: Long = model15.id
                (listener11 as RelatedPresenterListener).onLongClick(id11)
                return true
            }

            15 -> {
                val model16: VideoBannerLargeModel = target as VideoBannerLargeModel
                val listener12: Any = model16.listener
                // position picks the block from the presenter's uiLogic.blocks; for example,
                // position 2 selects the third block. An index outside the list throws, so the
                // model's position must stay in step with blocks.
                val position: Int = model16.position
                val id12: Long = model16.id
                val videos: List<Any?> = ((listener12 as ReleaseVideosPresenterListener)
                    .presenter
                    .uiLogic
                    .blocks
                    .get(position) as ReleaseVideoBlock)
                    .videos
                var found: Any? = null
                // Only that one block's videos are searched, and the first ReleaseVideo whose id
                // equals the model id is kept.
                for (item in videos) {
                    if ((item as ReleaseVideo).id == id12) {
                        found = item
                        break
                    }
                }
                val video = found as ReleaseVideo?
                if (video != null) {
                    // A found video is handed off as an OnBottomSheetReleaseVideo event through
                    // postEvent rather than being opened here.
                    val event = OnBottomSheetReleaseVideo(video)
                    postEvent(event)
                }
                return true
            }

            16 -> {
                val model17: VideoListItemModel = target as VideoListItemModel
                // This model supplies videoId rather than a generic id, and the press is reported
                // as a secondary click.
                model17.listener.onSecondaryClick(model17.videoId)
                return true
            }

            17 -> {
                // Here target is the fragment itself, not a row model.
                val homeFragment: HomeFragment = target as HomeFragment
                val tabContainer = homeFragment.tabContainer
                // When the fragment has no tab container, the press is consumed without effect.
                if (tabContainer != null) {
                    // The container's first child serves both as the view that shakes and as the
                    // anchor for the menu.
                    val balloonAnchorOverlayView: View = tabContainer.getChildAt(0)
                    tabContainer.getChildAt(0).startAnimation(
                        AnimationUtils.loadAnimation(
                            homeFragment.context,
                            R.anim.shaking,
                        ),
                    )
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // at the time of the press.
                    val requireContext: Context = homeFragment.requireContext()
                    // The PopupMenu only inflates the menu and carries the item-click listener;
                    // popup.show() is never called.
                    val popup: PopupMenu = PopupMenu(requireContext, balloonAnchorOverlayView, 0)
                    popup.menuInflater
                        .inflate(R.menu.custom_filter_tab, popup.menu)
                    // MultiActionListener kind 18 is given the fragment and the container so it
                    // can act on the chosen menu item.
                    popup.setOnMenuItemClickListener(MultiActionListener(18, homeFragment, tabContainer))
                    val requireContext2: Context = homeFragment.requireContext()
                    // MenuPopupHelper displays the same MenuBuilder at the same anchor, which is
                    // what allows forcing icons on and setting START gravity.
                    val popupHelper: MenuPopupHelper = MenuPopupHelper(
                        requireContext2,
                        popup.menu as MenuBuilder,
                        balloonAnchorOverlayView,
                    )
                    popupHelper.setForceShowIcon(true)
                    popupHelper.gravity = Gravity.START
                    // BalloonDismissListener kind 1 is given the tab container and runs when the
                    // menu closes.
                    popupHelper.setOnDismissListener(BalloonDismissListener(tabContainer, 1))
                    popupHelper.show()
                }
                return true
            }

            else -> return false
        }
    }
}
