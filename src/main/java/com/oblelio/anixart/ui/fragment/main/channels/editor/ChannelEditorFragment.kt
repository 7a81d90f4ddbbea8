/*
 * Runs the create-or-edit channel screen, backed by a Moxy presenter whose uiLogic, cast to
 * ChannelEditorUiLogic, holds the loaded channel, the picked image files and the editingCover and
 * editingAvatar flags. onCreate reads the arguments. onViewCreated restores presenter state and
 * then fetches the channel. onLoaded fills the form and shows the scroll view that onCreateView
 * hid. Picking an image goes through an optional cover dialog, the permission manager, the
 * EasyImage chooser and onActivityResult, which starts the cropper with cover or avatar limits.
 * Saving and leaving both go straight back when presenter.hasChanges reports no edits.
 */
package com.oblelio.anixart.ui.fragment.main.channels.editor

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import app.ui.callback.DialogClickListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentChannelEditorBinding
import com.bumptech.glide.Glide
import com.oblelio.anixart.presentation.main.channels.editor.ChannelEditorPresenter
import com.oblelio.anixart.presentation.main.channels.editor.ChannelEditorView
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseChannelCoverDialogFragment
import com.oblelio.anixart.ui.dialog.PermissionDeniedDialogFragment
import com.oblelio.anixart.ui.dialog.SimpleMaterialAlertDialogFragment
import com.oblelio.anixart.ui.fragment.BackPressedListener
import com.oblelio.anixart.ui.logic.main.channels.editor.ChannelEditorUiLogic
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.OnAdVisible
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnSoftInputMode
import com.oblelio.anixart.utils.PermissionsManager
import com.oblelio.anixart.utils.Views
import com.oblelio.anixart.utils.dpToPx
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setMaxLines
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import app.channels.editor.ChannelEditorClickListener
import app.channels.editor.ChannelPermissionsClickListener
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import results.ActivityResultListener

/**
 * Acts as the presenter's view and as a dialog listener, so presenter callbacks and dialog results
 * both arrive here; it also consumes back presses through BackPressedListener.
 */
class ChannelEditorFragment :
    Hilt_ChannelEditorFragment<FragmentChannelEditorBinding>(FragmentChannelEditorBinding::class),
    BackPressedListener,
    ChannelEditorView,
    BaseDialogFragment.BaseDialogListener {

    /**
     * Stays null only when there are no arguments; otherwise getLong falls back to 0 when the key
     * is missing. It is passed as is to presenter.fetchChannel.
     */
    private var channelId: Long? = null
    /**
     * False means create mode. It picks the title text, gates the management rows in onLoaded and
     * is passed to setMaxLines for the rules text.
     */
    private var editMode: Boolean = false
    /**
     * Built only in onCreate when a context exists. The permission-granted callback and
     * onActivityResult use it and would throw if it had not been set.
     */
    private lateinit var easyImage: EasyImage

    @Inject
    lateinit var presenterProvider: Lazy<ChannelEditorPresenter>

    /**
     * Public so that compressCroppedImage can reach uiLogic through the fragment; the presenter
     * instance comes from the injected Lazy provider.
     */
    val presenter by moxyPresenter { presenterProvider.get() }
    /**
     * Created on first use; every call goes through ?. so a null dialog just skips showing or
     * dismissing.
     */
    private val dialog by lazy { DialogUtils.createLoadingDialog(context) }

    // Launcher для разрешений
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityResultListener(this, 23)
    )

    // Launcher для кадрирования изображений
    private val cropImageLauncher = registerForActivityResult(
        CropImageContract(),
        CropResultListener(this)
    )

    // Методы для управления разрешениями
    val permissionsManager = PermissionsManager(
        PermissionsManager.IMAGE_PICKER_PERMISSIONS,
        permissionLauncher,
        { permission: String -> shouldShowRequestPermissionRationale(permission) },
        { easyImage.openChooser(this@ChannelEditorFragment) },
        { PermissionDeniedDialogFragment().show(childFragmentManager, TAG_PERMISSION_DENIED) }
    )

    /**
     * restoreState must run before fetchChannel so the presenter loads with the saved state;
     * onLoaded later gets a restored flag and then keeps the user's edits.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }

        presenter.fetchChannel(editMode, channelId)
        // The four image rows share one listener type, told apart by the codes 0 to 3 from the
        // companion object.
        binding.uploadCoverImage.setOnClickListener(
            ChannelEditorClickListener(this, UPLOAD_COVER_IMAGE_LAYOUT_CLICK)
        )
        binding.replaceCoverImage.setOnClickListener(
            ChannelEditorClickListener(this, REPLACE_COVER_IMAGE_LAYOUT_CLICK)
        )
        binding.uploadAvatarImageLayout.setOnClickListener(
            ChannelEditorClickListener(this, UPLOAD_AVATAR_CLICK)
        )
        binding.replaceAvatarImageLayout.setOnClickListener(
            ChannelEditorClickListener(this, REPLACE_AVATAR_CLICK)
        )
        // The rules text is HTML in a string resource. Tapping it opens the site's /rules page
        // rather than following links inside the text.
        val rules = Html.fromHtml(getString(R.string.rules_channel))
        binding.rules.apply {
            text = rules
            setMaxLines(6, editMode)
            onClick {
                // The link is built from the presenter's stored base URL, so it follows whatever
                // server the prefs point to.
                val url = Common.joinUrl(presenter.prefs.getBaseUrl(), "rules")
                Common.openUrl(requireContext(), url)
            }
        }
    }

    /**
     * Arguments are read here, before onCreateView uses editMode to choose the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            channelId = it.getLong(CHANNEL_ID_VALUE_ARG, 0)
            editMode = it.getBoolean(IS_EDIT_MODE_VALUE_ARG, false)
        }

        // Switches the window to resize for the keyboard and hides bottom navigation and ads while
        // this screen is up; onHiddenChanged posts the same three events again.
        EventBus.getDefault()
            .post(OnSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE))
        EventBus.getDefault().post(OnBottomNavigation(false))
        EventBus.getDefault().post(OnAdVisible(false))

        // The chooser offers both camera and gallery; without a context easyImage stays
        // uninitialised.
        context?.let {
            easyImage = EasyImage.Builder(it)
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .build()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super call creates the binding, which is why binding!! is safe on the next line.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!

        val titleRes = if (!editMode) {
            R.string.title_channel_create
        } else {
            R.string.title_channel_edit
        }

        binding.createOrEditTitle.setText(titleRes)
        binding.backButton.setOnClickListener(
            ChannelEditorClickListener(this, CREATE_OR_EDIT_BACK_BUTTON_CLICK)
        )
        // Fields are trimmed before the comparison, so edits that only add surrounding spaces
        // count as no change and just navigate back with no request.
        binding.createOrEditButton.onClick {
            val title = binding.titleEditText.text.toString().trim()
            val description = binding.descriptionEditText.text.toString().trim()
            val commentingEnabled = binding.commentingSwitch.isChecked
            val articleSuggestionEnabled = binding.articleSuggestionSwitch.isChecked

            if (!presenter.hasChanges(title, description, commentingEnabled, articleSuggestionEnabled)) {
                navigation.navigateBack()
                return@onClick
            }

            presenter.createOrEditChannel(title, description, commentingEnabled, articleSuggestionEnabled)
        }

        // Kept hidden until onLoaded shows it, so the empty form never flashes before the data
        // arrives.
        binding.nestedScrollView.hide()

        return binding.root
    }

    /**
     * The same events are posted whether the fragment is being hidden or shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        EventBus.getDefault()
            .post(OnSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE))
        EventBus.getDefault().post(OnBottomNavigation(false))
        EventBus.getDefault().post(OnAdVisible(false))
    }

    /**
     * Reads the form exactly as the save button does. With no changes it leaves at once; otherwise
     * it asks first, and only the positive button, reported to this fragment with code 11, carries
     * the leave action. Cancel or tapping outside just closes the dialog.
     */
    fun confirmExit() {
        val binding = binding!!
        val title = binding.titleEditText.text.toString().trim()
        val description = binding.descriptionEditText.text.toString().trim()
        val commentingEnabled = binding.commentingSwitch.isChecked
        val articleSuggestionEnabled = binding.articleSuggestionSwitch.isChecked

        if (!presenter.hasChanges(title, description, commentingEnabled, articleSuggestionEnabled)) {
            navigation.navigateBack()
            return
        }

        MaterialAlertDialogBuilder(requireContext(), 0).apply {
            setTitle(R.string.confirm)
            setMessage(R.string.editor_close_warning)
            setPositiveButton(
                getString(R.string.yes),
                DialogClickListener(
                    this@ChannelEditorFragment,
                    CONFIRM_BACK_BUTTON_POSITIVE
                )
            )
            setNegativeButton(getString(R.string.cancel), null)
            setCancelable(true)
            show()
        }
    }

    /**
     * Always returns true, so every back press is consumed and leaving goes through confirmExit.
     */
    override fun onBackPressed(): Boolean {
        confirmExit()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state before super saves the view hierarchy.
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showProgressView() {
        val binding = binding!!
        binding.progressBar.show()
    }

    override fun hideProgressView() {
        val binding = binding!!
        binding.progressBar.hide()
    }

    override fun showLoadingView() {
        // Unlike showProgressView, which toggles the in-layout progress bar, this shows a separate
        // loading dialog.
        dialog?.show()
    }

    override fun hideLoadingView() {
        dialog?.dismiss()
    }

    /**
     * Runs after the presenter has loaded. For example, in edit mode with a loaded channel and a
     * user who is an administrator but not the creator, the separator and blocked rows are shown
     * and the manage row is hidden.
     */
    override fun onLoaded(restored: Boolean) {
        val binding = binding!!
        val channel = (presenter.uiLogic as ChannelEditorUiLogic).channel

        // First sets the three management rows from editMode alone; a loaded channel then
        // overrides them below.
        binding.manageSeparator.setVisible(editMode, false)
        binding.manageLayout.setVisible(editMode, false)
        binding.blocked.setVisible(editMode, false)

        if (channel != null) {
            // Server values are copied in only on a fresh load, so text restored after recreation
            // is not overwritten.
            if (!restored) {
                binding.titleEditText.setText(channel.title)
                binding.descriptionEditText.setText(channel.description)
                binding.commentingSwitch.isChecked = channel.isCommentingEnabled
                binding.articleSuggestionSwitch.isChecked = channel.isArticleSuggestionEnabled
            }

            with(binding) {
                // The separator is shown for any loaded channel, even outside edit mode.
                manageSeparator.show()

                with(manageLayout) {
                    setVisible(channel.isCreator(), false)
                    setOnClickListener(
                        ChannelPermissionsClickListener(this@ChannelEditorFragment, channel, MANAGE_LAYOUT_CLICK)
                    )
                }

                with(blocked) {
                    setVisible(channel.isAdministratorOrHigher(), false)
                    setOnClickListener(
                        ChannelPermissionsClickListener(this@ChannelEditorFragment, channel, BLOCKED_BUTTON_CLICK)
                    )
                }
            }
        }

        updateImageViews()
        binding.nestedScrollView.show()
    }

    /**
     * Called from onLoaded and from compressCroppedImage after a new file is stored. When a loaded
     * channel's user is not its creator, both upload and replace rows are hidden for cover and
     * avatar. Otherwise a picked local file wins over the channel URL. For example, a creator with
     * a cover URL and no picked file sees the replace row with the URL image, and a new channel
     * with no files sees both upload rows.
     */
    fun updateImageViews() {
        val binding = binding!!
        val uiLogic = presenter.uiLogic as ChannelEditorUiLogic
        val channel = uiLogic.channel

        if (channel != null && !channel.isCreator()) {
            binding.uploadCoverImageLayout.hide()
            binding.replaceCoverImageLayout.hide()
        } else {
            val coverFile = uiLogic.coverFile
            val coverUrl = channel?.cover

            // Upload row when there is nothing to show, replace row with a preview otherwise.
            if (coverUrl == null && coverFile == null) {
                binding.uploadCoverImageLayout.show()
                binding.replaceCoverImageLayout.hide()
            } else {
                binding.uploadCoverImageLayout.hide()
                binding.replaceCoverImageLayout.show()

                if (coverFile != null) {
                    loadImage(coverFile, binding.coverImage)
                } else {
                    loadImage(coverUrl, binding.coverImage, R.drawable.placeholder_image)
                }
            }
        }

        // The avatar follows the same creator rule and file-over-URL order as the cover above.
        val avatarUrl = channel?.avatar
        if (channel != null && !channel.isCreator()) {
            binding.uploadAvatarImageLayout.hide()
            binding.replaceAvatarImageLayout.hide()
        } else {
            val avatarFile = uiLogic.avatarFile

            if (avatarUrl == null && avatarFile == null) {
                binding.uploadAvatarImageLayout.show()
                binding.replaceAvatarImageLayout.hide()
            } else {
                binding.uploadAvatarImageLayout.hide()
                binding.replaceAvatarImageLayout.show()

                // A picked avatar file is loaded directly with Glide using a circle placeholder
                // and a circle crop; a URL goes through loadImage without an explicit placeholder.
                if (avatarFile != null) {
                    with(binding.avatarImage) {
                        val radius = Views.dpToPx(context, 6f)
                        val options = RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(radius)
                        )

                        Glide.with(this)
                            .asDrawable()
                            .load(avatarFile)
                            .fitCenter()
                            .placeholder(R.drawable.placeholder_circle)
                            .apply(options)
                            .circleCrop()
                            .into(this)
                    }
                } else {
                    loadImage(avatarUrl, binding.avatarImage)
                }
            }
        }
    }

    override fun onFailed() {
        DialogUtils.showToast(
            context,
            getString(R.string.something_went_wrong),
            Toast.LENGTH_SHORT
        )
    }

    override fun onChannelLimitReached() {
        DialogUtils.showToast(
            context,
            getString(R.string.error_channel_create_limit_reached),
            Toast.LENGTH_SHORT
        )
    }

    /**
     * Both ban cases use a dialog instead of a toast and share one fragment tag.
     */
    override fun onChannelCreatorBanned() {
        SimpleMaterialAlertDialogFragment.newInstance(
            getString(R.string.error),
            getString(R.string.error_channel_creator_banned),
            getString(R.string.understand), false
        ).show(childFragmentManager, TAG_CREATION_EDIT_ERROR)
    }

    override fun onChannelCreationOrEditingBanned() {
        SimpleMaterialAlertDialogFragment.newInstance(
            getString(R.string.error),
            getString(R.string.error_channel_creating_or_editing_banned),
            getString(R.string.understand), false
        ).show(childFragmentManager, TAG_CREATION_EDIT_ERROR)
    }

    override fun onTitleInvalid() {
        DialogUtils.showToast(
            context,
            getString(R.string.channel_create_or_edit_invalid_title),
            Toast.LENGTH_SHORT
        )
    }

    override fun onDescriptionInvalid() {
        DialogUtils.showToast(
            context,
            getString(R.string.channel_create_or_edit_invalid_description),
            Toast.LENGTH_SHORT
        )
    }

    /**
     * The keyboard is hidden before navigating back so it does not stay open over the previous
     * screen.
     */
    override fun onChannelCreate() {
        Keyboard.hide(this)
        DialogUtils.showToast(
            context,
            getString(R.string.channel_create_success),
            Toast.LENGTH_SHORT
        )
        navigation.navigateBack()
    }

    override fun onChannelEdit() {
        Keyboard.hide(this)
        DialogUtils.showToast(
            context,
            getString(R.string.channel_edit_success),
            Toast.LENGTH_SHORT
        )
        navigation.navigateBack()
    }

    /**
     * Relies on uiLogic.editingCover already being set. For a cover it shows the cover-type
     * dialog, and the permission request waits for that dialog's continue action. For an avatar it
     * requests permissions at once, and a grant opens the EasyImage chooser.
     */
    fun pickImage() {
        // The cover rows ask first; the dialog's continue goes on to the picker
        if ((presenter.uiLogic as ChannelEditorUiLogic).editingCover) {
            ChooseChannelCoverDialogFragment().show(childFragmentManager, "CHOOSE_COVER_TYPE_DIALOG")
            return
        }
        val context = requireContext()
        permissionsManager.request(context)
    }

    override fun onDialogResult(data: Intent, tag: String?, action: String): Boolean {
        // Any other action returns false so the result is left unhandled here; true marks the
        // continue action as handled.
        if (action != "CHOOSE_COVER_TYPE_CONTINUE_BUTTON") return false
        permissionsManager.request(requireContext())
        return true
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage reports picked files through this callback. If the fragment has no activity,
        // the result is dropped.
        activity?.let {
            easyImage.handleActivityResult(
                requestCode,
                resultCode,
                data,
                it,
                object : DefaultCallback() {
                    override fun onMediaFilesPicked(
                        imageFiles: Array<MediaFile>,
                        source: MediaSource
                    ) {
                        // An empty pick does nothing; only the first file is used.
                        if (imageFiles.isEmpty()) return

                        val file = imageFiles[0].file
                        val extension = file.extension
                        val uiLogic = presenter.uiLogic as ChannelEditorUiLogic
                        // Cover crops are locked to 5:2, between 300x120 and 1920x768, both of
                        // which are 5:2. Avatars are 1:1, oval, between 128x128 and 1024x1024.
                        val minCropResolution =
                            if (uiLogic.editingCover) Pair(300, 120) else Pair(128, 128)
                        val maxCropResolution =
                            if (uiLogic.editingCover) Pair(1920, 768) else Pair(1024, 1024)
                        val aspectRatio =
                            if (uiLogic.editingCover) Pair(5, 2) else Pair(1, 1)
                        val editingCover = uiLogic.editingCover
                        val cropShape =
                            if (editingCover) CropImageView.CropShape.RECTANGLE else CropImageView.CropShape.OVAL

                        // Only jpg, png and jpeg pass, matched exactly against the file extension;
                        // anything else gets a format toast and no cropping.
                        if (extension != "jpg" && extension != "png" && extension != "jpeg") {
                            DialogUtils.showToast(
                                it,
                                getString(R.string.error_file_incorrect_format),
                                Toast.LENGTH_SHORT
                            )
                            return
                        }

                        val cropOptions = CropImageContractOptions(
                            file.toUri(),
                            CropImageOptions(
                                cropShape = cropShape,
                                fixAspectRatio = true,
                                aspectRatioX = aspectRatio.first,
                                aspectRatioY = aspectRatio.second,
                                minCropResultWidth = minCropResolution.first,
                                minCropResultHeight = minCropResolution.second,
                                maxCropResultWidth = maxCropResolution.first,
                                maxCropResultHeight = maxCropResolution.second,
                                activityTitle = getString(R.string.crop_image_save)
                            )
                        )

                        // The cropped result arrives in CropResultListener, registered with this
                        // launcher.
                        cropImageLauncher.launch(cropOptions)
                    }
                }
            )
        }
    }

    /**
     * The numeric codes are only unique within each listener type. The manage and blocked codes go
     * to ChannelPermissionsClickListener, the image and back codes to ChannelEditorClickListener,
     * and 11 to DialogClickListener, so the repeated 0 and 1 do not clash.
     */
    private companion object {
        const val CONFIRM_BACK_BUTTON_POSITIVE = 11
        const val MANAGE_LAYOUT_CLICK = 0
        const val BLOCKED_BUTTON_CLICK = 1
        const val UPLOAD_COVER_IMAGE_LAYOUT_CLICK = 0
        const val REPLACE_COVER_IMAGE_LAYOUT_CLICK = 1
        const val UPLOAD_AVATAR_CLICK = 2
        const val REPLACE_AVATAR_CLICK = 3
        const val CREATE_OR_EDIT_BACK_BUTTON_CLICK = 4
        const val TAG_PERMISSION_DENIED = "PERMISSION_DENIED_TAG"
        const val TAG_CREATION_EDIT_ERROR = "CHANNEL_CREATION_EDIT_ERROR_TAG"
        /**
         * Argument keys read in onCreate.
         */
        const val CHANNEL_ID_VALUE_ARG = "CHANNEL_ID_VALUE"
        const val IS_EDIT_MODE_VALUE_ARG = "IS_EDIT_MODE_VALUE"
    }
}
