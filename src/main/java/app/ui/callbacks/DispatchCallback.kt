/*
 * A single class acts as both a SwipeRefreshLayout refresh listener and an RxJava Action, with
 * kind deciding which type target is cast to and which method is called on it. onRefresh serves
 * the fragment kinds, and run serves the presenter kinds 2 and 5, with DiscoverPresenter as its
 * fallback. Each branch casts without checking, so the creator must pair kind with a target of the
 * matching type, or the cast throws ClassCastException.
 */
package app.ui.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.oblelio.anixart.presentation.main.collection.CollectionPresenter
import com.oblelio.anixart.presentation.main.collection.editor.CollectionEditorPresenter
import com.oblelio.anixart.presentation.main.discover.DiscoverPresenter
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileRoleListFragment
import com.oblelio.anixart.ui.fragment.main.profile.friends.ProfileFriendRequestsFragment
import com.oblelio.anixart.ui.fragment.main.profile.friends.ProfileFriendsFragment
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideoAppealsFragment
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideosAllFragment
import com.oblelio.anixart.ui.fragment.main.profile.vote.ProfileReleaseUnvotedFragment
import com.oblelio.anixart.ui.fragment.main.profile.vote.ProfileSyvaVexFragment
import com.oblelio.anixart.ui.fragment.main.recommendation.RecommendationFragment
import com.oblelio.anixart.ui.fragment.main.related.RelatedFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseCollectionsFragment
import com.oblelio.anixart.ui.fragment.main.release.video.ReleaseVideosFragment
import com.oblelio.anixart.ui.fragment.main.release.video.category.ReleaseVideoCategoryFragment
import com.oblelio.anixart.utils.show
import io.reactivex.functions.Action

// Shared callback whose behaviour is selected by [kind]; [target] is the owning object.
class DispatchCallback(
    val target: Any,
    val kind: Int
) : SwipeRefreshLayout.OnRefreshListener,
    Action {

    override fun onRefresh() {
        // Kinds 2 and 5 have no branch here, so those values, like any value not listed, reach the
        // else branch and cast target to ReleaseVideoCategoryFragment.
        when (kind) {
            0 -> {
                (target as ProfileFragment).refresh()
            }

            1 -> {
                (target as ProfileRoleListFragment).reload()
            }

            3 -> {
                (target as ProfileFriendRequestsFragment).refresh()
            }

            4 -> {
                (target as ProfileFriendsFragment).reloadFriends()
            }

            6 -> {
                (target as ProfileReleaseVideoAppealsFragment).refresh()
            }

            7 -> {
                // Kind 7 does its reset here rather than in a fragment method: it shows the list,
                // scrolls to the top, and resets the endless-scroll listener before the presenter
                // reloads. The scroll and the listener reset therefore happen before any new data
                // arrives.
                val fragment = target as ProfileReleaseVideosAllFragment
                fragment.binding!!.recyclerView.show()
                fragment.binding!!.recyclerView.smoothScrollToPosition(0)
                fragment.endlessRecyclerViewScrollListener.resetState()
                fragment.presenter.refresh()
            }

            8 -> {
                (target as ProfileReleaseUnvotedFragment).refresh()
            }

            9 -> {
                (target as ProfileSyvaVexFragment).refresh()
            }

            10 -> {
                (target as RecommendationFragment).scrollToTopAndReload()
            }

            11 -> {
                (target as RelatedFragment).refresh()
            }

            12 -> {
                (target as ReleaseCollectionsFragment).onRefresh()
            }

            13 -> {
                (target as ReleaseVideosFragment).refresh()
            }

            else -> {
                (target as ReleaseVideoCategoryFragment).refresh()
            }
        }
    }

    override fun run() {
        // Each branch tells the presenter's viewState that loading has ended; none of them starts
        // any work.
        when (kind) {
            2 -> {
                (target as CollectionPresenter).viewState.hideCallback()
            }

            5 -> {
                (target as CollectionEditorPresenter).viewState.onLoadingFinished()
            }

            else -> {
                (target as DiscoverPresenter).viewState.onLoadingFinished()
                (target as DiscoverPresenter).viewState.onRefreshFinished()
            }
        }
    }
}
