/*
 * Runs the collection editor screen by feeding buttons, the image picker and release search
 * results into presenter.uiLogic, then calling presenter.updateController so the list redraws from
 * that state. onCreate fixes the mode from the "ID_VALUE" argument. onViewCreated first loads the
 * collection when editing and nothing is held yet. Releases come back from ReleaseSearchFragment
 * as OnSearchRelease events on the event bus, tagged with SELECT_RELEASE_EVENT. The presenter
 * answers through the CollectionEditorView callbacks, which show toasts and leave the screen on
 * success.
 */
package com.oblelio.anixart.ui.fragment.main.collection

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callback.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentCollectionEditorBinding
import com.oblelio.anixart.presentation.main.collection.editor.CollectionEditorPresenter
import com.oblelio.anixart.presentation.main.collection.editor.CollectionEditorView
import com.oblelio.anixart.ui.fragment.main.search.ReleaseSearchFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnSearchRelease
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Creates a collection, or edits one (argument "ID_VALUE"): title, description, privacy, cover and
 * releases, then save.
 */
@AndroidEntryPoint
class CollectionEditorFragment : Hilt_CollectionEditorFragment<FragmentCollectionEditorBinding>(FragmentCollectionEditorBinding::class), CollectionEditorView {

    @Inject
    lateinit var presenterProvider: Lazy<CollectionEditorPresenter>
    /**
     * Moxy's delegate takes the presenter from the injected Lazy on first use, not when the
     * fragment is built.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * A cancelled pick gives a null uri and an unreadable one gives a null stream; in both cases
     * the current cover stays as it was. Each pick overwrites the same cache file, so only the
     * latest cover is kept.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        val input = requireContext().contentResolver.openInputStream(uri) ?: return@registerForActivityResult
        // The cover goes up as a file once the collection is saved.
        val file = File(requireContext().cacheDir, "collection_cover")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        presenter.uiLogic.coverFile = file
        presenter.updateController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = requireArguments().getLong("ID_VALUE", 0L)
        presenter.uiLogic.collectionId = if (id > 0L) id else null
        // Example: newInstance(42) stores 42, so collectionId is 42 and isEditing is true.
        // newInstance(null) stores nothing, so getLong falls back to 0 and the screen creates a
        // new collection.
        presenter.uiLogic.isEditing = id > 0L
        // Registered here and released in onDestroy, so the subscription lasts as long as the
        // fragment object, not just its view.
        registerEventBus(this)
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backButton.setOnClickListener { onBackClick() }
        binding.createOrEditButton.setOnClickListener { presenter.submitCollection() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setController(presenter.uiController)
        // When editing with no collection held yet, the collection is loaded. When creating, or
        // when the data is already held, the list is only redrawn from uiLogic.
        if (presenter.uiLogic.collectionId != null && presenter.uiLogic.collection == null) {
            presenter.loadCollection()
        } else {
            presenter.updateController()
        }
    }

    /** Leaving asks first, as unsaved changes are lost. */
    fun onBackClick() {
        // Yes passes to DialogClickListener with code 12. Cancel has no listener, so it only
        // closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.collection_editor_close)
            .setPositiveButton(R.string.yes, DialogClickListener(this, 12))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** A release chosen in the search joins the collection. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchRelease(event: OnSearchRelease) {
        // Results from other searches carry other identifiers and are ignored.
        if (event.identifier != SELECT_RELEASE_EVENT) return
        // A release already in the list (same id) is not added twice, and the list is not rebuilt.
        if (presenter.uiLogic.selectedItems.none { it.id == event.release.id }) {
            presenter.uiLogic.selectedItems.add(event.release)
            presenter.updateController()
        }
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun onLoadingFinished() {
        binding?.progressBar?.hide()
    }

    private fun toast(resId: Int) = DialogUtils.showToast(context, getString(resId), 0)

    override fun onFailed() = toast(R.string.something_went_wrong)

    override fun onBanned() = toast(R.string.banned)

    override fun selectImage() {
        pickImage.launch("image/*")
    }

    override fun openAnimeSelection() {
        // The SELECT_RELEASE_EVENT passed here comes back as the event identifier that
        // onSearchRelease checks.
        navigation.navigateTo(
            ReleaseSearchFragment.newInstance("", 0, "SECTION_RELEASES", "INNER_TAB_NONE", SELECT_RELEASE_EVENT, true)
        )
    }

    override fun showTitleLengthError() = toast(R.string.collection_title_length_error)

    override fun showDescriptionLengthError() = toast(R.string.collection_description_length_error)

    override fun showReleasesEmptyError() = toast(R.string.collection_releases_empty_error)

    override fun showReleasesLimitError() = toast(R.string.collection_releases_limit_error)

    override fun showCollectionLimitError() = toast(R.string.collection_limit_error)

    override fun showImageError() = toast(R.string.collection_image_error)

    /**
     * Both success paths show a toast and then leave the editor.
     */
    override fun showAddSuccessful() {
        toast(R.string.collection_added)
        navigation.navigateBack()
    }

    override fun showSaveSuccessful() {
        toast(R.string.collection_saved)
        navigation.navigateBack()
    }

    companion object {
        const val SELECT_RELEASE_EVENT = "COLLECTION_EDITOR_RELEASE"

        /**
         * A null id puts no "ID_VALUE" key; onCreate reads that as 0, which means create mode.
         */
        fun newInstance(collectionId: Long?): CollectionEditorFragment = CollectionEditorFragment().apply {
            arguments = Bundle().apply { collectionId?.let { putLong("ID_VALUE", it) } }
        }
    }
}
