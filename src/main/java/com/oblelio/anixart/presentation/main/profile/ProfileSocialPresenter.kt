/*
 * On first attach, fetches the profile's five social pages and hands them to the view. save sends
 * the edited pages and reports onSaved or onFailed. Both requests show loading on subscribe, hide
 * it when done, and read the token from prefs.
 */
package com.oblelio.anixart.presentation.main.profile

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.repository.ProfilePreferenceRepository
import com.oblelio.anixart.repository.ProfileRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Loads the signed-in profile's social pages and saves the edited ones.
 */
@InjectViewState
class ProfileSocialPresenter(
    val profileRepository: ProfileRepository,
    val profilePreferenceRepository: ProfilePreferenceRepository,
    val prefs: Prefs
) : MvpPresenter<ProfileSocialView>() {

    /**
     * Runs once per presenter, so a view that reattaches later gets the replayed pages rather than
     * a new request.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        profileRepository.profileApi.social(prefs.profileId, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({
                // Null pages become empty strings, so the view gets five strings in the order vk,
                // tg, inst, tt, discord.
                viewState.onPagesLoaded(it.vkPage.orEmpty(), it.tgPage.orEmpty(), it.instPage.orEmpty(), it.ttPage.orEmpty(), it.discordPage.orEmpty())
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    fun save(vkPage: String, tgPage: String, instPage: String, ttPage: String, discordPage: String) {
        profilePreferenceRepository.profilePreferenceApi.editSocial(vkPage, tgPage, instPage, ttPage, discordPage, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({
                // A response without isSuccess and a network error both end in onFailed.
                if (it.isSuccess) viewState.onSaved() else viewState.onFailed()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
