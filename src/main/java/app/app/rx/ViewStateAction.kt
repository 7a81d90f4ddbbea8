/*
 * Bundles two flags, a presenter and an integer selector into one RxJava Action that, when run,
 * turns off the loading indicators of one of 28 screens. The run method picks the screen by kind
 * and casts the stored Moxy presenter to that screen's presenter type. It then casts the
 * presenter's view state to the matching view interface and calls up to two hide methods on it.
 * The first flag governs the main progress or loading indicator and the second the refresh
 * indicator, in that order. All four properties are vals, so each run of one instance makes the
 * same calls.
 */
package app.rx

import com.oblelio.anixart.presentation.main.ProfileRoleListPresenter
import com.oblelio.anixart.presentation.main.ProfileRoleListView
import com.oblelio.anixart.presentation.main.articles.ArticlePresenter
import com.oblelio.anixart.presentation.main.articles.ArticleView
import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostsPresenter
import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostsView
import com.oblelio.anixart.presentation.main.articles.suggestions.ArticleSuggestionsPresenter
import com.oblelio.anixart.presentation.main.articles.suggestions.ArticleSuggestionsView
import com.oblelio.anixart.presentation.main.articles.votes.ArticleVotesPresenter
import com.oblelio.anixart.presentation.main.articles.votes.ArticleVotesView
import com.oblelio.anixart.presentation.main.channels.ChannelPresenter
import com.oblelio.anixart.presentation.main.channels.ChannelView
import com.oblelio.anixart.presentation.main.channels.ChannelsPresenter
import com.oblelio.anixart.presentation.main.channels.ChannelsView
import com.oblelio.anixart.presentation.main.channels.blocks.ChannelBlocksPresenter
import com.oblelio.anixart.presentation.main.channels.blocks.ChannelBlocksView
import com.oblelio.anixart.presentation.main.channels.permissions.ChannelPermissionsPresenter
import com.oblelio.anixart.presentation.main.channels.permissions.ChannelPermissionsView
import com.oblelio.anixart.presentation.main.collection.CollectionPresenter
import com.oblelio.anixart.presentation.main.collection.CollectionView
import com.oblelio.anixart.presentation.main.collection.list.CollectionListPresenter
import com.oblelio.anixart.presentation.main.collection.list.CollectionListView
import com.oblelio.anixart.presentation.main.collection.list.CollectionProfileListPresenter
import com.oblelio.anixart.presentation.main.collection.list.CollectionProfileListView
import com.oblelio.anixart.presentation.main.comments.CommentsPresenter
import com.oblelio.anixart.presentation.main.comments.CommentsView
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesPresenter
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesView
import com.oblelio.anixart.presentation.main.comments.votes.CommentVotesPresenter
import com.oblelio.anixart.presentation.main.comments.votes.CommentVotesView
import com.oblelio.anixart.presentation.main.episodes.updates.EpisodesUpdatesPresenter
import com.oblelio.anixart.presentation.main.episodes.updates.EpisodesUpdatesView
import com.oblelio.anixart.presentation.main.preference.ChangeLoginPreferencePresenter
import com.oblelio.anixart.presentation.main.preference.ChangeLoginPreferenceView
import com.oblelio.anixart.presentation.main.profile.ProfileBadgePresenter
import com.oblelio.anixart.presentation.main.profile.ProfileBadgeView
import com.oblelio.anixart.presentation.main.profile.ProfileBlockListPresenter
import com.oblelio.anixart.presentation.main.profile.ProfileBlockListView
import com.oblelio.anixart.presentation.main.profile.ProfileChangeLoginHistoryPresenter
import com.oblelio.anixart.presentation.main.profile.ProfileChangeLoginHistoryView
import com.oblelio.anixart.presentation.main.profile.friends.ProfileFriendRequestsPresenter
import com.oblelio.anixart.presentation.main.profile.friends.ProfileFriendRequestsView
import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideoAppealsPresenter
import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideoAppealsView
import com.oblelio.anixart.presentation.main.recommendation.RecommendationPresenter
import com.oblelio.anixart.presentation.main.recommendation.RecommendationView
import com.oblelio.anixart.presentation.main.related.RelatedPresenter
import com.oblelio.anixart.presentation.main.related.RelatedView
import com.oblelio.anixart.presentation.main.release.collections.ReleaseCollectionsPresenter
import com.oblelio.anixart.presentation.main.release.collections.ReleaseCollectionsView
import com.oblelio.anixart.presentation.main.release.video.ReleaseVideosPresenter
import com.oblelio.anixart.presentation.main.release.video.ReleaseVideosView
import com.oblelio.anixart.presentation.main.release.video.category.ReleaseVideoCategoryPresenter
import com.oblelio.anixart.presentation.main.release.video.category.ReleaseVideoCategoryView
import com.oblelio.anixart.presentation.main.watching.WatchingPresenter
import com.oblelio.anixart.presentation.main.watching.WatchingView
import io.reactivex.functions.Action
import moxy.MvpPresenter

/**
 * Hides the progress and/or refresh view of the presenter selected by [kind],
 * depending on the given flags.
 */
class ViewStateAction(
    val invokeFirst: Boolean,
    val presenter: MvpPresenter<*>,
    val invokeSecond: Boolean,
    val kind: Int
) : Action {

    /**
     * Runs synchronously on whatever thread invokes the Action; nothing here switches threads, so
     * the caller decides where the view-state calls happen. The presenter cast in each branch
     * comes before either flag is read. So even with both flags false, a presenter of the wrong
     * class throws ClassCastException, although no hide method would have been called.
     */
    override fun run() {
        // kind must agree with the presenter's concrete class. For example, kind 3 with
        // invokeFirst true and invokeSecond false casts to ProfileBlockListPresenter and calls
        // only hideLoading. The same kind paired with any other presenter class throws at the
        // cast. Values outside 0 to 26, negative ones included, are not rejected but fall through
        // to the comment-votes branch at the end.
        when (kind) {
            0 -> {
                // Each branch casts twice: the presenter, to reach its specific type, and its
                // viewState, to the view interface that declares the hide methods. The calls go to
                // the presenter's Moxy view state rather than to a view reference held here.
                val p = presenter as EpisodesUpdatesPresenter
                if (invokeFirst) (p.viewState as EpisodesUpdatesView).hideProgressView()
                // When both flags are set this runs after the progress call, so the refresh
                // indicator is the second one cleared.
                if (invokeSecond) (p.viewState as EpisodesUpdatesView).hideRefreshView()
            }
            1 -> {
                val p = presenter as ChangeLoginPreferencePresenter
                if (invokeFirst) (p.viewState as ChangeLoginPreferenceView).hideProgress()
                if (invokeSecond) (p.viewState as ChangeLoginPreferenceView).hideRefreshing()
            }
            2 -> {
                val p = presenter as ProfileBadgePresenter
                if (invokeFirst) (p.viewState as ProfileBadgeView).hideProgress()
                if (invokeSecond) (p.viewState as ProfileBadgeView).hideRefresh()
            }
            3 -> {
                val p = presenter as ProfileBlockListPresenter
                // Hide method names differ between view interfaces (hideLoading, hideProgress,
                // hideProgressView, hideRefreshing and others). A branch copied for a new kind
                // must be renamed to the methods its own view declares.
                if (invokeFirst) (p.viewState as ProfileBlockListView).hideLoading()
                if (invokeSecond) (p.viewState as ProfileBlockListView).hideRefreshing()
            }
            4 -> {
                val p = presenter as ProfileChangeLoginHistoryPresenter
                if (invokeFirst) (p.viewState as ProfileChangeLoginHistoryView).hideProgress()
                if (invokeSecond) (p.viewState as ProfileChangeLoginHistoryView).hideRefresh()
            }
            5 -> {
                val p = presenter as ProfileFriendRequestsPresenter
                if (invokeFirst) (p.viewState as ProfileFriendRequestsView).hideProgress()
                if (invokeSecond) (p.viewState as ProfileFriendRequestsView).hideRefreshing()
            }
            6 -> {
                val p = presenter as ProfileReleaseVideoAppealsPresenter
                if (invokeFirst) (p.viewState as ProfileReleaseVideoAppealsView).hideProgressView()
                if (invokeSecond) (p.viewState as ProfileReleaseVideoAppealsView).hideRefreshView()
            }
            7 -> {
                val p = presenter as RecommendationPresenter
                if (invokeFirst) (p.viewState as RecommendationView).hideProgress()
                if (invokeSecond) (p.viewState as RecommendationView).hideRefresh()
            }
            8 -> {
                val p = presenter as RelatedPresenter
                if (invokeFirst) (p.viewState as RelatedView).hideProgressView()
                if (invokeSecond) (p.viewState as RelatedView).hideRefreshView()
            }
            9 -> {
                val p = presenter as ReleaseCollectionsPresenter
                if (invokeFirst) (p.viewState as ReleaseCollectionsView).hideProgress()
                if (invokeSecond) (p.viewState as ReleaseCollectionsView).hideRefresh()
            }
            10 -> {
                val p = presenter as ReleaseVideosPresenter
                // With both flags true, hideLoading is called twice in a row on the same view
                // state.
                if (invokeFirst) (p.viewState as ReleaseVideosView).hideLoading()
                // The videos screen has one indicator for both.
                if (invokeSecond) (p.viewState as ReleaseVideosView).hideLoading()
            }
            11 -> {
                val p = presenter as ReleaseVideoCategoryPresenter
                if (invokeFirst) (p.viewState as ReleaseVideoCategoryView).hideProgressView()
                if (invokeSecond) (p.viewState as ReleaseVideoCategoryView).hideRefreshView()
            }
            12 -> {
                val p = presenter as ProfileRoleListPresenter
                if (invokeFirst) (p.viewState as ProfileRoleListView).hideProgressView()
                if (invokeSecond) (p.viewState as ProfileRoleListView).hideRefreshView()
            }
            13 -> {
                val p = presenter as ArticlePresenter
                if (invokeFirst) (p.viewState as ArticleView).hideProgressView()
                if (invokeSecond) (p.viewState as ArticleView).hideRefreshView()
            }
            14 -> {
                val p = presenter as ArticleRepostsPresenter
                if (invokeFirst) (p.viewState as ArticleRepostsView).hideProgress()
                if (invokeSecond) (p.viewState as ArticleRepostsView).hideRefreshing()
            }
            15 -> {
                val p = presenter as ArticleSuggestionsPresenter
                if (invokeFirst) (p.viewState as ArticleSuggestionsView).hideProgressView()
                if (invokeSecond) (p.viewState as ArticleSuggestionsView).hideRefreshView()
            }
            16 -> {
                val p = presenter as ArticleVotesPresenter
                if (invokeFirst) (p.viewState as ArticleVotesView).hideProgressView()
                if (invokeSecond) (p.viewState as ArticleVotesView).hideRefreshView()
            }
            17 -> {
                val p = presenter as WatchingPresenter
                if (invokeFirst) (p.viewState as WatchingView).hideProgressView()
                if (invokeSecond) (p.viewState as WatchingView).hideRefreshView()
            }
            18 -> {
                val p = presenter as ChannelPresenter
                if (invokeFirst) (p.viewState as ChannelView).hideProgressView()
                if (invokeSecond) (p.viewState as ChannelView).hideRefreshView()
            }
            19 -> {
                val p = presenter as ChannelsPresenter
                // ChannelsPresenter is a different class from the ChannelPresenter of kind 18, so
                // swapping kinds 18 and 19 fails at the cast.
                if (invokeFirst) (p.viewState as ChannelsView).hideProgressView()
                if (invokeSecond) (p.viewState as ChannelsView).hideRefreshView()
            }
            20 -> {
                val p = presenter as ChannelBlocksPresenter
                if (invokeFirst) (p.viewState as ChannelBlocksView).hideProgressView()
                if (invokeSecond) (p.viewState as ChannelBlocksView).hideRefreshView()
            }
            21 -> {
                val p = presenter as ChannelPermissionsPresenter
                // This view names its hide methods with an on prefix, unlike the other channel
                // views above.
                if (invokeFirst) (p.viewState as ChannelPermissionsView).onHideProgressView()
                if (invokeSecond) (p.viewState as ChannelPermissionsView).onHideRefreshView()
            }
            22 -> {
                val p = presenter as CollectionPresenter
                // Both flags map to the same hideCallback, so it is called once per set flag:
                // twice when both are true, once when only one is.
                if (invokeFirst) (p.viewState as CollectionView).hideCallback()
                if (invokeSecond) (p.viewState as CollectionView).hideCallback()
            }
            23 -> {
                val p = presenter as CollectionListPresenter
                if (invokeFirst) (p.viewState as CollectionListView).hideProgressView()
                if (invokeSecond) (p.viewState as CollectionListView).hideRefreshView()
            }
            24 -> {
                // Kinds 23 and 24 expect different presenter classes from the same package; a
                // CollectionListPresenter passed with kind 24 throws here.
                val p = presenter as CollectionProfileListPresenter
                if (invokeFirst) (p.viewState as CollectionProfileListView).hideProgressView()
                if (invokeSecond) (p.viewState as CollectionProfileListView).hideRefreshView()
            }
            25 -> {
                // The comments presenter and view are generic. Star projections make the cast
                // check only the raw class, since type arguments are erased at runtime, so any
                // parameterisation passes.
                val p = presenter as CommentsPresenter<*, *, *, *>
                if (invokeFirst) (p.viewState as CommentsView<*>).hideLoading()
                if (invokeSecond) (p.viewState as CommentsView<*>).hideRefreshing()
            }
            26 -> {
                // Mirrors the comments branch, with three type parameters on the presenter instead
                // of four.
                val p = presenter as CommentRepliesPresenter<*, *, *>
                if (invokeFirst) (p.viewState as CommentRepliesView<*>).hideLoading()
                if (invokeSecond) (p.viewState as CommentRepliesView<*>).hideRefreshing()
            }
            else -> {
                // Catch-all for every kind above 26 and every negative kind, so an unknown kind is
                // treated as the comment-votes screen rather than ignored. A presenter of any
                // other class fails this cast with ClassCastException.
                val p = presenter as CommentVotesPresenter
                if (invokeFirst) (p.viewState as CommentVotesView).hideProgress()
                if (invokeSecond) (p.viewState as CommentVotesView).hideRefresh()
            }
        }
    }
}
