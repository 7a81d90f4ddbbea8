/*
 * Presents the comments of an article, running CommentsPresenter's shared comment flow with
 * ArticleCommentsUiLogic and the article comment repository, and adds block handling for a
 * ChannelProfile. onBlockManageDialog fetches the profile's current block, remembers the profile
 * in uiLogic and passes the block to the view. onBlockManage sends new block settings, copies them
 * onto the same profile object and posts it on the default EventBus. Both requests show block
 * loading while they run and report errors through onFailed.
 */
package com.oblelio.anixart.presentation.main.comments.article

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.network.response.channels.ChannelBlockResponse
import com.oblelio.anixart.presentation.main.comments.CommentsPresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.ui.logic.main.comments.article.ArticleCommentsUiLogic
import com.oblelio.anixart.utils.OnFetchChannelProfile

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import javax.inject.Inject
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.repository.ArticleCommentRepository
import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

@InjectViewState
class ArticleCommentsPresenter @Inject constructor(
    val channelRepository: ChannelRepository,
    articleCommentRepository: ArticleCommentRepository,
    prefs: Prefs
) : CommentsPresenter<ArticleCommentsUiLogic, Article, ArticleComment, ArticleCommentsView>(
    uiLogic = ArticleCommentsUiLogic(),
) {
    /**
     * The base class receives prefs and its comment repository as assignable members rather than
     * through its constructor, so they are set here while this presenter is constructed.
     */
    init {
        this.prefs = prefs
        this.commentRepository = articleCommentRepository
    }

    // Article comments are keyed by the id of the article they belong to.
    override fun getCommentableId(comment: ArticleComment): Long = comment.article.id

    /**
     * The request carries both the channel id and the profile id of channelProfile, along with the
     * chosen settings.
     */
    fun onBlockManage(
        channelProfile: ChannelProfile,
        blocked: Boolean,
        blockReason: String?,
        blockExpireDate: Long?,
        isReasonShowingEnabled: Boolean,
        isPermBlocked: Boolean,
    ) {
        // showBlockLoading runs when the request is subscribed and hideBlockLoading runs after it
        // ends with success or error, so the indicator is cleared on both paths.
        channelRepository.manageBlock(
                channelProfile.channelId,
                channelProfile.id,
                blocked,
                blockReason,
                blockExpireDate,
                isReasonShowingEnabled,
                isPermBlocked,
            )
            .doOnSubscribe { viewState.showBlockLoading() }
            .doAfterTerminate(Action { viewState.hideBlockLoading() })
            .subscribe(
                    Consumer<ChannelBlockResponse> { response ->
                        if (response.isSuccess) {
                            // The profile takes the new block so it matches without being fetched
                            // again.
                            channelProfile.isBlocked = blocked
                            // A null reason or expiry date is stored as null, so it clears
                            // whatever the profile held before.
                            channelProfile.blockReason = blockReason
                            channelProfile.blockExpireDate = blockExpireDate
                            // isReasonShowingEnabled is only sent to the server
                            channelProfile.isPermBlocked = isPermBlocked
                            // This runs after the fields are set, so anything receiving this
                            // profile sees the new block.
                            EventBus.getDefault().post(OnFetchChannelProfile(channelProfile))
                            // Passes the requested state, so blocked false reports an unblock.
                            viewState.onBlockManaged(blocked)
                        }
                    },
                    Consumer<Throwable> { throwable ->
                        throwable.printStackTrace()
                        // On error the profile keeps its old values and nothing is posted.
                        viewState.onFailed()
                    }
            )
    }

    fun onBlockManageDialog(channelProfile: ChannelProfile) {
        val id = channelProfile.id
        channelRepository.getBlock(channelProfile.channelId, id)
            .doOnSubscribe { viewState.showBlockLoading() }
            .doAfterTerminate(Action { viewState.hideBlockLoading() })
            .subscribe(
                    Consumer<ChannelBlockResponse> { response ->
                        val channelBlock: ChannelBlock? = response.channelBlock
                        // A response that is not a success changes neither uiLogic nor the view
                        // beyond the loading indicator.
                        if (response.isSuccess) {
                            uiLogic.profile = channelProfile
                            // channelBlock may be null here and is handed to the view unchanged,
                            // together with the profile id.
                            viewState.onBlock(id, channelBlock)
                        }
                    },
                    Consumer<Throwable> { throwable ->
                        throwable.printStackTrace()
                        viewState.onFailed()
                    }
            )
    }
}
