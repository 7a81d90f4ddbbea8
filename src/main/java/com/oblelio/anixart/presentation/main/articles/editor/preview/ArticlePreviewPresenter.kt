/*
 * Drives the article preview screen: it builds the data for an ArticleUiController from the
 * editor's ui logic and sends the finished article to the server. refreshUiState runs first and
 * runs again from ArticlePreviewPresenterListener whenever the edited article is expanded or
 * collapsed, which flips uiLogic.isLoaded. onCreateOrEditArticle picks one of four requests from
 * isEditMode and isSuggestion and wraps it in the loading dialog. It reports the outcome through
 * the Moxy viewState, and a saved article is also broadcast with postEvent.
 */
package com.oblelio.anixart.presentation.main.articles.editor.preview

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.request.articles.ArticleCreateEditRequest
import com.oblelio.anixart.network.request.articles.suggestions.ArticleSuggestionCreateEditRequest
import com.oblelio.anixart.network.response.articles.ArticleCreateEditResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ArticleSuggestionRepository
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController
import com.oblelio.anixart.ui.controller.main.articles.state.ArticleUiControllerState
import com.oblelio.anixart.ui.logic.main.articles.preview.ArticlePreviewUiLogic
import com.oblelio.anixart.utils.OnFetchArticle
import com.oblelio.anixart.utils.OnFetchArticleSuggestion
import io.reactivex.disposables.Disposable
import com.oblelio.anixart.utils.postEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ArticlePreviewPresenter(
    private val articleRepository: ArticleRepository,
    private val articleSuggestionRepository: ArticleSuggestionRepository,
    private val prefs: Prefs
) : BasePresenter<ArticlePreviewUiLogic, ArticlePreviewView>(ArticlePreviewUiLogic()) {
    /**
     * The listener holds a reference back to this presenter and is given to the controller twice,
     * inside the state and as the second argument to setData.
     */
    private val listener = ArticlePreviewPresenterListener(this)
    /**
     * Gets new data only through refreshUiState.
     */
    val articleUiController = ArticleUiController()

    /**
     * Until the article reports loaded, the controller shows currentArticle() and gets true as its
     * third argument; once loaded it shows previewArticle. The listener flips isLoaded and calls
     * this again.
     */
    fun refreshUiState() {
        // The list argument is always empty in the preview.
        val state = ArticleUiControllerState(
            if (uiLogic.isLoaded) uiLogic.previewArticle else uiLogic.currentArticle(),
            emptyList(),
            !uiLogic.isLoaded,
            prefs.isAuthorized(),
            listener
        )
        articleUiController.setData(state, listener)
    }

    fun onCreateOrEditArticle() {
        // The payload is turned into a string once, before any request is built, so the request
        // carries the content as it was at this call.
        val payload = uiLogic.currentArticle().payload.stringify()
        // Read once here, so the response handler picks onArticleCreate or onArticleEdit by the
        // mode at call time; isSuggestion, by contrast, is read from uiLogic again when the
        // response arrives.
        val isEditing = uiLogic.isEditMode

        (
                if (!isEditing) {
                    // The create path addresses the request by channel; repostArticleId is null
                    // when nothing is reposted.
                    val channelId = uiLogic.currentArticle().channel.id
                    val repostArticleId = uiLogic.currentArticle().repostArticle?.id

                    // The stream from articleRepository.create is used as returned, while the
                    // other three branches call the API with the stored token and apply
                    // subscribeOn(io) and observeOn(main thread) themselves; a suggestion sends
                    // only its payload, with no repost id.
                    if (!uiLogic.isSuggestion) {
                        articleRepository.create(
                            channelId,
                            repostArticleId,
                            payload
                        )
                    } else {
                        articleSuggestionRepository.prefs.getToken().let {
                            articleSuggestionRepository.articleSuggestionApi.create(
                                channelId,
                                ArticleSuggestionCreateEditRequest(payload),
                                it
                            )
                        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }
                } else {
                    // The edit path addresses the request by the item's own id.
                    val articleOrSuggestionId = uiLogic.currentArticle().id
                    val repostArticleId = uiLogic.currentArticle().repostArticle?.id

                    // Editing a plain article sends repostArticleId along with the payload;
                    // editing a suggestion sends only the payload.
                    if (!uiLogic.isSuggestion) {
                        articleRepository.prefs.getToken().let {
                            articleRepository.articleApi.edit(
                                articleOrSuggestionId,
                                ArticleCreateEditRequest(repostArticleId, payload),
                                it
                            )
                        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    } else {
                        articleSuggestionRepository.prefs.getToken().let {
                            articleSuggestionRepository.articleSuggestionApi.edit(
                                articleOrSuggestionId,
                                ArticleSuggestionCreateEditRequest(payload),
                                it
                            )
                        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }
                }
            ).let {
                // Loading dialog is shown on subscription and hidden when the request ends
                it.doOnSubscribe { viewState.showLoadingDialog() }.doFinally {
                    viewState.hideLoadingDialog()
                }
            }.subscribe(
                    Consumer<ArticleCreateEditResponse> { response ->
                        val article = response.article

                        // Server result codes that reject the request
                        when (response.code) {
                            // The four listed codes take priority over isSuccess, so a response
                            // with code 9 calls onChannelCreatorBanned even when it carries an
                            // article.
                            5 -> viewState.onArticleCreationOrEditingTemporarilyDisabled(uiLogic.isSuggestion)
                            9 -> viewState.onChannelCreatorBanned()
                            3 -> viewState.onInvalidPayload()
                            402 -> viewState.onArticleCreationOrEditingBanned(uiLogic.isSuggestion)

                            else -> {
                                // For any other code, success needs both isSuccess and a returned
                                // article. For example, in create mode a returned article with id
                                // 42 posts the fetch event and then calls onArticleCreate(42,
                                // isSuggestion). A null article ends in onFailed.
                                if (response.isSuccess && article != null) {
                                    if (!uiLogic.isSuggestion) {
                                        postEvent(OnFetchArticle(article))
                                    } else {
                                        postEvent(OnFetchArticleSuggestion(article))
                                    }

                                    if (!isEditing) {
                                        viewState.onArticleCreate(
                                            newArticleId = article.id,
                                            isSuggestion = uiLogic.isSuggestion
                                        )
                                    } else {
                                        viewState.onArticleEdit()
                                    }
                                } else {
                                    viewState.onFailed()
                                }
                            }
                        }
                    },
                    Consumer<Throwable> {
                        // Network and parsing errors end here with the same onFailed as a rejected
                        // response; doFinally still hides the dialog after this handler returns.
                        it.printStackTrace()
                        viewState.onFailed()
                    }
            )
    }
}
