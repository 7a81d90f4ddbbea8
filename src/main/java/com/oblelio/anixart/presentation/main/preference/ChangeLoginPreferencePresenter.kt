/*
 * Loads the viewer's login history page by page into a shared UI logic object, renders it through
 * a controller and sends login changes. loadItems runs the login info request before the history
 * request on the first page only, so the header data and the first page arrive together. reload
 * resets the page and list, then calls loadItems again. Progress, refresh, failure and result
 * commands reach the view state on the main thread.
 */
package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.network.response.profile.ChangeLoginResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ProfilePreferenceRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.ui.controller.main.preference.ChangeLoginPreferenceUiController
import com.oblelio.anixart.ui.logic.main.preference.ChangeLoginPreferenceUiLogic
import com.oblelio.anixart.ui.model.main.preference.ChangeLoginEditModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The viewer's login, its change and the earlier logins. The first page also fetches the login
 * and when it may next change.
 */
@InjectViewState
class ChangeLoginPreferencePresenter(
    val preferenceRepository: ProfilePreferenceRepository,
    val profileRepository: ProfileRepository
) : BasePresenter<ChangeLoginPreferenceUiLogic, ChangeLoginPreferenceView>(ChangeLoginPreferenceUiLogic()) {

    /**
     * Receives the whole accumulated list each time data arrives, together with hasMore and the
     * change listener.
     */
    val controller = ChangeLoginPreferenceUiController()
    /**
     * Set only from the size of the latest page, and false until the first response.
     */
    private var hasMore = false

    /**
     * Forwarded as a one-time onChange command, so the view reacts once, even if it attaches only
     * after the click.
     */
    private val listener = object : ChangeLoginEditModel.Listener {
        override fun onChangeClick() {
            viewState.onChange()
        }
    }

    /**
     * Read anew on each request, so a token stored later is used by the next call.
     */
    private val token get() = preferenceRepository.prefs.getToken()

    /**
     * showProgress defaults to true only while the controller shows nothing, so later pages load
     * without the progress indicator.
     */
    fun loadItems(showProgress: Boolean = controller.isEmpty(), showRefresh: Boolean = false) {
        // On page 0 the login info runs first, and its map runs on the io thread. It stores the
        // current login, with null becoming "", and the next allowed change time before the
        // history request starts. Other pages go straight to the history behind a Unit value.
        val info = if (uiLogic.page == 0) {
            preferenceRepository.profilePreferenceApi.loginInfo(token).map { response ->
                uiLogic.currentLogin = response.login.orEmpty()
                uiLogic.lastTimestamp = response.nextChangeAvailableAt
            }
        } else {
            Observable.just(Unit)
        }
        // The history is fetched for the stored profile id and uiLogic.page, and a failure in
        // either request ends in the error branch.
        info.flatMap { profileRepository.profileApi.loginChanges(preferenceRepository.prefs.getProfileId(), uiLogic.page, token) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgress()
                if (showRefresh) viewState.showRefreshing()
            }
            .doFinally {
                // Runs after success, error or disposal, and hides both indicators whichever one
                // was shown.
                viewState.hideProgress()
                viewState.hideRefreshing()
            }
            .subscribe({ response ->
                uiLogic.items.addAll(response.content)
                uiLogic.isLoaded = true
                // A full page of 25 means another may follow.
                hasMore = response.content.size >= 25
                // With 24 rows hasMore becomes false. The controller is given every row loaded so
                // far, not only this page.
                controller.setData(uiLogic, hasMore, listener)
            }, {
                it.printStackTrace()
                // Rows already loaded stay in uiLogic, and only the view is told of the failure.
                viewState.onFailed()
            })
    }

    /**
     * The login is sent as typed, and the reply's code picks the outcome. Codes not matched below
     * leave the screen as it is.
     */
    fun onChangeLogin(login: String) {
        preferenceRepository.profilePreferenceApi.loginChange(login, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code) {
                    // Code 0 is success: the message shows, then the header and list are fetched
                    // again from page 0.
                    0 -> {
                        viewState.showLoginChangedMessage()
                        reload()
                    }
                    ChangeLoginResponse.INVALID_LOGIN -> viewState.showLoginInvalidError()
                    ChangeLoginResponse.LOGIN_ALREADY_TAKEN -> viewState.showLoginTakenError()
                    // Too soon after the last change: the header shows when the next one is allowed.
                    ChangeLoginResponse.TIME_LIMIT -> reload()
                }
            }, {
                it.printStackTrace()
                viewState.onFailed()
            })
    }

    /**
     * The page and items must be reset before loadItems, or the page-0 branch would be skipped and
     * new rows appended to old ones. The refresh indicator is used instead of progress.
     */
    private fun reload() {
        uiLogic.page = 0
        uiLogic.items.clear()
        loadItems(false, true)
    }
}
