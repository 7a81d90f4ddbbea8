/*
 * Pages through the profile's release notification preferences and lets the user edit which
 * release types notify for each release. Until uiLogic.typeIds has entries, each page request is
 * zipped with the type list, and ReleaseLoadCallback stores the result and redraws through
 * showReleases. loadMore advances uiLogic.page before loading, and onRefresh resets the page and
 * the cached data. Choosing a release fetches its type ids once into uiLogic.chosen.
 * onReleaseTypeEdit then sends the set held there for uiLogic.selectedReleaseId.
 */
package com.oblelio.anixart.presentation.main.preference

import app.presentation.callback.ReleaseLoadCallback
import com.oblelio.anixart.network.response.common.TypeResponse
import com.oblelio.anixart.repository.NotificationPreferenceRepository
import com.oblelio.anixart.repository.TypeRepository
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.ui.controller.main.preference.ProfileReleaseTypeNotificationPreferenceUiController
import com.oblelio.anixart.ui.logic.main.preference.ProfileReleaseTypeNotificationPreferenceUiLogic
import com.oblelio.anixart.utils.OnBottomSheet
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class ProfileReleaseNotificationPreferencesPresenter(
    val typeRepository: TypeRepository,
    val notificationPreferenceRepository: NotificationPreferenceRepository
) : BasePresenter<ProfileReleaseTypeNotificationPreferenceUiLogic, ProfileReleaseNotificationPreferencesView>(
    ProfileReleaseTypeNotificationPreferenceUiLogic()
) {

    /**
     * Built around this presenter and handed to the controller on every redraw in showReleases.
     */
    val listener = ProfileReleaseNotificationPreferencesPresenterListener(this)

    val uiController = ProfileReleaseTypeNotificationPreferenceUiController()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first attach loads uiLogic's current page with the loading view shown.
        loadPreferences(true)
    }

    // Whether the last page was full, so a redraw keeps the loading row.
    var hasMore = false

    fun showReleases(hasMore: Boolean) {
        this.hasMore = hasMore
        uiController.setData(uiLogic, hasMore, listener)
    }

    /**
     * ReleaseLoadCallback takes each page (with the types first, until they are loaded) into uiLogic
     * and redraws the list; it also shows and hides the loading views.
     */
    fun loadPreferences(showLoading: Boolean) {
        // Captured so the error handler can tell whether the page has moved since this request. If
        // loadMore moved it from 2 to 3 and the request fails, page is still 3 and drops back to
        // 2. If a refresh set it to 0 in the meantime, it stays 0.
        val requestedPage = uiLogic.page
        val preferences = notificationPreferenceRepository.notificationPreferenceApi
            .profileReleaseNotificationPreferences(uiLogic.page, notificationPreferenceRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
        // Types are requested together with the preferences until they have been loaded
        val source: Observable<out Any> = if (uiLogic.typeIds.isEmpty()) {
            // zip emits only once both requests succeed, as one Pair, and fails if either request
            // fails.
            Observable.zip(typeRepository.getTypes(), preferences, BiFunction { types: TypeResponse, page: Any -> Pair(types, page) })
        } else {
            preferences
        }
        // doFinally runs after success and after failure, so the closing step runs either way.
        source.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (showLoading) ReleaseLoadCallback(this, 0).run() }
            .doFinally(ReleaseLoadCallback(this, 1))
            .subscribe(ReleaseLoadCallback(this, 2), {
                // Failures step back a page advanced for this request and notify the view.
                if (uiLogic.page == requestedPage && requestedPage > 0) uiLogic.page--
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    fun onRefresh() {
        // Cached type sets are cleared too, so releases are asked for their types again after a
        // refresh.
        uiLogic.page = 0
        uiLogic.items.clear()
        uiLogic.chosen.clear()
        uiLogic.isClean = false
        // The full loading view appears only when the list is empty, so rows already on screen
        // stay visible while reloading.
        loadPreferences(uiController.isEmpty())
    }

    fun loadMore() {
        // The page moves before the request. A failed request moves it back in the error handler.
        uiLogic.page++
        loadPreferences(false)
    }

    fun onReleaseTypeEdit() {
        // Nothing happens until onReleaseTypeSelected has stored a set for the selected release.
        val set = uiLogic.chosen[uiLogic.selectedReleaseId] ?: return
        // The list is redrawn from the local set before the server answers. A failed save only
        // reports through onFailed.
        showReleases(hasMore)

        notificationPreferenceRepository.setUserReleaseTypes(uiLogic.selectedReleaseId, set).subscribe({
            if (!it.isSuccess) viewState.onFailed()
        }, {
            it.printStackTrace()
            viewState.onFailed()
        })
    }

    /**
     * Ids not in uiLogic.items are ignored.
     */
    fun showReleaseSheet(id: Long) {
        uiLogic.items.firstOrNull { it.id == id }?.let {
            EventBus.getDefault().post(OnBottomSheet(it))
        }
    }

    fun onReleaseTypeSelected(id: Long) {
        // Ids not in the loaded items are ignored.
        if (uiLogic.items.none { it.id == id }) return
        uiLogic.selectedReleaseId = id
        // A release whose types were already fetched opens from the cache without a request.
        if (id in uiLogic.chosen) {
            viewState.showReleaseTypes(id)
            return
        }
        notificationPreferenceRepository.notificationPreferenceApi
            .profileReleaseTypeNotificationPreferences(id, notificationPreferenceRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showReleaseTypeLoading() }
            .doFinally { viewState.hideReleaseTypeLoading() }
            .subscribe({ response ->
                uiLogic.chosen[id] = response.profileReleaseTypeNotificationPreferences.map { it.type.id }.toSet()
                viewState.showReleaseTypes(id)
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    companion object {
        /**
         * The form ReleaseLoadCallback calls; mask is the default-argument mask of that call and
         * leaves nothing else to choose.
         */
        fun showReleases(presenter: ProfileReleaseNotificationPreferencesPresenter, hasMore: Boolean, mask: Int) {
            presenter.showReleases(hasMore)
        }
    }
}
