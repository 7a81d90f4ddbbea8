/*
 * Drives the article editor screen. onEditor stores its parameters in the shared
 * ArticleEditorUiLogic, then asks the channel API whether editing is allowed and keeps the
 * returned media upload token. Only after that check succeeds does it load either the edited
 * article or the reposted one. Each step maps failure codes to a view message and ends the stream
 * empty, so showLoaded fires only when the whole chain emits.
 */
package com.oblelio.anixart.presentation.main.articles.editor

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.response.articles.ArticleResponse
import com.oblelio.anixart.network.response.articles.EditorAvailableResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.repository.ArticleSuggestionRepository
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.ui.logic.main.articles.editor.ArticleEditorUiLogic
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ArticleEditorPresenter(
    val channelRepository: ChannelRepository,
    val articleRepository: ArticleRepository,
    val articleSuggestionRepository: ArticleSuggestionRepository,
    val prefs: Prefs,
) : BasePresenter<ArticleEditorUiLogic, ArticleEditorView>(ArticleEditorUiLogic()) {

    /**
     * If an earlier call set isInitialized but never received a token, the check below fails. In
     * that case all parameters are overwritten and every request is issued again.
     */
    fun onEditor(channelId: Long, channelTitle: String, title: String?, articleId: Long?, repostArticleId: Long?, isSuggestion: Boolean, isEditing: Boolean) {
        // Editor was already set up and has an upload token: nothing to load again
        if (uiLogic.isInitialized && uiLogic.mediaUploadToken != null) {
            viewState.showLoaded()
            return
        }
        uiLogic.channelId = channelId
        uiLogic.channelTitle = channelTitle
        uiLogic.title = title
        uiLogic.articleId = articleId
        uiLogic.repostArticleId = repostArticleId
        uiLogic.isSuggestion = isSuggestion
        uiLogic.isEditing = isEditing
        uiLogic.isInitialized = true

        // Shared single-item source returned by each successful branch, so exactly one Unit
        // reaches the subscriber and triggers showLoaded.
        val request = Observable.just(Unit)
        val repostArticleFetchRequest = if (uiLogic.repostArticleId != null) articleRepository.getArticle(uiLogic.repostArticleId!!) else null
        val repostArticleRequest = repostArticleFetchRequest?.flatMap(Function<ArticleResponse, Observable<Unit>> { r ->
            if (r.isSuccess) {
                uiLogic.repostArticle = r.article
                return@Function request
            }
            // Codes 2 and 3 report an unusable repost article; any other failure code ends the
            // stream silently with no view message.
            if (r.code == 2 || r.code == 3) {
                viewState.showInvalidRepostArticle()
            }
            Observable.empty()
        })
        val articleFetchRequest = if (uiLogic.articleId != null) {
            if (uiLogic.isSuggestion)
                articleSuggestionRepository.articleSuggestionApi.articleSuggestion(uiLogic.articleId!!, articleSuggestionRepository.prefs.token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            else
                articleRepository.getArticle(uiLogic.articleId!!)
        } else null
        // The null-article check runs before isSuccess, so even a successful response without an
        // article shows onFailed. On success, the repost is taken from the edited article itself.
        val articleRequest = articleFetchRequest?.flatMap(Function<ArticleResponse, Observable<Unit>> { r ->
            if (r.article == null) {
                viewState.onFailed()
                return@Function Observable.empty()
            }
            if (r.isSuccess) {
                uiLogic.article = r.article
                uiLogic.repostArticle = r.article?.repostArticle
                return@Function request
            }
            if (r.code == 2 || r.code == 3) {
                viewState.onFailed()
            }
            Observable.empty()
        })
        // Starts the chain: the availability check subscribes on the IO scheduler and its result
        // is handled on the main thread, where uiLogic is written.
        val editorAvailableRequest = channelRepository.channelApi.editorAvailable(uiLogic.channelId, uiLogic.isSuggestion, uiLogic.isEditing, channelRepository.prefs.token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(Function<EditorAvailableResponse, Observable<Unit>> { r ->
            if (r.isSuccess) {
                uiLogic.mediaUploadToken = r.mediaUploadToken
                // Example: with isEditing true and articleId 42, the article fetch follows. With
                // isEditing false and repostArticleId null, repostArticleRequest is null, so
                // request is returned and the screen shows as loaded straight away.
                val followupRequest = if (uiLogic.isEditing) articleRequest else repostArticleRequest
                return@Function followupRequest ?: request
            }
            // Maps refusal codes to messages: 2 is temporarily disabled, 3 is the article limit, 4
            // or 5 is an invalid channel, 6 is a banned creator and 402 is editing banned. Any
            // other code shows nothing and the screen stays unloaded.
            if (r.code == 2) viewState.showEditingTemporarilyDisabled(uiLogic.isSuggestion) else if (r.code == 3) viewState.showArticleLimitReached(uiLogic.isSuggestion) else if (r.code == 4 || r.code == 5) viewState.showInvalidChannel() else if (r.code == 6) viewState.showChannelCreatorBanned() else if (r.code == 402) viewState.showEditingBanned(uiLogic.isSuggestion)
            Observable.empty()
        })

        // Any error in the chain, including one thrown inside the flatMap lambdas, is printed and
        // shown through onFailed.
        editorAvailableRequest.subscribe(Consumer<Unit> { viewState.showLoaded() }, Consumer<Throwable> { throwable -> throwable.printStackTrace(); viewState.onFailed() })
    }

    /**
     * Uses the channelId stored by onEditor.
     */
    fun onChannelClick() {
        viewState.showChannel(uiLogic.channelId)
    }
}
