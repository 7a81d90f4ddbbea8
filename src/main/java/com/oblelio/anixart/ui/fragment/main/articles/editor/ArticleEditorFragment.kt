/*
 * Hosts a web-based article editor for a channel inside a WebView and connects it to the native
 * screen. onCreate reads the launch arguments written by newInstance, onCreateView builds the
 * toolbar and WebView, and onViewCreated passes those values to the presenter; showLoaded then
 * loads the editor page on a fresh creation, and onPageFinished calls the page's start(). The page
 * calls back through the ArticleEditorInterface methods, which either read presenter state
 * directly or post work to the main thread. The fragment drives the page by loading javascript:
 * URLs such as createOrEdit() and clearDraft(). A picked image passes through size checks or the
 * cropper and reaches the page through swiftChromeClient.sendFileUris, with null sent on an error,
 * a cancel or a refused file.
 */
package com.oblelio.anixart.ui.fragment.main.articles.editor

import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import android.content.Intent
import android.content.Context
import android.net.Uri
import java.io.File
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.presentation.main.articles.editor.ArticleEditorPresenter
import com.oblelio.anixart.presentation.main.articles.editor.ArticleEditorView
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.PermissionDeniedDialogFragment
import com.oblelio.anixart.ui.dialog.SimpleMaterialAlertDialogFragment
import com.oblelio.anixart.ui.fragment.BackPressedListener
import com.oblelio.anixart.ui.fragment.main.articles.editor.preview.ArticlePreviewFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnSoftInputMode
import com.oblelio.anixart.utils.PermissionsManager
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show

import com.oblelio.anixart.databinding.FragmentArticleEditorBinding

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import id.zelory.compressor.Compressor

import java.io.IOException

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.launch

import moxy.ktx.moxyPresenter

import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request

import org.greenrobot.eventbus.EventBus

import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

import app.helpers.AppHelpers

import app.compat2.FragmentRefreshListener
import app.listeners2.MultiClickListener
import app.ui.editor.DraftRunnable
import app.ui.editor.EditorRunnable

@AndroidEntryPoint
class ArticleEditorFragment : Hilt_ArticleEditorFragment<FragmentArticleEditorBinding>(FragmentArticleEditorBinding::class),
    BackPressedListener, ArticleEditorView, BaseDialogFragment.BaseDialogListener, SwiftChromeClient.Listener {
    /**
     * Hilt injects a lazy provider, so the presenter is only built when moxyPresenter first asks
     * for it.
     */
    @Inject
    lateinit var presenterProvider: Lazy<ArticleEditorPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }
    private var channelId: Long = 0L
    private var channelTitle: String = ""
    private var channelAvatar: String? = ""
    /**
     * Stays null for a new article; it is only set when the argument key is present, so an id of 0
     * still counts as an existing article.
     */
    private var articleId: Long? = null
    private var repostArticleId: Long? = null
    private var isSuggestion: Boolean = false
    /**
     * When true, edit mode decides the title even if isSuggestion is also true.
     */
    private var isEditMode: Boolean = false
    /**
     * True only when onCreate ran without saved state; a restored WebView keeps its page, so
     * showLoaded does not load the editor again and the progress bar is not shown.
     */
    private var shouldLoadEditor = false

    /**
     * Assigned in onCreate only when a context exists; permissionsManager and onActivityResult
     * read it afterwards, and reading it unassigned throws.
     */
    private lateinit var easyImage: EasyImage
    /**
     * Registered in a property initializer, so the launcher exists at construction time;
     * registerForActivityResult must be called before the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), FragmentRefreshListener(this, 6))
    private val cropImageLauncher = registerForActivityResult(CropImageContract(), ArticleImageResultCallback(this))

    /**
     * When permission is granted the image chooser opens. When it is denied, null goes to the
     * chrome client so the page gets no file, and a dialog explains the denial.
     */
    val permissionsManager = PermissionsManager(
        permissions = PermissionsManager.permissions,
        permissionLauncher = permissionLauncher,
        shouldShowRequestPermissionRationale = { shouldShowRequestPermissionRationale(it) },
        onGrantedAction = {
            easyImage.openChooser(this)
        },
        onDeniedAction = {
            swiftChromeClient.sendFileUris(null)
            PermissionDeniedDialogFragment().show(childFragmentManager, "PERMISSION_DENIED_TAG")
        }
    )
    /**
     * Created lazily on first use in onCreateView, so one client and its OkHttpClient serve this
     * fragment for its lifetime.
     */
    private val swiftWebViewClient by lazy {
        object : WebViewClient() {
            private val okHttpClient: OkHttpClient = OkHttpClient()

            /**
             * Each page that finishes loading triggers the page's start(), but only while the view
             * is still available, because binding is read with !!.
             */
            override fun onPageFinished(view: WebView, url: String?) {
                if (isViewAvailable()) {
                    binding!!.webView.loadUrl("javascript:start()")
                }
            }

            /**
             * WebView calls this off the UI thread, so the blocking execute() call below does not
             * stall the UI.
             */
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()

                // Only requests whose URL contains this embed prefix are fetched here; all other
                // requests take the default WebView path.
                if (url.contains("https://vk.com/video_ext.php")) {
                    val requestHeaders: MutableMap<String, String> =
                        java.util.HashMap<String, String>(request.requestHeaders)
                    // The copied header map gets a fixed Referer before the request is rebuilt
                    // with OkHttp.
                    requestHeaders.put("Referer", "https://app.example")

                    val httpRequest: Request = Request.Builder()
                        .url(request.url.toString())
                        .headers(requestHeaders.toHeaders())
                        .build()

                    // Any IOException from the network call falls back to default loading instead
                    // of failing the frame.
                    try {
                        val response = okHttpClient.newCall(httpRequest).execute().newBuilder()
                            .removeHeader("x-frame-options")
                            .removeHeader("frame-options")
                            .build()

                        // The body stream is handed to WebView as HTML in the given encoding, so
                        // WebView reads the body directly from OkHttp.
                        return WebResourceResponse(
                            "text/html",
                            "windows-1251",
                            response.body?.byteStream()
                        )
                    } catch (e: IOException) {
                        return super.shouldInterceptRequest(view, request)
                    }
                }

                return super.shouldInterceptRequest(view, request)
            }

            /**
             * Returning true means WebView never navigates to a clicked link, so the editor page
             * stays loaded.
             */
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                request.requestHeaders?.put("Referer", "https://app.example/")
                return true
            }
        }
    }
    /**
     * Lazy, and receives this fragment as its SwiftChromeClient.Listener; every picked file, or
     * null, is reported through it.
     */
    val swiftChromeClient by lazy { SwiftChromeClient(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Optional ids are read only when their keys exist, because getLong returns 0 for a
        // missing key and 0 would be read as a real id.
        val arguments = arguments
        if (arguments != null) {
            channelId = arguments.getLong(ARGUMENT_CHANNEL_ID)
            channelTitle = arguments.getString(ARGUMENT_CHANNEL_TITLE, "")!!
            // The "" default means a missing avatar argument becomes an empty string rather than
            // null.
            channelAvatar = arguments.getString(ARGUMENT_CHANNEL_AVATAR, "")
            if (arguments.containsKey(ARGUMENT_ARTICLE_ID)) {
                articleId = arguments.getLong(ARGUMENT_ARTICLE_ID)
            }
            if (arguments.containsKey(ARGUMENT_REPOST_ARTICLE_ID)) {
                repostArticleId = arguments.getLong(ARGUMENT_REPOST_ARTICLE_ID)
            }
            isSuggestion = arguments.getBoolean(ARGUMENT_IS_SUGGESTION, false)
            isEditMode = arguments.getBoolean(ARGUMENT_IS_EDIT_MODE, false)
        }

        // The editor offers both camera and gallery in one chooser.
        if (context != null) {
            val context = requireContext()
            easyImage = EasyImage.Builder(context).setChooserType(ChooserType.CAMERA_AND_GALLERY).build()
        }

        // A fragment result clears the draft and closes the editor
        setFragmentResultListener(ARTICLE_EDITOR_RESULT) { _, _ ->
            if (isViewAvailable()) {
                binding!!.webView.loadUrl("javascript:clearDraft()")
            }
            navigation.navigateBack()
        }

        // The editor asks the host for resize-on-keyboard and hides the bottom navigation;
        // onHiddenChanged posts the same two events again.
        EventBus.getDefault().post(OnSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE))
        EventBus.getDefault().post(AppHelpers.postAdVisible(OnBottomNavigation(false), false))

        shouldLoadEditor = (savedInstanceState == null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = binding

        // Title choice, for example: isEditMode=false and isSuggestion=true gives the suggest
        // title, false/false gives create, and isEditMode=true gives edit whatever isSuggestion
        // is.
        binding!!.apply {
            val title = if (!isEditMode && isSuggestion) {
                getString(R.string.title_article_suggest)
            } else if (!isEditMode) {
                getString(R.string.title_article_create)
            } else {
                getString(R.string.title_article_edit)
            }
            titleView.text = title

            channelAvatarLayout.apply {
                // The channel title is used as the shared-element transition name of the avatar.
                ViewCompat.setTransitionName(channelAvatarLayout, channelTitle)
                channelAvatarLayout.setOnClickListener {
                    presenter.onChannelClick()
                }
                // Inside binding.apply, the second channelAvatar is the binding's view, while the
                // qualified one is the URL field.
                this@ArticleEditorFragment.channelAvatar?.let { loadImage(it, channelAvatar) } ?: channelAvatarLayout.hide()
            }

            backButton.setOnClickListener {
                showCloseConfirmation()
            }

            draftInfoButton.apply {
                hide()
                // The tap handling is left to MultiClickListener, which receives this fragment and
                // the button.
                setOnClickListener(MultiClickListener(5, this@ArticleEditorFragment, this))
            }
            createOrEditButton.apply {
                // Starts disabled and dimmed to 30% opacity.
                isEnabled = false
                alpha = 0.3f
                onClick {
                    Keyboard.hide(this@ArticleEditorFragment)
                    // The page's createOrEdit() sends the article back through
                    // onCreateOrEditArticle.
                    binding!!.webView.loadUrl("javascript:createOrEdit()")
                }
            }

            webView.apply {
                webViewClient = swiftWebViewClient
                webChromeClient = swiftChromeClient

                // Exposes every @JavascriptInterface method of this fragment to the page under the
                // name ArticleEditorInterface.
                addJavascriptInterface(this@ArticleEditorFragment, "ArticleEditorInterface")
            }
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // State is restored before presenter.onEditor runs, so the presenter starts from its saved
        // values.
        savedInstanceState?.let {
            binding!!.webView.restoreState(it)
            presenter.restoreState(it)
        }
        // On a fresh start the WebView stays hidden behind the progress bar until the page reports
        // back.
        if (shouldLoadEditor) {
            binding!!.webView.hide()
            binding!!.progressBar.show()
        }

        // The fragment's values from the arguments are passed on; the presenter's later callbacks,
        // such as showLoaded or the error dialogs, come through ArticleEditorView.
        presenter.onEditor(channelId, channelTitle, channelAvatar, articleId, repostArticleId, isSuggestion, isEditMode)
    }

    override fun showInvalidChannel() {
        DialogUtils.showToast(
            context = context,
            message = getString(R.string.error_invalid_channel),
            duration = Toast.LENGTH_SHORT
        )
    }

    override fun showInvalidPayload() {
        context?.let {
            DialogUtils.showToast(
                context = it,
                message = getString(R.string.error_invalid_payload),
                duration = Toast.LENGTH_SHORT
            )
        }
    }

    override fun showChannelCreatorBanned() {
        SimpleMaterialAlertDialogFragment.newInstance(
            title = getString(R.string.error),
            message = getString(R.string.error_channel_creator_banned),
            positiveButton = getString(R.string.understand),
            canceledOnTouchOutside = false
        ).show(childFragmentManager, ARTICLE_CREATION_ERROR_TAG)
    }

    /**
     * Picks the regular or the suggestion message from the flag; the dialog tag makes
     * onDialogResult close the editor afterwards.
     */
    override fun showArticleLimitReached(isSuggestion: Boolean) {
        @StringRes val messageResId = if (!isSuggestion) {
            R.string.error_article_limit_reached
        } else {
            R.string.error_article_suggestion_limit_reached
        }

        SimpleMaterialAlertDialogFragment.newInstance(
            title = getString(R.string.error),
            message = getString(messageResId),
            positiveButton = getString(R.string.understand),
            canceledOnTouchOutside = false
        ).show(childFragmentManager, ARTICLE_CREATION_ERROR_TAG)
    }

    override fun showEditingTemporarilyDisabled(isSuggestion: Boolean) {
        @StringRes val messageResId = if (!isSuggestion) {
            R.string.error_article_creation_or_editing_temporarily_disabled
        } else {
            R.string.error_article_suggestion_creation_temporarily_disabled
        }

        SimpleMaterialAlertDialogFragment.newInstance(
            title = getString(R.string.error),
            message = getString(messageResId),
            positiveButton = getString(R.string.understand),
            canceledOnTouchOutside = false
        ).show(childFragmentManager, ARTICLE_CREATION_ERROR_TAG)
    }

    override fun showEditingBanned(isSuggestion: Boolean) {
        @StringRes val messageResId = if (!isSuggestion) {
            R.string.error_article_creation_or_editing_banned
        } else {
            R.string.error_article_suggestion_banned
        }

        SimpleMaterialAlertDialogFragment.newInstance(
            title = getString(R.string.error),
            message = getString(messageResId),
            positiveButton = getString(R.string.understand),
            canceledOnTouchOutside = false
        ).show(childFragmentManager, ARTICLE_CREATION_ERROR_TAG)
    }

    override fun showInvalidRepostArticle() {
        DialogUtils.showToast(
            context = context,
            message = getString(R.string.error_invalid_repost),
            duration = Toast.LENGTH_SHORT
        )
    }

    override fun showChannel(channelId: Long) {
        navigation.navigateTo(ChannelFragment.newInstance(channelId))
    }

    /**
     * The flags come from presenter.uiLogic, not from this fragment's fields, and the argument
     * keys match the ones this editor's own arguments use.
     */
    override fun showArticlePreview(article: Article) {
        val isSuggestion = presenter.uiLogic.isSuggestion
        val isEditMode = presenter.uiLogic.isEditing

        val fragment = ArticlePreviewFragment()
        val args = Bundle()

        args.putSerializable("ARTICLE_VALUE", article)
        args.putBoolean("IS_SUGGESTION_VALUE", isSuggestion)
        args.putBoolean("IS_EDIT_MODE_VALUE", isEditMode)

        fragment.arguments = args

        navigation.navigateTo(fragment)
    }

    @JavascriptInterface
    fun onCreateOrEditArticle(payload: String) {
        // JavaScript interface calls arrive on a WebView background thread, so each one that
        // changes the UI is posted to the main looper.
        Handler(Looper.getMainLooper()).post(DraftRunnable(this, payload, 0))
    }

    @JavascriptInterface
    fun onEditorReady() {
        Handler(Looper.getMainLooper()).post(EditorRunnable(this, 2))
    }

    @JavascriptInterface
    fun onClearDraft() {
        Handler(Looper.getMainLooper()).post(EditorRunnable(this, 1))
    }

    @JavascriptInterface
    fun onDraft(timestamp: String) {
        Handler(Looper.getMainLooper()).post(DraftRunnable(this, timestamp, 1))
    }

    @JavascriptInterface
    override fun onFailed() {
        Handler(Looper.getMainLooper()).post(EditorRunnable(this, 0))
    }

    @JavascriptInterface
    fun getArticleId(): Long = articleId ?: -1

    /**
     * Getters that return only values are answered directly on the calling thread from presenter
     * state.
     */
    @JavascriptInterface
    fun getMediaUploadToken() = presenter.uiLogic.mediaUploadToken

    /**
     * Null when the presenter has no article or no payload yet.
     */
    @JavascriptInterface
    fun getPayload() = presenter.uiLogic.article?.payload?.stringify()

    @JavascriptInterface
    fun getRepostPayload() = presenter.uiLogic.repostArticle?.payload?.stringify()

    @JavascriptInterface
    fun getToken() = presenter.prefs.getToken()

    @JavascriptInterface
    fun isEditMode() = isEditMode

    /**
     * Confirming clears the page's draft first, while the view still exists, and then navigates
     * back; cancel only dismisses the dialog.
     */
    fun showCloseConfirmation() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.confirm)
            .setMessage(R.string.editor_close_warning).setPositiveButton(getString(R.string.yes)) { _, _ ->
                if (isViewAvailable()) {
                    binding!!.webView.loadUrl("javascript:clearDraft()")
                }
                navigation.navigateBack()
            }.setNegativeButton(getString(R.string.cancel), null)
            .setCancelable(true)
            .show()
    }

    /**
     * Returning true consumes back presses, so leaving always goes through the confirmation
     * dialog.
     */
    override fun onBackPressed(): Boolean {
        showCloseConfirmation()
        return true
    }

    /**
     * Enables JavaScript, file and content access, and DOM storage on every call, while the page
     * itself is loaded only on a fresh start.
     */
    override fun showLoaded() {
        val webSettings = binding!!.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.domStorageEnabled = true

        if (shouldLoadEditor) {
            // Random.nextInt's upper bound is exclusive, so v runs from 10 to 9999, for example
            // "?v=4821", and each load gets a different URL.
            binding!!.webView.loadUrl(
                "$EDITOR_URL?v=${
                    Random.nextInt(10, 10000)
                }"
            )
        }
    }

    /**
     * Any result from a dialog tagged as a creation error closes the editor; other tags return
     * false, meaning not handled.
     */
    override fun onDialogResult(intent: Intent, tag: String?, result: String): Boolean = when (tag) {
        ARTICLE_CREATION_ERROR_TAG -> {
            navigation.navigateBack()
            true
        }

        else -> false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activity?.let {
            easyImage.handleActivityResult(requestCode, resultCode, data, it, object : DefaultCallback() {
                override fun onImagePickerError(
                    throwable: Throwable,
                    source: MediaSource
                ) {
                    swiftChromeClient.sendFileUris(null)
                }

                override fun onMediaFilesPicked(files: Array<MediaFile>, source: MediaSource) {
                    // An empty result returns without telling the chrome client anything.
                    if (files.isEmpty()) return

                    // Only the first picked file is used, and the branch below is chosen by its
                    // extension.
                    val mediaFile = files[0]
                    val extension = mediaFile.file.extension
                    val imageFile = mediaFile.file
                    val mediaFileUri = Uri.fromFile(imageFile)

                    when (extension) {
                        "gif" -> {
                            // With no context the GIF branch returns and sends nothing.
                            val context = context ?: return
                            lifecycleScope.launch {
                                val compressedFile = Compressor.compress(context, imageFile)
                                // 16 MiB upload limit
                                if (compressedFile.length() <= 16777216L && imageFile.length() <= 16777216L) {
                                    swiftChromeClient.sendFileUris(arrayOf(Uri.fromFile(imageFile)))
                                } else {
                                    swiftChromeClient.sendFileUris(null)
                                    DialogUtils.showToast(
                                        context = context,
                                        message = getString(R.string.error_file_too_large),
                                        duration = Toast.LENGTH_SHORT
                                    )
                                }
                            }
                        }

                        "jpg", "jpeg", "png" -> {
                            // JPG, JPEG and PNG files go through the cropper with a 4000×4000
                            // output request; ArticleImageResultCallback receives the crop result.
                            val stringCrop = getString(R.string.crop_image_save)

                            cropImageLauncher.launch(
                                CropImageContractOptions(
                                    mediaFileUri, CropImageOptions(
                                        outputRequestWidth = 4000,
                                        outputRequestHeight = 4000,
                                        cropMenuCropButtonTitle = stringCrop
                                    )
                                )
                            )
                        }

                        else -> {
                            DialogUtils.showToast(
                                context = context,
                                message = getString(R.string.error_file_incorrect_format),
                                duration = Toast.LENGTH_SHORT
                            )
                            swiftChromeClient.sendFileUris(null)
                        }
                    }
                }

                override fun onCanceled(source: MediaSource) {
                    swiftChromeClient.sendFileUris(null)
                }
            })
        }
    }

    // A cropped image goes to the page compressed, and is refused over the 16 MiB upload limit
    suspend fun handleImageLoad(context: Context, file: File, fragment: ArticleEditorFragment) {
        val compressedFile = Compressor.compress(context, file)
        if (compressedFile.length() <= 16777216L) {
            fragment.swiftChromeClient.sendFileUris(arrayOf(Uri.fromFile(compressedFile)))
        } else {
            fragment.swiftChromeClient.sendFileUris(null)
            DialogUtils.showToast(
                context = context,
                message = fragment.getString(R.string.error_file_too_large),
                duration = Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * Saves the WebView and the presenter together, so onViewCreated can restore both from the
     * same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding!!.webView.saveState(outState)
        presenter.saveState(outState)
    }

    /**
     * Runs on both hide and show, since the hidden flag is not checked.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        EventBus.getDefault().post(OnSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE))
        EventBus.getDefault().post(AppHelpers.postAdVisible(OnBottomNavigation(false), false))
    }

    companion object {
        // The preview posts this result once the article is published, so the editor closes.
        const val ARTICLE_EDITOR_RESULT = "ARTICLE_EDITOR_RESULT"
        /**
         * Keys for the launch arguments; newInstance writes them and onCreate reads them, so the
         * two must use the same keys.
         */
        private const val ARGUMENT_CHANNEL_ID = "CHANNEL_ID_VALUE"
        private const val ARGUMENT_CHANNEL_TITLE = "CHANNEL_TITLE_VALUE"
        private const val ARGUMENT_CHANNEL_AVATAR = "CHANNEL_AVATAR_VALUE"
        private const val ARGUMENT_ARTICLE_ID = "ARTICLE_ID_VALUE"
        private const val ARGUMENT_REPOST_ARTICLE_ID = "REPOST_ARTICLE_ID_VALUE"
        private const val ARGUMENT_IS_SUGGESTION = "IS_SUGGESTION_VALUE"
        private const val ARGUMENT_IS_EDIT_MODE = "IS_EDIT_MODE_VALUE"

        /**
         * Shared by all the error dialogs so onDialogResult can close the editor after any of
         * them.
         */
        private const val ARTICLE_CREATION_ERROR_TAG = "ARTICLE_CREATION_ERROR_TAG"

        /**
         * Editor url.
         *
         */
        private const val EDITOR_URL = "https://editor.service.example/"

        /**
         * Null ids and a null avatar are left out of the bundle, so onCreate keeps the ids null
         * and reads an empty avatar string.
         */
        fun newInstance(
            channelId: Long, channelTitle: String, channelAvatar: String?, articleId: Long? = null, repostArticleId: Long? = null, isSuggestion: Boolean = false, isEditMode: Boolean = false
        ): ArticleEditorFragment {
            val fragment = ArticleEditorFragment()
            val arguments = Bundle()
            arguments.putLong(ARGUMENT_CHANNEL_ID, channelId)
            arguments.putString(ARGUMENT_CHANNEL_TITLE, channelTitle)
            channelAvatar?.let { arguments.putString(ARGUMENT_CHANNEL_AVATAR, it) }
            articleId?.let {
                arguments.putLong(ARGUMENT_ARTICLE_ID, it)
            }
            repostArticleId?.let {
                arguments.putLong(ARGUMENT_REPOST_ARTICLE_ID, it)
            }
            arguments.putBoolean(ARGUMENT_IS_SUGGESTION, isSuggestion)
            arguments.putBoolean(ARGUMENT_IS_EDIT_MODE, isEditMode)
            fragment.arguments = arguments
            return fragment
        }
    }
}
