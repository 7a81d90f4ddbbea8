/*
 * Drives a collection editor screen: form state lives in uiLogic, and updateController copies a
 * snapshot of it, with the listener, into uiController. The listener writes user edits into
 * uiLogic and forwards image and release picking to the view. loadCollection needs
 * uiLogic.collectionId set first; it fetches the collection and its releases together and fills
 * uiLogic on the main thread. submitCollection checks the form locally, then creates or edits
 * through collectionMyApi, can upload a cover, and posts OnFetchCollection. All three share
 * uiLogic, so a load after user edits overwrites the typed title, description and privacy.
 */
package com.oblelio.anixart.presentation.main.collection.editor

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.request.collection.CollectionCreateEditRequest
import com.oblelio.anixart.network.response.collection.CollectionCreateEditResponse
import com.oblelio.anixart.repository.CollectionRepository
import com.oblelio.anixart.ui.controller.main.collection.CollectionEditorUiController
import com.oblelio.anixart.ui.logic.main.collection.create.CollectionEditorUiLogic
import com.oblelio.anixart.utils.OnFetchCollection
import com.oblelio.anixart.utils.postEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class CollectionEditorPresenter @Inject constructor(
    val collectionRepository: CollectionRepository,
    prefs: Prefs,
) : MvpPresenter<CollectionEditorView>() {

    val uiController = CollectionEditorUiController()
    /**
     * Starting with empty strings and a mutable list lets the validation in submitCollection and
     * the clear/addAll in loadCollection run before any load.
     */
    val uiLogic = CollectionEditorUiLogic().apply {
        title = ""
        description = ""
        selectedItems = ArrayList()
    }

    /**
     * The text and privacy callbacks only change uiLogic and do not call updateController, so the
     * controller sees the new values on its next setData.
     */
    val listener = object : CollectionEditorPresenterListener(this) {
        override fun onTitleChanged(value: String) {
            uiLogic.title = value
        }

        override fun onDescriptionChanged(value: String) {
            uiLogic.description = value
        }

        // The privacy switch is kept in uiLogic.isSaving; submitCollection sends it as isPrivate,
        // and loadCollection fills it from collection.isPrivate.
        override fun onIsPrivateChanged(value: Boolean) {
            uiLogic.isSaving = value
        }

        override fun onChooseImage() {
            viewState.selectImage()
        }

        override fun onChooseReleases() {
            viewState.openAnimeSelection()
        }
    }

    fun updateController() {
        uiController.setData(
            uiLogic.title,
            uiLogic.description,
            uiLogic.isSaving,
            uiLogic.collection,
            uiLogic.coverFile,
            uiLogic.lastUpdateTime,
            uiLogic.selectedItems,
            listener,
        )
    }

    fun loadCollection() {
        // Show the progress only when nothing has been loaded yet
        val showProgress = uiController.isEmpty() && uiLogic.collection == null
        // The progress flag is worked out first, but without an id the method returns before any
        // request, so nothing is shown or loaded.
        if (uiLogic.collectionId == null) return

        // Both requests use the same id and token; the id was checked non-null just above.
        val collectionStream = collectionRepository.collectionApi
            .collection(uiLogic.collectionId!!, collectionRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val releasesStream = collectionRepository.collectionMyApi
            .releases(uiLogic.collectionId!!, collectionRepository.prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Zip emits once, when both requests have answered; an error in either one goes to the
        // error handler. doFinally ends the progress and refreshes the controller after success or
        // error.
        Observables.zip(collectionStream, releasesStream)
            .doOnSubscribe {
                // For example, on the first open the controller is empty and no collection is
                // stored, so progress shows; a reload after data has arrived runs silently.
                if (showProgress) viewState.showLoading()
            }
            .doFinally {
                viewState.onLoadingFinished()
                updateController()
            }
            .subscribe(
                { (collectionResp, releasesResp) ->
                    if (collectionResp.isSuccess) {
                        val collection = collectionResp.collection
                        // A successful response with no collection body is reported as a failure.
                        if (collection == null) {
                            viewState.onFailed()
                        } else {
                            uiLogic.collection = collection
                            uiLogic.title = collection.title.orEmpty()
                            uiLogic.description = collection.description.orEmpty()
                            uiLogic.isSaving = collection.isPrivate
                            // lastUpdateTime is filled with the releases response's totalCount.
                            uiLogic.lastUpdateTime = releasesResp.totalCount
                            val releases = releasesResp.content
                            // isLoading serves as a loaded-before flag here. On the first load it
                            // is false, so releases are added to the empty list. On later loads it
                            // is true, so the list is cleared first: reloading 3 releases leaves 3
                            // items, not 6.
                            if (uiLogic.isLoading) uiLogic.selectedItems.clear()
                            uiLogic.selectedItems.addAll(releases)
                            uiLogic.isLoading = true

                            // doFinally calls updateController again, so a successful load
                            // refreshes the controller twice.
                            updateController()
                        }
                    } else {
                        // Only codes 2, 3 and 4 report a failure; any other unsuccessful code just
                        // ends loading and refreshes the controller.
                        when (collectionResp.code) {
                            2, 3, 4 -> viewState.onFailed()
                        }
                    }
                },
                { err ->
                    err.printStackTrace()
                    viewState.onFailed()
                }
            )
    }

    /**
     * Validates the form in order, so only the first broken rule is reported, and then sends the
     * request.
     */
    fun submitCollection() {
        val title = uiLogic.title
        val description = uiLogic.description
        val isPrivate = uiLogic.isSaving
        val collectionId = uiLogic.collectionId
        val isEditing = uiLogic.isEditing
        val selectedReleases = uiLogic.selectedItems
        // Only the release ids go into the request.
        val releases = selectedReleases.map { it.id }

        // A title is accepted at 10 to 60 characters inclusive: 9 characters is rejected, 10
        // passes.
        if (title.length < 10 || title.length > 60) {
            viewState.showTitleLengthError()
            return
        }

        // 5000 characters passes; 5001 is rejected.
        if (description.length > 5000) {
            viewState.showDescriptionLengthError()
            return
        }

        if (releases.isEmpty()) {
            viewState.showReleasesEmptyError()
            return
        }

        // Exactly 100 releases passes; 101 is rejected.
        if (releases.size > 100) {
            viewState.showReleasesLimitError()
            return
        }

        // Edit only when an id exists and isEditing is true; any other combination creates a new
        // collection, even if collectionId is set.
        val stream = if (collectionId != null && isEditing) {
            // Both branches fill the same fields; only the endpoint differs, and edit also takes
            // the id.
            val editCollectionRequest = CollectionCreateEditRequest()
            editCollectionRequest.title = title
            editCollectionRequest.description = description
            editCollectionRequest.isPrivate = isPrivate
            editCollectionRequest.releases = releases

            collectionRepository.collectionMyApi.edit(collectionId, editCollectionRequest, collectionRepository.prefs.getToken())
        } else {
            val createCollectionRequest = CollectionCreateEditRequest()
            createCollectionRequest.title = title
            createCollectionRequest.description = description
            createCollectionRequest.isPrivate = isPrivate
            createCollectionRequest.releases = releases

            collectionRepository.collectionMyApi.create(createCollectionRequest, collectionRepository.prefs.getToken())
        }

        stream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: CollectionCreateEditResponse ->
                    val code = response.code

                    // Code 402 is handled before the other codes, so a banned user gets only
                    // onBanned.
                    if (code == 402) {
                        viewState.onBanned()
                        return@subscribe
                    }

                    val collection = response.collection
                    // Server-side error codes; anything else is checked for success
                    when (response.getCode()) {
                        // These server codes reuse the local validation messages; code 5 has no
                        // local check and appears only from the server.
                        2 -> viewState.showTitleLengthError()
                        3 -> viewState.showDescriptionLengthError()
                        4 -> viewState.showReleasesEmptyError()
                        5 -> viewState.showCollectionLimitError()
                        9 -> viewState.showReleasesLimitError()
                        else -> if (response.isSuccess && collection != null) {
                            // The cover is uploaded only after the collection is saved, because
                            // the upload needs the id the server returned.
                            if (uiLogic.coverFile != null) {
                                val id = collection.id

                                val photo = MultipartBody.Part.createFormData(
                                    "image",
                                    uiLogic.coverFile!!.name,
                                    uiLogic.coverFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                                )
                                val type = "image".toRequestBody("text/plain".toMediaTypeOrNull())

                                collectionRepository.collectionMyApi.editImage(id, photo, type, collectionRepository.prefs.getToken())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        { imageResponse ->
                                            if (imageResponse.isSuccess) {
                                                val url = imageResponse.url
                                                // A null url is stored as an empty image string, and
                                                // the collection is then posted again so listeners
                                                // get the new image.
                                                collection.image = url ?: ""
                                                postEvent(
                                                    OnFetchCollection(
                                                        collection = collection,
                                                    )
                                                )
                                            }
                                        },
                                        { err ->
                                            err.printStackTrace()
                                            // An upload error reports only the image failure; the
                                            // collection is already saved and its success message
                                            // already shown.
                                            viewState.showImageError()
                                        }
                                    )
                            }

                            // This event is posted right away, without waiting for the upload, so
                            // listeners first get the collection without its new image.
                            val event: OnFetchCollection = OnFetchCollection(
                                collection = collection,
                            )
                            EventBus.getDefault().post(event)

                            // isEditing being false shows the add message; true shows the save
                            // message.
                            if (!isEditing) viewState.showAddSuccessful()
                            else viewState.showSaveSuccessful()
                        }
                    }
                },
                { e ->
                    e.printStackTrace()
                    // A failed create or edit request is only logged and reported through
                    // onFailed; it is not retried.
                    viewState.onFailed()
                }
            )
    }
}
