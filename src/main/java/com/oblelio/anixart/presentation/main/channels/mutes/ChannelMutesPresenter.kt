package com.oblelio.anixart.presentation.main.channels.mutes

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.channels.mutes.ChannelMutesUiController
import com.oblelio.anixart.ui.state.main.channels.mutes.ChannelMutesState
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
     * Row callbacks for the mutes list. Click and long click do nothing here.
     */
    val listener =
        object : ChannelMutesUiController.Listener {
            override fun onChannelClick(channelId: Long) {
            }

            override fun onChannelLongClick(channelId: Long) {
            }

            override fun onAvatarClick(channelId: Long) {
                // Row ids are compared as Long. An id missing from the loaded channels ends the
                // call without any view change.
                val channel = state.channels.find { it.id.toLong() == channelId } ?: return
                // Blogs open a profile and other entries open a channel. Both use blogOrChannelId,
                // not the row id.
                if (channel.isBlog) {
                    viewState.showProfile(channel.blogOrChannelId.toLong())
                } else {
                    viewState.showChannel(channel.blogOrChannelId.toLong())
                }
            }

            override fun onUnmuteClick(channelId: Long) {
                val channel = state.channels.find { it.id.toLong() == channelId } ?: return
                // Unmute is sent by the row id. Success changes no view state here, and an error
                // calls onFailed.
                channelRepository.unmute(channel.id.toLong())
                    .doOnSubscribe { viewState.showLoadingView() }
                    .f { viewState.hideLoadingView() }
                    .subscribe(
                        { },
                        { viewState.onFailed() },
                    )
            }
        }
    val uiController = ChannelMutesUiController()

    /**
     * Asks for state.page with the stored token. isRefresh wins over isLoadMore: a refresh uses
     * the refresh indicator, load-more uses no indicator, and a first load uses the progress view.
     */
    fun loadMutes(isRefresh: Boolean, isLoadMore: Boolean) {
        channelRepository.channelApi.mutes(state.page, channelRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isRefresh) {
                    viewState.showRefreshView()
                } else if (!isLoadMore) {
                    viewState.showProgressView()
                }
            }
            .f {
                // These branches match the ones at subscribe, so the indicator that was shown is
                // the one that gets hidden.
                if (isRefresh) {
                    viewState.hideRefreshView()
                } else if (!isLoadMore) {
                    viewState.hideProgressView()
                }
            }
            .subscribe(
                { },
                { viewState.onFailed() },
            )
    }
}
