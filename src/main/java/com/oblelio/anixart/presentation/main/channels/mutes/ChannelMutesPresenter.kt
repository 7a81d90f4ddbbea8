/*
 * Loads pages of muted channels, feeds them to ChannelMutesUiController and handles row actions
 * from that list. loadMutes appends each page to uiLogic.channels and rebuilds the controller with
 * the whole list and the listener. Row callbacks therefore come back to the listener, which looks
 * up the row by id in that same list. Requests report progress and failures through the Moxy view
 * state.
 */
package com.oblelio.anixart.presentation.main.channels.mutes

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.channels.mutes.ChannelMutesUiController
import com.oblelio.anixart.ui.controller.main.channels.mutes.state.ChannelMutesUiControllerState
import com.oblelio.anixart.ui.state.main.channels.mutes.ChannelMutesState
import com.oblelio.anixart.utils.OnChannelMutated
import com.oblelio.anixart.utils.events.mutation.ChannelMutation
import com.oblelio.anixart.utils.postEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ChannelMutesPresenter(
    val prefs: Prefs,
    val channelRepository: ChannelRepository,
    profileRepository: ProfileRepository,
) : BasePresenter<ChannelMutesState, ChannelMutesView>(ChannelMutesState()) {
    companion object {
        const val DEFAULT: Int = 0
    }

    /**
     * Row callbacks for the mutes list. The subscribe button does nothing here.
     */
    val listener =
        object : ChannelMutesUiController.Listener {
            override fun onBlockChanged(channelId: Long, isBlog: Boolean) {
            }

            // Opens the stored row's target by blogOrChannelId: a blog opens a profile and
            // anything else opens a channel. The isBlog argument is not read, and an id that is
            // not in the list does nothing.
            override fun onSubscriptionChanged(channelId: Long, isBlog: Boolean) {
                val channel = uiLogic.channels.find { it.id.toLong() == channelId } ?: return
                if (channel.isBlog) {
                    viewState.showProfile(channel.blogOrChannelId.toLong())
                } else {
                    viewState.showChannel(channel.blogOrChannelId.toLong())
                }
            }

            override fun onNotificationsChanged(channelId: Long, isBlog: Boolean) {
                // An id missing from the loaded list returns before any request is made; a
                // response whose isSuccess is false posts no event and calls nothing on the view.
                val channel = uiLogic.channels.find { it.id.toLong() == channelId } ?: return
                // Unmute is sent by the row id. Success changes no view state here: the lists that
                // hold the channel drop it on the event. An error calls onFailed.
                channelRepository.unmute(channel.id.toLong())
                    .doOnSubscribe { viewState.showLoadingView() }
                    .doOnTerminate { viewState.hideLoadingView() }
                    .subscribe(
                        { if (it.isSuccess) postEvent(OnChannelMutated(channel.id, ChannelMutation.Removed)) },
                        { viewState.onFailed() },
                    )
            }
        }
    /**
     * Its data is set only in loadMutes, after each successful page.
     */
    val uiController = ChannelMutesUiController()

    /**
     * Asks for uiLogic.page with the stored token; the flags choose which indicator shows while
     * the request runs, as on the other list screens.
     */
    fun loadMutes(showProgress: Boolean, showRefresh: Boolean) {
        // uiLogic.page is read here, not advanced; the token comes from channelRepository.prefs,
        // while the API flag below comes from the prefs field.
        channelRepository.channelApi.mutes(uiLogic.page, channelRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Both flags may be true, which shows both indicators; both false shows none.
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            .doOnTerminate {
                // Hides exactly what the flags showed; doOnTerminate runs on success and on error,
                // but not on disposal.
                if (showProgress) viewState.hideProgressView()
                if (showRefresh) viewState.hideRefreshView()
            }
            .subscribe(
                { response ->
                    uiLogic.channels.addAll(response.content)
                    // A full page means more may follow: 25 items gives hasMore true, 24 gives
                    // false.
                    uiLogic.hasMore = response.content.size >= 25
                    uiController.setData(
                        ChannelMutesUiControllerState(uiLogic.channels, prefs.isApiAltEnabled(), uiLogic.hasMore),
                        listener
                    )
                },
                { viewState.onFailed() },
            )
    }
}
