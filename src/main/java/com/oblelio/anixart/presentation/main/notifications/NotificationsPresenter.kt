/*
 * Loads the signed-in user's notifications together with their notification preferences, merges
 * and sorts them, and hands the result to a UI controller; it can also delete one notification or
 * all of them and then reload. Shared state lives in uiLogic: type picks which feed or feeds to
 * request, page is the page sent to the API, notifications accumulates results, and isLoaded and
 * reloadable control resets. Every load zips the preference request with the list request, so the
 * view updates only when both succeed, and either failure goes to onFailed. Each deletion calls
 * its endpoint and, on success, calls reload, which clears state and loads again. The first load
 * starts in onFirstViewAttach.
 */
package com.oblelio.anixart.presentation.main.notifications

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.notification.ProfileNotification
import com.oblelio.anixart.database.entity.notification.article.ProfileArticleCommentNotification
import com.oblelio.anixart.database.entity.notification.article.ProfileMyArticleCommentNotification
import com.oblelio.anixart.database.entity.notification.collection.ProfileCollectionCommentNotification
import com.oblelio.anixart.database.entity.notification.collection.ProfileMyCollectionCommentNotification
import com.oblelio.anixart.database.entity.notification.episode.ProfileEpisodeNotification
import com.oblelio.anixart.database.entity.notification.friend.ProfileFriendNotification
import com.oblelio.anixart.database.entity.notification.related.ProfileRelatedReleaseNotification
import com.oblelio.anixart.database.entity.notification.release.ProfileReleaseCommentNotification
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.NotificationPreferenceRepository
import com.oblelio.anixart.repository.NotificationRepository
import com.oblelio.anixart.ui.controller.main.notifications.NotificationsUiController
import com.oblelio.anixart.ui.logic.main.notifications.NotificationsUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Moxy builds the view state for this presenter; NotificationsUiLogic, created here, holds all
 * paging and list state across view re-attachments.
 */
@InjectViewState
class NotificationsPresenter(
    val preferenceRepository: NotificationPreferenceRepository,
    val notificationRepository: NotificationRepository,
    prefs: Prefs
) : BasePresenter<NotificationsUiLogic, NotificationsView>(NotificationsUiLogic()) {

    /**
     * Gets this presenter and is passed to the controller on every updateView, so UI callbacks can
     * reach it.
     */
    val listener = NotificationsPresenterListener(this)

    /**
     * Holds what is currently displayed; its isEmpty() decides whether a full progress indicator
     * is shown.
     */
    val uiController = NotificationsUiController()

    /**
     * The defaults are evaluated at each call, so showProgress is true only while nothing is
     * displayed yet, which avoids covering an existing list with a spinner.
     */
    fun loadNotifications(
        showProgress: Boolean = uiController.isEmpty(),
        showRefreshing: Boolean = true
    ) {
        // zip emits one Pair of (preferences, list result) only after both sources emit; an error
        // in either source fails the whole load.
        val observable = Observables.zip(
            preferenceRepository.notificationPreferenceApi.my(preferenceRepository.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            when (uiLogic.type) {
                // Type values map to feeds: 1 all, 2 episodes, 3 related releases, 4 articles, 5
                // friends, 6 three comment feeds combined; any other value requests the same feed
                // as 1.
                1 -> {
                    notificationRepository.api.all(uiLogic.page, notificationRepository.prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }

                2 -> {
                    notificationRepository.api.episodes(uiLogic.page, notificationRepository.prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }

                3 -> {
                    notificationRepository.api.relatedReleases(uiLogic.page, notificationRepository.prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }

                4 -> {
                    notificationRepository.api.articles(uiLogic.page, notificationRepository.prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }

                5 -> {
                    notificationRepository.api.friends(uiLogic.page, notificationRepository.prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }

                6 -> {
                    // For type 6 the three comment feeds are zipped into a Triple, all with the
                    // same page number, and all three must succeed.
                    Observables.zip(
                        notificationRepository.api.releaseComments(uiLogic.page, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                        notificationRepository.api.collectionComments(uiLogic.page, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                        notificationRepository.api.articleComments(uiLogic.page, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    )
                }

                else -> {
                    notificationRepository.api.all(uiLogic.page, notificationRepository.prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        )
        // Indicators are shown when the subscription starts; doAfterTerminate hides both on
        // success or error, whichever were shown.
        observable.doOnSubscribe {
            if (showProgress) viewState.showLoading()
            if (showRefreshing) viewState.showRefreshing()
        }
            .doAfterTerminate {
                viewState.hideLoading()
                viewState.hideRefreshing()
            }
            .subscribe({ responses ->
                val (response, data) = responses
                // Copies the preference flags into uiLogic so updateView can pass them to the
                // controller.
                uiLogic.apply {
                    episodeNotificationsEnabled = response.isEpisodeNotificationsEnabled
                    commentNotificationsEnabled = response.isCommentNotificationsEnabled
                    myCollectionCommentNotificationsEnabled = response.isMyCollectionCommentNotificationsEnabled
                    articleNotificationsEnabled = response.isArticleNotificationsEnabled
                    myArticleCommentNotificationsEnabled = response.isMyArticleCommentNotificationsEnabled
                }

                // The zipped result is a PageableResponse for single feeds and a Triple for type
                // 6; content is used only when its shape matches the current type, otherwise the
                // list is empty.
                val rawNotificationList: List<ProfileNotification> = when (data) {
                    is PageableResponse<*> -> {
                        if (uiLogic.type in 1..5) {
                            @Suppress("UNCHECKED_CAST")
                            (data as PageableResponse<ProfileNotification>).content
                        } else
                            emptyList()
                    }

                    is Triple<*, *, *> -> {
                        if (uiLogic.type == 6) {
                            @Suppress("UNCHECKED_CAST")
                            val p1 = (data.first as PageableResponse<ProfileReleaseCommentNotification>).content
                            @Suppress("UNCHECKED_CAST")
                            val p2 = (data.second as PageableResponse<ProfileCollectionCommentNotification>).content
                            @Suppress("UNCHECKED_CAST")
                            val p3 = (data.third as PageableResponse<ProfileArticleCommentNotification>).content
                            // Concatenates the three pages before sorting; this combined count
                            // also feeds the full-page check below, so 10 + 10 + 5 = 25 counts as
                            // a full page.
                            p1 + p2 + p3
                        } else
                            emptyList()
                    }

                    else -> emptyList()
                }

                // Newest first by timestamp, which interleaves the three sources of type 6;
                // sorting covers only this response, not the items already held.
                val newNotificationList = rawNotificationList.sortedByDescending { it.timestamp }

                val isNewDataLoaded = uiLogic.isLoaded
                val notifications = uiLogic.notifications
                if (!isNewDataLoaded) {
                    if (isNewDataLoaded) {
                        uiLogic.page = 0
                        notifications.clear()
                        uiLogic.isLoaded = false
                    }
                    // On either path the new items are appended after the existing ones; isLoaded
                    // becomes true after the first batch following a reset.
                    notifications.addAll(newNotificationList)
                    uiLogic.isLoaded = true
                } else
                    notifications.addAll(newNotificationList)

                // Computed over the whole accumulated list, not only the latest page.
                uiLogic.hasNew = notifications.any { notification -> notification.isNew }

                // A full page of 25 means more may follow
                updateView((rawNotificationList.size >= 25))
                // Called after the controller has received the data, so the view sees the updated
                // list.
                viewState.onNotificationsLoaded()
            }) { error ->
                error.printStackTrace()
                // uiLogic is left untouched on failure, so any list already loaded stays as it
                // was.
                viewState.onFailed()
            }
    }

    /**
     * Passes the whole accumulated list and every preference flag each time, not only the newest
     * page.
     */
    fun updateView(hasMore: Boolean) {
        uiController.setData(
            uiLogic.notifications,
            uiLogic.type,
            uiLogic.friendNotificationsEnabled,
            uiLogic.episodeNotificationsEnabled,
            uiLogic.commentNotificationsEnabled,
            uiLogic.myCollectionCommentNotificationsEnabled,
            uiLogic.articleNotificationsEnabled,
            uiLogic.myArticleCommentNotificationsEnabled,
            hasMore,
            listener
        )
    }

    /**
     * On success the list is reset and loaded again through reload; on failure the error is only
     * printed and the list is unchanged.
     */
    fun deleteAllNotifications() {
        notificationRepository.api.deleteAll(notificationRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reload() }, { error -> error.printStackTrace() })
    }

    /**
     * Finds the notification locally so its runtime class picks the delete endpoint; an id not in
     * the list, or a class not matched below, yields null, and ?.subscribe then sends no request.
     */
    fun deleteNotification(id: Long) {
        uiLogic.notifications
            .firstOrNull { notification -> notification.id == id }
            ?.let { notification ->
                when (notification) {
                    is ProfileFriendNotification -> {
                        notificationRepository.api.deleteFriendNotification(id, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }

                    is ProfileEpisodeNotification -> {
                        notificationRepository.api.deleteEpisodeNotification(id, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }

                    is ProfileReleaseCommentNotification -> {
                        notificationRepository.api.deleteReleaseCommentNotification(id, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }

                    is ProfileCollectionCommentNotification -> {
                        notificationRepository.api.deleteCollectionCommentNotification(id, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }

                    is ProfileMyCollectionCommentNotification -> {
                        notificationRepository.api.deleteMyCollectionCommentNotification(id, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }

                    is ProfileArticleCommentNotification -> {
                        notificationRepository.api.deleteArticleCommentNotification(id, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }

                    is ProfileMyArticleCommentNotification -> {
                        notificationRepository.api.deleteMyArticleCommentNotification(id, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }

                    is ProfileRelatedReleaseNotification -> {
                        notificationRepository.api.deleteRelatedReleaseNotification(id, notificationRepository.prefs.getToken())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    }

                    else -> null
                }
            }
            ?.subscribe({ reload() }, { error -> error.printStackTrace() })
    }

    /**
     * The "delete all" confirmation.
     */
    fun onDialogConfirmed() {
        // Runs the same delete-all-then-reload path as deleteAllNotifications.
        deleteAllNotifications()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter; with the controller still empty, both progress and refreshing
        // indicators are shown.
        loadNotifications()
    }

    fun reload() {
        // When reloadable is false the call does nothing, so the current list and page stay as
        // they are.
        if (uiLogic.reloadable) {
            // Resetting page, list and isLoaded makes the next response the fresh first batch.
            uiLogic.page = 0
            uiLogic.notifications.clear()
            uiLogic.isLoaded = false
            // The controller still shows the old data until updateView runs, so this checks what
            // is on screen, not the cleared list; a full progress indicator appears only when the
            // screen is empty.
            if (uiController.isEmpty()) {
                loadNotifications(showRefreshing = false)
            } else {
                loadNotifications(showProgress = false, showRefreshing = false)
            }
        }
    }
}
