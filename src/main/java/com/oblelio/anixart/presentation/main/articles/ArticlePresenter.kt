/*
 * Drives the article screen by loading an article together with its popular comments, keeping them
 * in an ArticleUiLogic and pushing them to the view and to an ArticleUiController. Each request
 * follows the same shape: show a progress view on subscribe, hide it in doFinally, and on success
 * change the local models before calling refreshView. refreshView rebuilds the controller state
 * from uiLogic. It draws nothing until uiLogic.article is set, so the list stays empty until
 * loadArticle has stored an article. Clicks from the rendered list come back through
 * ArticlePresenterListener, which holds this presenter and uses its repositories, prefs and
 * uiLogic.
 */
package com.oblelio.anixart.presentation.main.articles

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleCommentRepository
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController
import com.oblelio.anixart.ui.controller.main.articles.state.ArticleUiControllerState
import com.oblelio.anixart.ui.logic.main.articles.ArticleUiLogic
import com.oblelio.anixart.utils.OnFetchArticle
import com.oblelio.anixart.utils.OnFetchChannelProfile
import com.oblelio.anixart.utils.OnFetchComment
import com.oblelio.anixart.utils.postEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

import org.greenrobot.eventbus.EventBus

@InjectViewState
class ArticlePresenter(
    val channelRepository: ChannelRepository,
    val articleRepository: ArticleRepository,
    val commentRepository: ArticleCommentRepository,
    val prefs: Prefs,
) : BasePresenter<ArticleUiLogic, ArticleView>(ArticleUiLogic()) {
    /**
     * Built with this presenter so controller callbacks can reach its repositories and view state;
     * the same instance goes into every state built by refreshView.
     */
    val listener = ArticlePresenterListener(this)
    /**
     * Its isEmpty() sets loadArticle's default for showProgress.
     */
    val articleUiController = ArticleUiController()

    /**
     * Rebuilds the whole controller state after any local change from the article, the current
     * comment list, the authorization flag and the listener. It does nothing while no article is
     * loaded.
     */
    fun refreshView() {
        uiLogic.article?.let {
            articleUiController.setData(
                ArticleUiControllerState(
                    it, uiLogic.comments, false, prefs.isAuthorized(), listener
                ),
                listener
            )
        }
    }

    //region Loading
    companion object {
        /**
         * The defaults show the full loading view only while the controller is still empty. A
         * first open therefore shows it, and a later reload redraws quietly unless isPullToRefresh
         * asks for the refresh indicator.
         */
        @JvmStatic
        fun loadArticle(
            presenter: ArticlePresenter,
            showProgress: Boolean = presenter.articleUiController.isEmpty(),
            isPullToRefresh: Boolean = false
        ) {
            val commentRepository = presenter.commentRepository
            // zip emits once, after both the article and its popular comments arrive, so one is
            // never shown without the other. An error from either request goes to the error
            // handler and ends in onFailed.
            Observables.zip(
                presenter.articleRepository.getArticle(presenter.uiLogic.articleId),
                commentRepository.articleCommentApi
                    .commentsPopular(presenter.uiLogic.articleId, commentRepository.prefs.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            )
                .doOnSubscribe {
                    if (showProgress)
                        presenter.viewState.showLoadingView()
                    if (isPullToRefresh)
                        presenter.viewState.showRefreshView()
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, and each check mirrors the
                    // one in doOnSubscribe, so every indicator shown is hidden again.
                    if (showProgress)
                        presenter.viewState.hideLoadingView()
                    if (isPullToRefresh)
                        presenter.viewState.hideRefreshView()
                }
                .subscribe({ state ->
                    if (state.first.isSuccess) {
                        // A successful response with no article is reported with onFailed, like a
                        // network error.
                        val article = state.first.article
                        if (article != null) {
                            presenter.uiLogic.article = article

                            // The first load marks the logic as loaded; later loads only append
                            val uiLogic = presenter.uiLogic
                            val comments = state.second.content
                            if (!uiLogic.isLoaded) {
                                if (uiLogic.isLoaded) {
                                    uiLogic.isSpoiler = false
                                    uiLogic.comments.clear()
                                }
                                uiLogic.comments.addAll(comments)
                                uiLogic.isLoaded = true
                            } else {
                                uiLogic.comments.addAll(comments)
                            }

                            // This runs after uiLogic.article is set above, because refreshView
                            // skips drawing without it.
                            presenter.refreshView()
                            presenter.viewState.showLoadedArticle(article)
                        } else {
                            presenter.viewState.onFailed()
                        }
                    } else if (state.first.code == 2) {
                        // Code 2 is shown as an invalid article. Any other unsuccessful code only
                        // has its indicators hidden.
                        presenter.viewState.showInvalidArticle()
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    presenter.viewState.onFailed()
                })
        }
    }
    //endregion

    //region Actions
    fun addComment(str: String) {
        // Sending needs the loaded article's id, so without an article no request is made. The
        // spoiler flag comes from uiLogic.isSpoiler.
        uiLogic.article?.let { article ->
            commentRepository.add(
                article.id,
                null,
                null,
                str,
                uiLogic.isSpoiler
            )
                .doOnSubscribe { viewState.showSendingCommentProgressView() }
                .doFinally { viewState.hideSendingCommentProgressView() }
                .subscribe({ response ->
                    when (response.code) {
                        // These codes are matched before isSuccess is read, so codes 7, 8 and 402
                        // always get their own message and never reach showCommentSent.
                        7 -> viewState.showCommentLimitReached()
                        8 -> viewState.showInBlockList()
                        402 -> viewState.showBanned()
                        else -> {
                            if (response.isSuccess) {
                                // The new comment is broadcast with postEvent rather than added to
                                // uiLogic.comments here. A null comment skips the event but still
                                // reports the send as done.
                                val comment = response.comment as ArticleComment?
                                if (comment != null)
                                    postEvent(OnFetchComment(comment, true))

                                // The view clears the input only after success, so the typed
                                // text stays for a retry when sending fails.
                                viewState.showCommentSent()
                            }
                        }
                    }
                }, { throwable -> throwable.printStackTrace() })
        }
    }
    /**
     * The local profile changes only after the server confirms, so a failed or unsuccessful call
     * leaves it as it was.
     */
    fun blockManage(
        channelProfile: ChannelProfile,
        blocked: Boolean,
        comment: String?,
        expireDate: Long?,
        isBanComments: Boolean,
        isPermanent: Boolean,
    ) {
        channelRepository.manageBlock(
            channelProfile.channelId,
            channelProfile.id,
            blocked,
            comment,
            expireDate,
            isBanComments,
            isPermanent
        )
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscribe({ channelBlockResponse ->
                if (channelBlockResponse.isSuccess) {
                    // The request arguments are copied onto the profile, which is then posted on
                    // the default EventBus for OnFetchChannelProfile subscribers.
                    channelProfile.isBlocked = blocked
                    channelProfile.setBlockReason(comment)
                    channelProfile.setBlockExpireDate(expireDate)
                    channelProfile.setPermBlocked(isPermanent)

                    EventBus.getDefault().post(OnFetchChannelProfile(channelProfile))
                    viewState.setBlockManaged(blocked)
                }
            }, { throwable ->
                throwable.printStackTrace()
                viewState.onFailed()
            })
    }
    /**
     * Fetches the profile's current block for the block dialog. The profile is kept in uiLogic
     * only on success; an unsuccessful response shows nothing, and errors call onFailed.
     */
    fun blockManageDialog(channelProfile: ChannelProfile) {
        channelRepository.getBlock(
            channelProfile.channelId,
            channelProfile.id
        )
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscribe({ channelBlockResponse ->
                val channelBlock = channelBlockResponse.channelBlock
                if (channelBlockResponse.isSuccess) {
                    uiLogic.channelProfile = channelProfile
                    viewState.showBlock(channelProfile.id, channelBlock)
                }
            }, { p ->
                p.printStackTrace()
                viewState.onFailed()
            })
    }
    /**
     * Calls articleApi directly with the stored token, running on the io scheduler and observing
     * on the main thread. On success the article is flagged as deleted rather than removed, then
     * broadcast and redrawn.
     */
    fun deleteArticle() {
        uiLogic.article?.let { article ->
            articleRepository.articleApi.delete(article.id, articleRepository.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgressView() }
                .doFinally { viewState.hideProgressView() }
                .subscribe({ articleDeleteResponse ->
                    if (articleDeleteResponse.isSuccess) {
                        article.isDeleted = true

                        postEvent(OnFetchArticle(article))
                        viewState.showArticleDeleted()

                        refreshView()
                    }
                }, { throwable -> throwable.printStackTrace() })
        }
    }
    fun deleteComment(comment: ArticleComment) {
        commentRepository.deleteComment(
            comment.id
        )
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscribe({ commentDeleteResponse ->
                if (commentDeleteResponse.isSuccess) {
                    // The deleted flag is set before uiLogic.onCommentDeleted sees the comment.
                    comment.setDeleted(true)
                    uiLogic.onCommentDeleted(comment)
                    viewState.showCommentDeleted()
                    refreshView()
                }
            }, { throwable -> throwable.printStackTrace() })
    }
    /**
     * Runs without a progress view. On success only the message and the edited flag change
     * locally, and errors are only printed.
     */
    fun editComment(articleComment: ArticleComment, message: String, isSpoiler: Boolean) {
        commentRepository.editComment(
            articleComment.id,
            isSpoiler,
            message
        )
            .subscribe({ commentEditResponse ->
                if (commentEditResponse.isSuccess) {
                    articleComment.setMessage(message)
                    articleComment.setEdited(true)
                    refreshView()
                }
            }, { throwable -> throwable.printStackTrace() })
    }
    /**
     * The comment must be found in uiLogic by id; otherwise no request is sent.
     */
    fun processComment(
        id: Long,
        message: String?,
        attachments: String?,
        spoilerTag: Long?,
        isSpoiler: Boolean,
        isDelete: Boolean,
        isClearAttachments: Boolean,
    ) {
        uiLogic.findComment(id)?.let { articleComment ->
            commentRepository.processComment(
                id,
                message,
                attachments,
                spoilerTag,
                isSpoiler,
                isDelete,
                isClearAttachments
            )
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // The local comment takes the given message even when it is null, along
                        // with the delete and spoiler flags.
                        articleComment.setMessage(message)
                        articleComment.setDeleted(isDelete)
                        articleComment.setSpoiler(isSpoiler)
                        articleComment.setEdited(true)

                        // Only a deleting call notifies uiLogic and the view.
                        if (isDelete) {
                            uiLogic.onCommentDeleted(
                                articleComment
                            )
                            viewState.showCommentDeleted()
                        }
                        refreshView()
                    }
                }, { throwable -> throwable.printStackTrace() })
        }
    }
    //endregion
}
