/*
 * Presents replies to an article comment and lets the user manage a channel block on a commenter's
 * profile. Loading and showing replies comes from the inherited replies presenter, which gets the
 * article repository and prefs in init. Block handling makes two repository calls: one fetches the
 * current block to open a dialog, the other applies a change, copies it onto the same profile
 * object and broadcasts it over EventBus. Both calls wrap the request in the view's loading
 * indicator and send errors to onFailed.
 */
package com.oblelio.anixart.presentation.main.comments.article.replies

import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesPresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.ui.logic.main.comments.article.ArticleCommentRepliesUiLogic
import com.oblelio.anixart.utils.OnFetchChannelProfile
import javax.inject.Inject
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.repository.ArticleCommentRepository
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class ArticleCommentRepliesPresenter @Inject constructor(
    val channelRepository: ChannelRepository,
    articleCommentRepository: ArticleCommentRepository,
    prefs: Prefs
) : CommentRepliesPresenter<ArticleCommentRepliesUiLogic, ArticleComment, ArticleCommentRepliesView>(
        ArticleCommentRepliesUiLogic()
    ) {
    /**
     * The base presenter is built with only the UI logic, so the repository and prefs are put into
     * its fields here, after the base constructor has run.
     */
    init {
        this.prefs = prefs
        this.commentRepository = articleCommentRepository
    }


    /**
     * Sends the block change. A response whose isSuccess is false only hides the loading indicator
     * and leaves the profile and view unchanged.
     */
    fun onBlockManage(
        channelProfile: ChannelProfile,
        blocked: Boolean,
        blockReason: String?,
        blockExpireDate: Long?,
        isReasonShowingEnabled: Boolean,
        isPermBlocked: Boolean,
    ) {
        channelRepository.manageBlock(
            channelProfile.channelId,
            channelProfile.id,
            blocked,
            blockReason,
            blockExpireDate,
            isReasonShowingEnabled,
            isPermBlocked,
        )
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribe({ channelBlockResponse ->
                if (channelBlockResponse.isSuccess) {
                    // The profile is updated in place from the requested values, not from the
                    // response, so every holder of this same object sees the new block state.
                    channelProfile.isBlocked = blocked
                    channelProfile.blockReason = blockReason
                    channelProfile.blockExpireDate = blockExpireDate
                    // isReasonShowingEnabled is only sent to the server
                    channelProfile.isPermBlocked = isPermBlocked
                    // Subscribers to OnFetchChannelProfile receive the updated profile before the
                    // view is told the result.
                    EventBus.getDefault().post(OnFetchChannelProfile(channelProfile))
                    viewState.setBlockManaged(blocked)
                }
            }, { throwable ->
                throwable.printStackTrace()
                viewState.onFailed()
            })
    }

    fun onBlockManageDialog(channelProfile: ChannelProfile) {
        channelRepository.getBlock(channelProfile.channelId, channelProfile.id)
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribe({ channelBlockResponse ->
                val channelBlock = channelBlockResponse.channelBlock
                // The profile is kept in the UI logic only when the fetch succeeds. The block is
                // read from the response before this check.
                if (channelBlockResponse.isSuccess) {
                    uiLogic.channelProfile = channelProfile
                    viewState.block(channelProfile.id, channelBlock)
                }
            }, { throwable ->
                throwable.printStackTrace()
                viewState.onFailed()
            })
    }
}
