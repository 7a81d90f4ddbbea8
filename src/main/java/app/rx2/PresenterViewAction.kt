/*
 * An RxJava Action that hides the loading indicator on one of five presenters' views, picked by
 * kind. It acts only when notify is true. presenter must be the type its kind expects, or the cast
 * throws ClassCastException.
 */
package app.rx2

import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostPresenter
import com.oblelio.anixart.presentation.main.articles.reposts.ArticleRepostView
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenter
import com.oblelio.anixart.presentation.main.episodes.EpisodesView
import com.oblelio.anixart.presentation.main.episodes.torlook.TorlookPresenter
import com.oblelio.anixart.presentation.main.episodes.torlook.TorlookView
import com.oblelio.anixart.presentation.main.episodes.torlook.`TorlookView$$State`
import com.oblelio.anixart.presentation.main.release.video.ReleaseVideosPresenter
import com.oblelio.anixart.presentation.main.release.video.ReleaseVideosView
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformPresenter
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformView
import io.reactivex.functions.Action
import moxy.MvpPresenter

/**
 * kind 0 is release videos, 1 is article reposts, 2 is streaming platforms and 3 is episodes. Any
 * other value, including negatives, is treated as Torlook.
 */
class PresenterViewAction(private val notify: Boolean, private val presenter: MvpPresenter<*>, private val kind: Int) : Action {

    override fun run() {
        when (kind) {
            // The cast runs before notify is checked. A wrong presenter therefore throws even when
            // notify is false and nothing would be hidden.
            0 -> (presenter as ReleaseVideosPresenter).let { releaseVideosPresenter -> if (notify) (releaseVideosPresenter.viewState as ReleaseVideosView).hideLoading() }
            // The article repost view exposes hideProgress rather than hideLoading, so this branch
            // calls that instead.
            1 -> (presenter as ArticleRepostPresenter).let { articleRepostPresenter -> if (notify) (articleRepostPresenter.viewState as ArticleRepostView).hideProgress() }
            2 -> (presenter as ReleaseStreamingPlatformPresenter).let { releaseStreamingPlatformPresenter -> if (notify) (releaseStreamingPlatformPresenter.viewState as ReleaseStreamingPlatformView).hideLoading() }
            3 -> (presenter as EpisodesPresenter).let { episodesPresenter -> if (notify) (episodesPresenter.viewState as EpisodesView).hideLoading() }
            else -> (presenter as TorlookPresenter).let { torlookPresenter -> if (notify) ((torlookPresenter.viewState as TorlookView) as `TorlookView$$State`).hideLoading() }
        }
    }
}
