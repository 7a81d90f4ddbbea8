package com.oblelio.anixart.presentation.main.preference

import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.preferences.ProfileReleaseTypeNotificationPreferencesResponse
import com.oblelio.anixart.repository.NotificationPreferenceRepository
import com.oblelio.anixart.repository.TypeRepository
import com.oblelio.anixart.ui.controller.main.preference.ProfileReleaseTypeNotificationPreferenceUiController
import com.oblelio.anixart.ui.logic.main.preference.ProfileReleaseTypeNotificationPreferenceUiLogic
import com.oblelio.anixart.utils.OnBottomSheet
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import org.greenrobot.eventbus.EventBus

/**
 * Moxy presenter: view commands go through viewState, which replays them to a view that attaches
 * later.
 */
@InjectViewState
class ProfileReleaseNotificationPreferencesPresenter : MvpPresenter<ProfileReleaseNotificationPreferencesView>() {

    lateinit var typeRepository: TypeRepository

    lateinit var notificationPreferenceRepository: NotificationPreferenceRepository

    val listener: ProfileReleaseTypeNotificationPreferenceUiController.Listener = ReleaseTypeListener()

    lateinit var uiLogic: ProfileReleaseTypeNotificationPreferenceUiLogic

    lateinit var uiController: ProfileReleaseTypeNotificationPreferenceUiController

    private fun showReleaseTypes(animate: Boolean = false) {
        uiController.setData(
            uiLogic.releases,
            uiLogic.types.size,
            animate,
            false,
            listener,
        )
    }

    /**
     * refreshEmptyState passes uiController.isEmpty(), so the full spinner appears only when
     * nothing is shown yet.
     */
    private fun loadPreferences(showLoading: Boolean, showContent: Boolean) {
        val releaseTypes = typeRepository.getTypes()
        val preferences = notificationPreferenceRepository.notificationPreferenceApi
            .profileReleaseNotificationPreferences(uiLogic.page, notificationPreferenceRepository.prefs.token)
            .i(Schedulers.b).f(AndroidSchedulers.mainThread())
        // Types are requested together with the preferences until they have been loaded
        val source = (if (uiLogic.types.isEmpty()) Observables.a(releaseTypes, preferences) else preferences) as Observable<Any>
        // Runs on subscribe, before the request goes out.
        ObservableDoOnLifecycle(source, Consumer<Disposable> {
                if (showLoading) {
                    viewState.showLoading()
                }
                if (showContent) {
                    viewState.showContent()
                }
            })
            .c(Action {
                viewState.hideLoading()
            }).g(LambdaObserver(Consumer<Any> {
                showReleaseTypes()
            }, Consumer<Throwable> {
                // Failures leave uiLogic unchanged and only notify the view.
                it.printStackTrace()
                viewState.onFailed()
            }))
    }

    /**
     * Returns silently when no selection is cached for the selected release. The list is redrawn
     * before saving, so the change is visible at once and is not rolled back on failure.
     */
    fun onReleaseTypeEdit() {
        val set = uiLogic.typeSelections[uiLogic.selectedReleaseId] ?: return
        showReleaseTypes()

        notificationPreferenceRepository.setUserReleaseTypes(uiLogic.selectedReleaseId, set).g(LambdaObserver(Consumer<Response> {
            // The response flag is read but not acted on.
            it.isSuccess
        }, Consumer<Throwable> {
            it.printStackTrace()
            viewState.onFailed()
        }))
    }

    private inner class ReleaseTypeListener : ProfileReleaseTypeNotificationPreferenceUiController.Listener {
        override fun onRefresh() {
            // Redraws with animation, then reloads from the network.
            showReleaseTypes(true)
            refreshEmptyState()
        }

        /**
         * Ids not in uiLogic.releases are ignored.
         */
        fun showReleaseSheet(id: Long) {
            uiLogic.releases.firstOrNull { it.id == id }?.let {
                EventBus.b().e(OnBottomSheet(it))
            }
        }

        fun onReleaseTypeSelected(id: Long) {
            uiLogic.releases.firstOrNull { it.id == id }?.let {
                // Set before fetching so onReleaseTypeEdit saves against this release.
                uiLogic.selectedReleaseId = id
                // Cached selections are reused; the network is hit only on first open.
                if (id in uiLogic.typeSelections)
                    viewState.showReleaseTypes(id)
                else
                    ObservableDoOnEach(
                        ObservableDoOnLifecycle(
                            notificationPreferenceRepository.notificationPreferenceApi
                                .profileReleaseTypeNotificationPreferences(id, notificationPreferenceRepository.prefs.token)
                                .i(Schedulers.b).f(AndroidSchedulers.mainThread()),
                            Consumer<Disposable> {
                                viewState.showReleaseTypeLoading()
                            }),
                        Functions.c, Functions.EMPTY_ACTION, Action {
                            viewState.hideReleaseTypeLoading()
                        }
                    ).g(LambdaObserver(Consumer<ProfileReleaseTypeNotificationPreferencesResponse> { response ->
                        uiLogic.typeSelections[id] = response.profileReleaseTypeNotificationPreferences.map {
                            it.type.id
                        }.toSet()
                        viewState.showReleaseTypes(id)
                    }, Consumer<Throwable> {
                        it.printStackTrace()
                        viewState.onFailed()
                    }))
            }
        }
    }
    
    companion object {
        /**
         * Declared in the companion, where it may still call the private loadPreferences.
         */
        private fun ProfileReleaseNotificationPreferencesPresenter.refreshEmptyState() {
            loadPreferences(uiController.isEmpty(), false)
        }
    }
}
