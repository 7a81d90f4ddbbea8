/*
 * Loads pages of article suggestions for a profile and keeps them in the ui logic's article list.
 * After each change it renders that list through the UI controller with the shared listener.
 * Delete and publish find the article in the list and call the API with the stored token. On
 * success they post an OnFetchArticleSuggestion event, remove the article locally and render
 * again. Network work runs on the IO scheduler and results arrive on the main thread, so uiLogic
 * and the controller are only changed there.
 */
package com.oblelio.anixart.presentation.main.articles.suggestions

import android.annotation.SuppressLint
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.request.articles.suggestions.ArticleSuggestionsFilterRequest
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleSuggestionRepository
import com.oblelio.anixart.ui.controller.main.articles.suggestion.ArticleSuggestionsUiController
import com.oblelio.anixart.ui.controller.main.articles.suggestion.state.ArticleSuggestionUiControllerState
import com.oblelio.anixart.ui.logic.main.articles.suggestions.ArticleSuggestionsUiLogic
import com.oblelio.anixart.utils.OnFetchArticleSuggestion
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class ArticleSuggestionsPresenter(
    val articleSuggestionRepository: ArticleSuggestionRepository,
    val prefs: Prefs
) : BasePresenter<ArticleSuggestionsUiLogic, ArticleSuggestionsView>(
    ArticleSuggestionsUiLogic().apply {
        /**
         * The list starts empty, so the first successful load fills it by appending.
         */
        this.articles = ArrayList()
    }
) {
    // The controller and the listener are built once, and every setData call passes this same
    // listener.
    val uiController: ArticleSuggestionsUiController = ArticleSuggestionsUiController()
    val listener = ArticleSuggestionsListener(this)

    // The request sends uiLogic.page and uiLogic.profileId as they are. Nothing here advances the
    // page, so the caller must set it before a call. The two flags choose which indicators show.
    // Both indicators are hidden again on success or error.
    @SuppressLint("CheckResult")
    fun loadSuggestions(isFirst: Boolean, needSwipeRefreshLayout: Boolean) {
        articleSuggestionRepository.articleSuggestionApi.articleSuggestions(
            uiLogic.page,
            ArticleSuggestionsFilterRequest(uiLogic.profileId),
            articleSuggestionRepository.prefs.getToken()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isFirst) viewState.showProgressView()
                if (needSwipeRefreshLayout) viewState.showRefreshView()
            }
            .doOnTerminate {
                if (isFirst) viewState.hideProgressView()
                if (needSwipeRefreshLayout) viewState.hideRefreshView()
            }
            .subscribe({
                val articleSuggestions = it.content
                // The first successful response fills the list and sets isLoaded, and later
                // responses append to it. For example, two pages of 20 items give 40 rows.
                if (!uiLogic.isLoaded) {
                    if (uiLogic.isLoaded) uiLogic.articles.clear()
                    uiLogic.articles.addAll(articleSuggestions)
                    uiLogic.isLoaded = true
                } else {
                    uiLogic.articles.addAll(articleSuggestions)
                }

                // The state is rebuilt from prefs on every render, so the profile id and
                // authorization flag are current.
                uiController.setData(
                    ArticleSuggestionUiControllerState(
                        prefs.getProfileId(),
                        uiLogic.articles,
                        prefs.isAuthorized
                    ),
                    listener
                )
            }, {
                // On failure the list is left as it was, and the view is told through onFailed.
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    fun deleteArticle(id: Long) {
        // For an id that is not in the list, the method returns without sending a request.
        val article = uiLogic.articles.firstOrNull { it.id == id } ?: return
        articleSuggestionRepository.articleSuggestionApi.delete(article.id, articleSuggestionRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A non-success response leaves the list and the view unchanged.
                if (it.isSuccess) {
                    article.isDeleted = true
                    EventBus.getDefault().post(OnFetchArticleSuggestion(article))
                    uiLogic.removeArticle(article)

                    uiController.setData(
                        ArticleSuggestionUiControllerState(
                            prefs.getProfileId(),
                            uiLogic.articles,
                            prefs.isAuthorized
                        ),
                        listener
                    )
                }
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    fun publishArticle(id: Long) {
        val article = uiLogic.articles.firstOrNull { it.id == id } ?: return
        articleSuggestionRepository.articleSuggestionApi.publish(article.id, articleSuggestionRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    article.isDeleted = true
                    // Unlike the delete event, this one also carries the articleId from the
                    // response.
                    EventBus.getDefault().post(OnFetchArticleSuggestion(article, it.articleId))
                    uiLogic.removeArticle(article)

                    uiController.setData(
                        ArticleSuggestionUiControllerState(
                            prefs.getProfileId(),
                            uiLogic.articles,
                            prefs.isAuthorized
                        ),
                        listener
                    )
                } else if (it.code == 7) {
                    // The response code 7 gets its own view call. Other non-success codes change
                    // nothing.
                    viewState.onChannelCreatorBanned()
                }
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
