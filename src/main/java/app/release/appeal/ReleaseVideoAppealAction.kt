/*
 * An RxJava Action that reports to the presenter's view state: mode 0 signals that loading
 * finished, and any other mode signals that the appeal was sent. The cast throws if viewState is
 * not a ReleaseVideoAppealView.
 */
package app.release.appeal

import com.oblelio.anixart.presentation.main.release.video.appeal.ReleaseVideoAppealPresenter
import com.oblelio.anixart.presentation.main.release.video.appeal.ReleaseVideoAppealView

import io.reactivex.functions.Action

class ReleaseVideoAppealAction(val presenter: ReleaseVideoAppealPresenter, private val mode: Int) : Action {
    override fun run() {
        when (mode) {
            0 -> {
                (presenter.viewState as ReleaseVideoAppealView).onLoadingFinished()
            }

            else -> {
                (presenter.viewState as ReleaseVideoAppealView).onAppealSent()
            }
        }
    }
}
