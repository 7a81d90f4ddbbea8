/*
 * Supplies an RxJava Action that hides the main presenter's loading view when run.
 */
package app.main.action

import com.oblelio.anixart.presentation.main.MainPresenter
import com.oblelio.anixart.presentation.main.MainView
import io.reactivex.functions.Action

class MainPresenterAction(val presenter: MainPresenter, val type: Int) : Action {

    override fun run() {
        // Types 0, 1, 2 and any other value all do the same thing. The cast of viewState to
        // MainView throws if the view state is not a MainView.
        when (type) {
            0 -> {

                var presenter_ = presenter
                (presenter_.viewState as MainView).hideLoadingView()
            }
            1 -> {

                var presenter_ = presenter
                (presenter_.viewState as MainView).hideLoadingView()
            }
            2 -> {

                var presenter_ = presenter
                (presenter_.viewState as MainView).hideLoadingView()
            }
            else -> {

                var presenter_ = presenter
                (presenter_.viewState as MainView).hideLoadingView()
            }
        }
    }
}
