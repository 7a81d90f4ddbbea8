/*
 * Provides an RxJava Action that updates the view state of a channel subscriber search presenter
 * when run, with the type code choosing what is shown.
 */
package subscriber

import com.oblelio.anixart.presentation.main.search.channel.subscriber.ChannelSubscriberSearchPresenter
import com.oblelio.anixart.presentation.main.search.channel.subscriber.ChannelSubscriberSearchView
import io.reactivex.functions.Action

class ChannelSubscriberSearchAction(val presenter: ChannelSubscriberSearchPresenter, val type: Int) : Action {

    override fun run() {
        // Types 0 and 1 only hide the loading view, while any other value, such as 2 or -5, also
        // shows the empty view.
        when (type) {
            0 -> {

                var presenter_ = presenter
                (presenter_.viewState as ChannelSubscriberSearchView).hideLoadingView()
            }
            1 -> {

                var presenter_ = presenter
                (presenter_.viewState as ChannelSubscriberSearchView).hideLoadingView()
            }
            else -> {
                // Any other type hides the loading view first, then shows the empty view.
                var presenter_ = presenter
                (presenter_.viewState as ChannelSubscriberSearchView).hideLoadingView()
                // Both calls go to the same view state, so afterwards the loading view is hidden
                // and the empty view is shown.
                var presenter_2 = presenter
                (presenter_2.viewState as ChannelSubscriberSearchView).showEmptyView()
            }
        }
    }
}
