/*
 * Drives the badge screen. loadBadges fetches the viewer's profile and then one badge page, keeps
 * both in uiLogic, and appends the page to the badges already held. updateController pushes the
 * badges, the total, the worn badge id and the listener to the controller after loads and after
 * selectBadge or clearBadge. The listener's set and reset requests only report to the view and
 * leave uiLogic.profile unchanged.
 */
package com.oblelio.anixart.presentation.main.profile

import com.oblelio.anixart.database.entity.profile.Badge
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ProfileBadgeRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.profile.ProfileBadgeUiController
import com.oblelio.anixart.ui.logic.main.profile.ProfileBadgeUiLogic
import com.oblelio.anixart.ui.model.main.profile.ProfileBadgeModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The viewer's badges: pages them in, and puts one on or takes it off the viewer's profile.
 */
@InjectViewState
class ProfileBadgePresenter(
    val badgeRepository: ProfileBadgeRepository,
    val profileRepository: ProfileRepository
) : BasePresenter<ProfileBadgeUiLogic, ProfileBadgeView>(ProfileBadgeUiLogic()) {

    val controller = ProfileBadgeUiController()

    /**
     * A getter, so each request reads the current token rather than one fixed at construction.
     */
    private val token get() = badgeRepository.prefs.getToken()

    private val listener = object : ProfileBadgeUiController.Listener {
        override fun onBadgeSelect(model: ProfileBadgeModel) {
            // A model with no loaded badge of the same id makes the tap a no-op, and no request is
            // sent.
            val badge = uiLogic.badges.find { it.id == model.id() } ?: return
            badgeRepository.profileBadgeApi.set(badge.id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) viewState.showBadge(badge) else viewState.showError()
                }, {
                    it.printStackTrace()
                    viewState.showError()
                })
        }

        override fun onBadgeUnselect(model: ProfileBadgeModel) {
            // The model's id is not used here; reset takes off whatever badge is worn.
            badgeRepository.profileBadgeApi.reset(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) viewState.hideBadge() else viewState.showError()
                }, {
                    it.printStackTrace()
                    viewState.showError()
                })
        }

        // Tapping a badge the profile doesn't wear puts it on.
        override fun onBadgeClick(model: ProfileBadgeModel) {
            // Example: while wearing badge 7, tapping 7 does nothing and tapping 9 sends set(9).
            // With no profile or no worn badge, every tap selects.
            if (uiLogic.profile?.badge?.id != model.id()) onBadgeSelect(model)
        }
    }

    private fun updateController() {
        val lastResult = uiLogic.lastResult
        // Example: a last page of 25 items gives true, 24 gives false, and no load yet gives
        // false.
        controller.hasMore = lastResult != null && lastResult.content.size >= 25
        controller.setData(uiLogic.badges, lastResult?.totalCount ?: 0L, uiLogic.profile?.badge?.id ?: 0L, listener)
    }

    /** Marks the badge as worn on the viewer's profile. */
    fun selectBadge(badge: Badge) {
        uiLogic.profile?.badge = badge
        updateController()
    }

    fun clearBadge() {
        uiLogic.profile?.badge = null
        updateController()
    }

    /**
     * The showProgress default is evaluated on each call, so the spinner shows only while the list
     * is empty. uiLogic.page is read here but never advanced.
     */
    fun loadBadges(showProgress: Boolean = controller.isEmpty(), showRefresh: Boolean = false) {
        // The viewer's profile comes first, for the header and the badge it wears.
        profileRepository.profileApi.profile(badgeRepository.prefs.getProfileId(), token)
            .flatMap { profileResponse ->
                uiLogic.profile = profileResponse.profile
                // Runs only after the profile request succeeds. If this request fails,
                // uiLogic.profile has already been replaced.
                badgeRepository.profileBadgeApi.all(uiLogic.page, token)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgress()
                if (showRefresh) viewState.showRefresh()
            }
            .doFinally {
                viewState.hideProgress()
                viewState.hideRefresh()
            }
            .subscribe({ response ->
                uiLogic.lastResult = response
                // Appended to the badges already held; nothing in this class clears the badge
                // list.
                uiLogic.badges.addAll(response.content)
                viewState.showProfile(uiLogic.profile)
                updateController()
            }, {
                it.printStackTrace()
                // One callback covers a failure of either request.
                viewState.onFailed()
            })
    }
}
