/*
 * Loads the user's notification settings and the list of release types together on the first view
 * attach, copies them into uiLogic and tells the view they are ready. The zip waits for both
 * requests, so if either fails the whole load fails and the view gets onFailed. Each change
 * handler sends the value already stored in uiLogic, so the view must update uiLogic before
 * calling it. Saves run on the io scheduler and report back on the main thread.
 */
package com.oblelio.anixart.presentation.main.notifications

import app.dispatch.ActionDispatcher
import com.oblelio.anixart.network.response.common.TypeResponse
import com.oblelio.anixart.network.response.preferences.NotificationPreferenceResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.NotificationPreferenceRepository
import com.oblelio.anixart.repository.TypeRepository
import com.oblelio.anixart.ui.logic.main.notifications.NotificationsPreferenceUiLogic
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class NotificationsPreferencePresenter(
    val repository: NotificationPreferenceRepository,
    val typeRepository: TypeRepository
) : BasePresenter<NotificationsPreferenceUiLogic, NotificationsPreferenceView>(NotificationsPreferenceUiLogic()) {

    /**
     * Loads only on the first attach; later attaches rely on the view state replaying the queued
     * onPreferencesLoaded.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPreferences()
    }

    fun loadPreferences() {
        // Only the preferences request gets subscribeOn here; the types source is zipped as the
        // repository returns it.
        val preferences = repository.notificationPreferenceApi.my(repository.prefs.getToken())
            .subscribeOn(Schedulers.io())
        Observable.zip(preferences, typeRepository.getTypes(),
            BiFunction<NotificationPreferenceResponse, TypeResponse, Pair<NotificationPreferenceResponse, TypeResponse>> { p, t -> Pair(p, t) })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally(ActionDispatcher(this, 8))
            .subscribe({ (response, typeResponse) ->
                uiLogic.notificationsEnabled = response.isProfileNotificationsEnabled
                uiLogic.episodeNotificationsEnabled = response.isEpisodeNotificationsEnabled
                uiLogic.status = response.profileNotificationStatus
                // Clearing before addAll makes a reload replace the lists instead of growing them;
                // two loads of three statuses leave three, not six.
                uiLogic.profileStatusNotificationPreferences.clear()
                uiLogic.profileStatusNotificationPreferences.addAll(response.profileStatusNotificationPreferences)
                uiLogic.profileTypeNotificationPreferences.clear()
                uiLogic.profileTypeNotificationPreferences.addAll(response.profileTypeNotificationPreferences)
                uiLogic.types.clear()
                uiLogic.typesValues.clear()
                // types and typesValues are filled in the same loop, so the name at index i and
                // the id string at index i belong to the same type.
                for (type in typeResponse.types) {
                    uiLogic.types.add(type.name)
                    uiLogic.typesValues.add(type.id.toString())
                }
                uiLogic.isLoaded = true
                viewState.onPreferencesLoaded()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    fun onNotificationsEnabledChanged() {
        save(repository.notificationPreferenceApi.setEnabled(uiLogic.notificationsEnabled, repository.prefs.getToken()))
    }

    fun onEpisodeNotificationsChanged() {
        save(repository.notificationPreferenceApi.setEpisodeNotifications(uiLogic.episodeNotificationsEnabled, repository.prefs.getToken()))
    }

    fun onProfileStatusNotificationPreferencesChanged() {
        save(repository.notificationPreferenceApi.setStatuses(uiLogic.status, uiLogic.profileStatusNotificationPreferences, repository.prefs.getToken()))
    }

    fun onProfileTypeNotificationPreferencesChanged() {
        save(repository.notificationPreferenceApi.setTypes(uiLogic.profileTypeNotificationPreferences, repository.prefs.getToken()))
    }

    // A refused or failed save only tells the view; the screen keeps what the user picked.
    private fun save(request: Observable<out com.oblelio.anixart.network.Response>) {
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response that arrives but reports no success is handled the same as a network
                // error.
                if (!it.isSuccess) viewState.onFailed()
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }
}
