/*
 * Sends pin and mute changes for one article to the article API with the stored token, then
 * reports the outcome to the view. Each request runs on the IO scheduler and delivers on the main
 * thread. On success it reports back the flag that was requested, not anything read from the
 * response.
 */
package com.oblelio.anixart.presentation.main.articles.more

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.ui.state.NoOpState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ArticleMorePresenter(
    val articleRepository: ArticleRepository,
    prefs: Prefs,
) : BasePresenter<NoOpState, ArticleMoreView>(NoOpState()) {

    companion object {
        const val DEFAULT: Int = 0
    }

    /**
     * Shows no loading indicator, unlike muteArticle; any error signal ends in onFailed.
     */
    fun editPinned(article: Article, isPinned: Boolean) {
        articleRepository.articleApi.editIsPinned(article.id, isPinned, articleRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.showIsPinnedEdited(isPinned) },
                { viewState.onFailed() },
            )
    }

    fun muteArticle(article: Article, mute: Boolean) {
        (if (mute) {
            articleRepository.articleApi.mute(article.id, articleRepository.prefs.getToken())
        } else {
            articleRepository.articleApi.unmute(article.id, articleRepository.prefs.getToken())
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoadingView() }
            .doFinally { viewState.hideLoadingView() }
            .subscribe(
                { viewState.showMutedOrUnmuted(mute) },
                { viewState.onFailed() },
            )
    }

}
