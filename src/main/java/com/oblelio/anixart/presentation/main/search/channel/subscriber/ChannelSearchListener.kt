/*
 * Routes row events from the channel subscriber search list to the presenter. Each event first
 * finds the profile by id in the presenter's uiLogic.subscribers. Menu types 0 and 1 request block
 * data for that profile and pass it to the view, and type 2 clears the block through manageBlock.
 */
package com.oblelio.anixart.presentation.main.search.channel.subscriber

import com.oblelio.anixart.ui.model.main.channels.ChannelProfileModel
import subscriber.ChannelSubscriberSearchAction

class ChannelSearchListener(
    private val presenter: ChannelSubscriberSearchPresenter
): ChannelProfileModel.Listener {

    override fun onProfileClick(profileId: Long) {
    }

    override fun onMenuAction(type: Int, profileId: Long) {
        // The lookup only sees subscribers already loaded by search, and an unknown id gives null,
        // so the event is dropped.
        val profile = presenter.uiLogic.subscribers.find { it.id == profileId };

        if (profile != null)
            // Any type other than 0, 1 or 2 matches no branch, so nothing happens.
            when (type) {
                // Block
                0, 1 ->
                    presenter.channelRepository.getBlock(presenter.uiLogic.channel!!.id, profile.id)
                        .doOnSubscribe {
                            presenter.viewState.showLoadingView()
                        }
                        .doOnTerminate(ChannelSubscriberSearchAction(presenter, 1))
                        .subscribe({ response ->
                            val channelBlock = response.channelBlock

                            // On a failed response the view gets nothing. selectedProfile is set
                            // only on success, just before onBlock receives the block data.
                            if (response.isSuccess)
                                presenter.uiLogic.let {
                                    it.selectedProfile = profile
                                    presenter.viewState.onBlock(profileId, channelBlock)
                                }
                        }, { t ->
                            t.printStackTrace()
                            presenter.viewState.showFailedLayout()
                        })
                // Unblock
                2 ->
                    presenter.manageBlock(profile, false, null, null,
                        ipBlocked = false,
                        permBlocked = false
                    )
            }
    }

    /**
     * Opens the subscriber's channel only when the id is among the loaded subscribers, and does
     * nothing otherwise.
     */
    override fun onOpenChannel(profileId: Long) {
        presenter.uiLogic.subscribers
            .find { it.id == profileId }
            ?.let { presenter.viewState.onChannelSubscriber(it) }
    }
}
