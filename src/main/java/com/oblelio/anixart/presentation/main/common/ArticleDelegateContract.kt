/*
 * Defines what an article-list screen must provide to ArticlePresenterDelegate. A presenter
 * exposes preferences, repositories, its View and a UiState. The delegate reads the UiState and
 * calls View methods when the user acts on articles. The View's default methods map each specific
 * failure to showErrorMessage or showErrorToast with a fixed string resource, so an implementation
 * only has to supply those two base methods for these cases.
 */
package com.oblelio.anixart.presentation.main.common

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.request.articles.ArticleEventRequest
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.ProfileRepository
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ArticleDelegateContract {

    interface Presenter {
        val prefs: Prefs
        val articleRepository: ArticleRepository
        val channelRepository: ChannelRepository
        val profileRepository: ProfileRepository
        val view: View
        val state: UiState
        fun loadArticles()
    }

    /**
     * With OneExecutionStateStrategy, Moxy delivers each command once to the attached view and
     * does not replay it on reattach, so navigation and error popups do not repeat after a
     * configuration change.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    interface View {
        fun openArticle(id: Long)
        fun openArticleDetails(id: Long)
        fun openChannel(id: Long)
        fun openProfile(id: Long)

        fun openArticleComments(articleId: Long)
        fun openExternalLink(url: String?, service: String?, webUrl: String?)

        fun showErrorMessage(title: Int, message: Int)
        fun showErrorToast(messageRes: Int)
        fun openTag(tag: String)

        fun onFailed()
        fun showLoginRequired()

        /**
         * Shows a dialog with a title and a message. Only this method and showVoteBlockedByChannel
         * use that form; the others show a toast.
         */
        fun showVoteAccountTooNew() {
            showErrorMessage(R.string.error, R.string.error_vote_insufficient_account_age)
        }

        fun showFriendLimitReached() {
            showErrorToast(R.string.error_friend_limit_reached)
        }

        fun showProfileBlocked() {
            showErrorToast(R.string.error_profile_me_blocked)
        }

        fun showChannelSubscribeLimit() {
            showErrorToast(R.string.error_channel_subscribe_limit_reached)
        }

        fun showTargetFriendLimit() {
            showErrorToast(R.string.error_target_friend_limit_reached)
        }

        fun showFriendRequestsDisallowed() {
            showErrorToast(R.string.error_profile_friend_requests_disallowed)
        }

        fun showVoteBanned() {
            showErrorToast(R.string.error_vote_banned)
        }

        fun showVoteBlockedByChannel() {
            showErrorMessage(R.string.error, R.string.error_vote_profile_in_block_list_channel)
        }

        fun showVoteNegativeLimit() {
            showErrorToast(R.string.error_vote_negative_limit_reached)
        }
    }

    /**
     * The delegate reads state only through this interface. isAuthorized decides whether view
     * polling starts and whether OPEN events are sent. entryPoint goes with every event request.
     */
    interface UiState {
        val isAuthorized: Boolean
        val entryPoint: ArticleEventRequest.EntryPoint

        /**
         * The delegate's handlers do nothing when this or getChannel returns null for an id.
         */
        fun getArticle(id: Long): Article?
        fun getChannel(id: Long): Channel?
        fun canEditArticle(): Boolean
        fun canReportArticle(): Boolean
    }
}
