package com.oblelio.anixart.presentation.main.channels.editor

import android.webkit.MimeTypeMap
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.request.channels.ChannelCreateEditRequest
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ChannelRepository
import com.oblelio.anixart.ui.logic.main.channels.editor.ChannelEditorUiLogic
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.postEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Drives the channel editor screen. It keeps the channel id, the isNew flag, the loaded channel
 * and the picked avatar and cover files in uiLogic. It loads the channel, saves it with optional
 * image uploads, and passes every outcome to the view.
 */
@InjectViewState
class ChannelEditorPresenter(
    private val channelRepository: ChannelRepository,
    val prefs: Prefs
) : BasePresenter<ChannelEditorUiLogic, ChannelEditorView>(ChannelEditorUiLogic()) {
    /**
     * Reports whether the editor holds unsaved input. The field comparisons only count once
     * uiLogic holds a loaded channel; with no channel they are all false. When uiLogic.isNew is
     * false the result is true whatever the inputs, so unchanged fields still return true.
     */
    fun hasChanges(
        title: String,
        description: String,
        isCommentingEnabled: Boolean,
        isArticleSuggestionEnabled: Boolean
    ): Boolean {
        val channel = uiLogic.channel
        val isNew = uiLogic.isNew

        val hasTitle = channel != null && title != channel.title
        val hasDescription = channel != null && description != channel.description
        val hasCommenting =
            channel != null && isCommentingEnabled != channel.isCommentingEnabled
        val hasSuggestion =
            channel != null && isArticleSuggestionEnabled != channel.isArticleSuggestionEnabled
        // A picked avatar or cover file counts as a change even when no channel is loaded.
        val hasAvatar = uiLogic.avatarFile != null
        val hasBanner = uiLogic.coverFile != null

        return !isNew || hasTitle || hasDescription || hasAvatar || hasBanner || hasCommenting || hasSuggestion
    }

    /**
     * Create or edit channel
     *
     * @param title                    Required. Length is between 5 to 60
     * @param description              Optional. Length is up to 1000
     * @param isCommentingEnabled      Whether commenting is enabled
     * @param isArticleSuggestionEnabled Whether article suggestions are enabled
     */

    fun createOrEditChannel(
        title: String,
        description: String,
        isCommentingEnabled: Boolean,
        isArticleSuggestionEnabled: Boolean
    ) {
        val channelId = uiLogic.channelId
        val isNew = uiLogic.isNew

        // A title of 5 to 60 characters passes. A 4- or 61-character title stops here, before any
        // request is built.
        if (title.length < 5 || title.length > 60) {
            viewState.onTitleInvalid()
            return
        }

        // A description of exactly 1000 characters passes, and so does an empty one.
        if (description.length > 1000) {
            viewState.onDescriptionInvalid()
            return
        }

        val request = ChannelCreateEditRequest()
        request.title = title
        request.description = description
        request.isCommentingEnabled = isCommentingEnabled
        request.isArticleSuggestionEnabled = isArticleSuggestionEnabled

        val token = channelRepository.prefs.getToken()
        var observable =
            if (channelId != null && isNew) {
                channelRepository.channelApi.edit(channelId, request, token).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            } else {
                channelRepository.channelApi.create(request, token).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

        val avatarFile = uiLogic.avatarFile
        val bannerFile = uiLogic.coverFile

        // Images are uploaded only after the channel itself has been saved successfully
        if (avatarFile != null) {
            // Chains the avatar upload onto the save result. The original save response is passed
            // downstream in every case. An upload error is swallowed by onErrorReturn, and only a
            // successful upload writes its url into channel.avatar, or an empty string when the
            // url is null.
            observable = observable.flatMap { channelCreateEditResponse ->
                val channel = channelCreateEditResponse.channel

                if (channelCreateEditResponse.isSuccess && channel != null) {
                    val mimeType =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(avatarFile.extension)
                    val requestBody = avatarFile.asRequestBody((mimeType ?: "image/*").toMediaTypeOrNull())
                    val part =
                        MultipartBody.Part.createFormData("image", avatarFile.name, requestBody)
                    val token2 = channelRepository.prefs.getToken()

                    channelRepository.channelApi.avatarUpload(channel.id, part, token2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { channelUploadCoverAvatarResponse ->
                            if (channelUploadCoverAvatarResponse.isSuccess) {
                                channel.avatar = channelUploadCoverAvatarResponse.url ?: ""
                            }

                            channelCreateEditResponse
                        }
                        .onErrorReturn { channelCreateEditResponse }
                } else {
                    // When the save failed or returned no channel, the upload is skipped and the
                    // response is forwarded unchanged so the result switch can map its code.
                    Observable.just(channelCreateEditResponse)
                }
            }
        }

        if (bannerFile != null) {
            // Chained after the avatar step, so with both files the requests run in sequence:
            // save, then avatar, then cover. Both parts use the form field name "image".
            observable = observable.flatMap { channelCreateEditResponse ->
                val channel = channelCreateEditResponse.channel

                if (channelCreateEditResponse.isSuccess && channel != null) {
                    val mimeType =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(bannerFile.extension)
                    val requestBody = bannerFile.asRequestBody(mimeType?.toMediaTypeOrNull())
                    val part =
                        MultipartBody.Part.createFormData("image", bannerFile.name, requestBody)
                    val token2 = channelRepository.prefs.getToken()

                    channelRepository.channelApi.coverUpload(channel.id, part, token2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { channelUploadCoverAvatarResponse ->
                            if (channelUploadCoverAvatarResponse.isSuccess) {
                                channel.cover = channelUploadCoverAvatarResponse.url ?: ""
                            }

                            channelCreateEditResponse
                        }
                        .onErrorReturn { channelCreateEditResponse }
                } else {
                    Observable.just(channelCreateEditResponse)
                }
            }
        }

        // The loading view is shown when the chain is subscribed and hidden after it completes or
        // errors.
        observable
            .doOnSubscribe { viewState.showLoadingView() }
            .doAfterTerminate { viewState.hideLoadingView() }
            .subscribe({ response ->
                when (response.code) {
                    // Codes 2 and 3 reuse the same view messages as the local title and
                    // description checks.
                    2 -> {
                        viewState.onTitleInvalid()
                    }

                    3 -> {
                        viewState.onDescriptionInvalid()
                    }

                    4 -> {
                        viewState.onChannelLimitReached()
                    }

                    7 -> {
                        viewState.onChannelCreationOrEditingBanned()
                    }

                    402 -> {
                        viewState.onChannelCreatorBanned()
                    }

                    else -> {
                        // Any code not listed above lands here. Only a success flag with a channel
                        // triggers a view call, so other unlisted failure codes produce no
                        // feedback.
                        val channel = response.channel

                        if (response.isSuccess && channel != null) {
                            // The posted channel already carries any avatar or cover url applied
                            // by the upload steps.
                            postEvent(OnFetchChannel(channel))

                            // An isNew of false reports creation and true reports an edit,
                            // matching the endpoint choice made above.
                            if (!isNew) {
                                viewState.onChannelCreate()
                            } else {
                                viewState.onChannelEdit()
                            }
                        }
                    }
                }
            }, { throwable ->
                throwable.printStackTrace()
                // Only thrown errors reach here, such as network or stream failures. Coded
                // failures from the server are handled in the switch above.
                viewState.onFailed()
            })
    }

    /**
     * Sets up the editor state once per presenter and loads the channel when needed.
     */
    fun fetchChannel(isNew: Boolean, channelId: Long?) {
        // Once a fetch has started, later calls only signal onLoaded(true). They leave the stored
        // id and flag unchanged.
        if (uiLogic.isFetching) {
            viewState.onLoaded(true)
            return
        }

        // These are stored before any branching so that createOrEditChannel and hasChanges see
        // them even when no request is made.
        uiLogic.channelId = channelId
        uiLogic.isNew = isNew
        uiLogic.isFetching = true

        // With isNew false nothing is fetched and the view is told at once that loading is done.
        if (!isNew) {
            viewState.onLoaded(false)
            return
        }
        // True when no channel is cached yet. The progress view is shown only in that case.
        val hasExistingChannel = uiLogic.channel == null
        // A null id returns silently with isFetching already set, so later calls will not retry
        // the fetch.
        val id = channelId ?: return

        val token = channelRepository.prefs.getToken()
        channelRepository.channelApi.channel(id, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (hasExistingChannel) {
                    viewState.showProgressView()
                }
            }
            .doFinally { viewState.hideProgressView() }
            .subscribe({ response ->
                if (response.isSuccess) {
                    // A success response that carries no channel is reported as a failure.
                    val channel = response.channel ?: return@subscribe run { viewState.onFailed() }

                    uiLogic.channel = channel
                    viewState.onLoaded(false)
                } else if (response.code == 2) {
                    viewState.onFailed()
                }
            }, { throwable ->
                throwable.printStackTrace()
                viewState.onFailed()
            })
    }
}
