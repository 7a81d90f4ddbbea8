/*
 * Completion action that tells the profile release videos view which refreshes have finished. The
 * two flags select the callbacks independently, so either one, both or neither can fire. When both
 * are set, the videos callback runs before the feed callback. The view state is read from the
 * presenter each time the action runs.
 */
package app.rx.actions

import com.oblelio.anixart.presentation.main.profile.videos.ProfileReleaseVideosTabPresenter
import io.reactivex.functions.Action

class ProfileVideosAction(
    private val refreshVideos: Boolean,
    private val presenter: ProfileReleaseVideosTabPresenter,
    private val refreshFeed: Boolean,
    private val mode: Int
) : Action {
    override fun run() {
        when (mode)
        {
            0 -> {
                if (refreshVideos)
                    presenter.viewState.onRefreshVideosComplete()

                if (refreshFeed)
                    presenter.viewState.onRefreshFeedComplete()
            }
            else -> {
                if (refreshVideos)
                    presenter.viewState.onRefreshVideosComplete()

                if (refreshFeed)
                    presenter.viewState.onRefreshFeedComplete()
            }
        }
    }
}
