/*
 * Drives the main activity from its first attach: server config is requested every time, while
 * push registration, profile info and the unread count are requested only for a stored session.
 * Each request passes through two private extensions: onMain for io work with main-thread results,
 * and handle, which subscribes the result and error lambdas through Function1Consumer. Results go
 * to handler classes that receive the presenter, the affected release, video or collection, or
 * nothing. The two favorite adds are the exception, and their success is handled inline. The bind
 * and unbind calls also run a start handler on subscribe and a MainPresenterAction when they end.
 */
package com.oblelio.anixart.presentation.main

import app.main.action.Function1Consumer
import app.main.action.MainPresenterAction
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.FavoritesResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.AuthRepository
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.repository.ConfigRepository
import com.oblelio.anixart.repository.MainRepository
import com.oblelio.anixart.repository.NotificationRepository
import com.oblelio.anixart.repository.ProfilePreferenceRepository
import com.oblelio.anixart.repository.ProfileRepository
import com.oblelio.anixart.repository.ReleaseRepository
import com.oblelio.anixart.ui.state.main.MainState
import com.oblelio.anixart.utils.OnFetchCollection
import com.oblelio.anixart.utils.OnFetchRelease
import com.oblelio.anixart.utils.postEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The main shell: server config, push topic, notification badge, the signed-in profile's state,
 * and the release, collection and account actions that screens post to the main activity. Each
 * result goes to its handler class beside this one.
 */
@InjectViewState
class MainPresenter(
    val configRepository: ConfigRepository,
    val authRepository: AuthRepository,
    val mainRepository: MainRepository,
    val releaseRepository: ReleaseRepository,
    val profileRepository: ProfileRepository,
    val profilePreferenceRepository: ProfilePreferenceRepository,
    val collectionRepository: CollectionRepository,
    val notificationRepository: NotificationRepository,
    val prefs: Prefs
) : BasePresenter<MainState, MainView>(MainState()) {

    /** The unread count the badge shows. */
    class Notifications(var count: Long = 0L)

    /**
     * A val, so the view always reads the same Notifications object; its count starts at 0L.
     */
    val notifications = Notifications()

    /**
     * Runs on the first view attach only, so a recreated activity does not repeat these requests.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        onConfigInfo()
        /**
         * Without a stored session only the config is fetched; push registration, profile and
         * badge are skipped here.
         */
        if (prefs.isAuthorized()) {
            onFirebase()
            refresh()
        }
    }

    /** The signed-in profile's state and the badge. */
    fun refresh() {
        // Both requests are subscribed one after the other and run side by side; neither waits for
        // the other's answer.
        onProfileInfo()
        onNotificationCount()
    }

    /**
     * Network work runs on the io scheduler and every callback lands on the main thread, where
     * viewState may be touched.
     */
    private fun <T : Any> Observable<T>.onMain() =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun <T : Any> Observable<T>.handle(result: (Any) -> Unit, error: (Any) -> Unit) {
        // Both lambdas take Any, so each handler casts the value to the type it expects, as the
        // inline favorite lambdas do.
        subscribe(Function1Consumer(result, 0), Function1Consumer(error, 1))
    }

    fun onConfigInfo() {
        // No onMain here: togglesAsync is subscribed on whatever schedulers it already carries.
        configRepository.togglesAsync
            .handle(MainPresenterOnConfigInfo1(this), MainPresenterOnConfigInfo2(this))
    }

    fun onFirebase() {
        authRepository.api.firebase(prefs.getToken()).onMain()
            .handle(MainPresenterOnFirebase1, MainPresenterOnFirebase2)
    }

    fun onNotificationCount() {
        notificationRepository.api.count(prefs.getToken()).onMain()
            .handle(NotificationCountHandler(this), NotificationCountError)
    }

    fun onNotificationsRead() {
        notificationRepository.api.read(prefs.getToken()).onMain()
            .handle(NotificationsReadHandler(this), NotificationsReadError)
    }

    fun onProfileInfo() {
        profileRepository.profileApi.info(prefs.getToken()).onMain()
            .handle(ProfileInfoHandler(this), ProfileInfoError)
    }

    /** The profile answered with an error code other than the ban. */
    fun handleProfileError() {
        // showError runs once, so a recreated activity does not show this error again.
        viewState.showError()
    }

    /** Status 0 takes the release out of its current list. */
    fun changeReleaseList(status: Int, release: Release) {
        val api = mainRepository.profileListApi
        // Removal names the list the release is in now, taken from release.profileListStatus; any
        // other status adds the release to that list. Example: status 0 with profileListStatus 2
        // deletes it from list 2, while status 3 adds it to list 3.
        val request = if (status == 0) {
            api.delete(release.profileListStatus, release.id, prefs.getToken())
        } else {
            api.add(status, release.id, prefs.getToken())
        }
        // The handler gets the requested status, not the old one, together with the release.
        request.onMain().handle(ProfileListHandler(status, release), ProfileListError)
    }

    fun onSyvaVex(release: Release, vote: Int) {
        // The handler keeps the vote that was sent, along with the release.
        releaseRepository.releaseApi.vote(release.id, vote, prefs.getToken()).onMain()
            .handle(SyvaVexHandler(vote, release), SyvaVexError)
    }

    fun onReleaseDeleteVote(release: Release) {
        releaseRepository.releaseApi.deleteVote(release.id, prefs.getToken()).onMain()
            .handle(ReleaseDeleteVoteHandler(release), ReleaseDeleteVoteError)
    }

    fun onAddFavorite(release: Release) {
        mainRepository.favoriteApi.add(release.id, prefs.getToken()).onMain()
            .handle({
                // Only a success flips the flag and posts the changed release; a failed answer
                // leaves the release as it was.
                if ((it as FavoritesResponse).isSuccess) {
                    release.isFavorite = true
                    postEvent(OnFetchRelease(release))
                }
            }, MainPresenterOnAddFavorite2)
    }

    fun onDeleteFavorite(release: Release) {
        // Unlike the add, the delete result goes to a handler class holding the release.
        mainRepository.favoriteApi.delete(release.id, prefs.getToken()).onMain()
            .handle(MainPresenterOnDeleteFavorite1(release), MainPresenterOnDeleteFavorite2)
    }

    fun onDeleteHistory(release: Release) {
        mainRepository.historyApi.delete(release.id, prefs.getToken()).onMain()
            .handle(MainPresenterOnDeleteHistory1(release), MainPresenterOnDeleteHistory2)
    }

    fun onReleaseVideoAddFavorite(video: ReleaseVideo) {
        mainRepository.releaseVideoFavoriteApi.add(video.id, prefs.getToken()).onMain()
            .handle(ReleaseVideoAddFavoriteHandler(video), ReleaseVideoAddFavoriteError)
    }

    fun onReleaseVideoDeleteFavorite(video: ReleaseVideo) {
        mainRepository.releaseVideoFavoriteApi.delete(video.id, prefs.getToken()).onMain()
            .handle(ReleaseVideoDeleteFavoriteHandler(video), ReleaseVideoDeleteFavoriteError)
    }

    fun onAddFavoriteCollection(collection: Collection) {
        collectionRepository.collectionFavoriteApi.add(collection.id, prefs.getToken()).onMain()
            .handle({
                if ((it as Response).isSuccess) {
                    // Flag and count change together, on success only: a collection at 10
                    // favorites becomes a favorite with 11.
                    collection.run { isFavorite = true; favoriteCount += 1 }
                    postEvent(OnFetchCollection(collection))
                }
            }, MainPresenterOnAddFavoriteCollection2)
    }

    fun onDeleteFavoriteCollection(collection: Collection) {
        collectionRepository.collectionFavoriteApi.delete(collection.id, prefs.getToken()).onMain()
            .handle(MainPresenterOnDeleteFavoriteCollection1(collection), MainPresenterOnDeleteFavoriteCollection2)
    }

    fun onProfileSocial(profileId: Long) {
        // Uses the viewer's token but the given profile's id; the handler receives neither.
        profileRepository.profileApi.social(profileId, prefs.getToken()).onMain()
            .handle(ProfileSocialHandler, ProfileSocialError)
    }

    /** The session ends here at once; the server is told with the token it had. */
    fun onSignOut() {
        val token = prefs.getToken()
        prefs.clearSession()
        // A failure of this request does not bring the session back, because clearSession has
        // already run.
        authRepository.api.signOut(token).onMain()
            .handle(SignOutHandler, SignOutError)
    }

    fun onGoogleUnbind() {
        // The start handler runs on subscribe, and MainPresenterAction with 0 runs after success
        // or error alike, so a failure never skips the end step.
        profilePreferenceRepository.profilePreferenceApi.googleUnbind(prefs.getToken()).onMain()
            .doOnSubscribe(Function1Consumer(MainPresenterOnGoogleUnbind1(this), 2))
            .doAfterTerminate(MainPresenterAction(this, 0))
            .handle(MainPresenterOnGoogleUnbind3(this), MainPresenterOnGoogleUnbind4(this))
    }

    fun onVkBind(accessToken: String) {
        // Same bracketing as the Google unbind, with MainPresenterAction given 1.
        profilePreferenceRepository.profilePreferenceApi.vkBind(accessToken, prefs.getToken()).onMain()
            .doOnSubscribe(Function1Consumer(VkBindStartHandler(this), 2))
            .doAfterTerminate(MainPresenterAction(this, 1))
            .handle(VkBindResultHandler(this), VkBindErrorHandler(this))
    }

    fun onVkUnbind() {
        // Same bracketing again, with MainPresenterAction given 2.
        profilePreferenceRepository.profilePreferenceApi.vkUnbind(prefs.getToken()).onMain()
            .doOnSubscribe(Function1Consumer(VkUnbindStartHandler(this), 2))
            .doAfterTerminate(MainPresenterAction(this, 2))
            .handle(VkUnbindResultHandler(this), VkUnbindErrorHandler(this))
    }
}
