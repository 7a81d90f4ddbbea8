/*
 * Shows one collection and pages through its releases. The data lives in presenter.uiLogic, so a
 * recreated view can redraw without fetching again. onCreate sets the id, seeds any collection
 * passed in the arguments and restores saved state. onViewCreated draws the header from any held
 * collection, then either loads or rebuilds the view. Each further page loads as the list nears
 * its end, with uiLogic.page raised first. The event bus brings in updated copies of this
 * collection (OnFetchCollection) and carries favourite changes out (OnAddFavoriteCollection,
 * OnDeleteFavoriteCollection).
 */
package com.oblelio.anixart.ui.fragment.main.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.listener.CollectionFragmentClickListener
import app.collection.listener.CollectionRefreshListener
import app.ui.callback.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentCollectionBinding
import com.oblelio.anixart.presentation.main.collection.CollectionPresenter
import com.oblelio.anixart.presentation.main.collection.CollectionView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment
import com.oblelio.anixart.ui.view.ImageOverlayView
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnAddFavoriteCollection
import com.oblelio.anixart.utils.OnDeleteFavoriteCollection
import com.oblelio.anixart.utils.OnFetchCollection
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One collection: its cover, creator and status counts, and its releases page by page. Opened with
 * newInstance(collectionId[, collection]).
 */
class CollectionFragment : Hilt_CollectionFragment<FragmentCollectionBinding>(FragmentCollectionBinding::class), CollectionView {

    @Inject
    lateinit var presenterProvider: Lazy<CollectionPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Set in onViewCreated; nothing in this fragment reads it before then.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    var imageOverlay: ImageOverlayView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // A missing key reads as 0.
        presenter.uiLogic.collectionId = args.getLong(ID_VALUE)
        val collection = args.getSerializable(COLLECTION_VALUE) as Collection?
        if (collection != null && presenter.uiLogic.collection == null) {
            presenter.uiLogic.collection = collection
        }
        // This restores what presenter.saveState wrote into the bundle in onSaveInstanceState.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }
        // Registered for the fragment's whole life, until onDestroy.
        registerEventBus(this)
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    /** A favourite change or a save in the editor shows here at once. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchCollection(event: OnFetchCollection) {
        // Events for another id, or events that arrive before the first load has finished, are
        // dropped. This way an early event can't take the place of the loaded data.
        if (event.collection.id != presenter.uiLogic.collectionId || !presenter.uiLogic.isLoaded) return
        presenter.uiLogic.collection = event.collection
        presenter.updateView()
        showCollection(event.collection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backButton.setOnClickListener(CollectionFragmentClickListener(this, 0))
        binding.edGoBackButton.setOnClickListener(CollectionFragmentClickListener(this, 1))
        binding.epGoBackButton.setOnClickListener(CollectionFragmentClickListener(this, 2))
        binding.refresh.setOnRefreshListener(CollectionRefreshListener(this))
        // A collection made private can't be opened, only taken out of the viewer's favourites.
        binding.removePrivateFromFavButton.setOnClickListener {
            // With no collection held, a bare Collection carrying only the id is sent. That is
            // enough to say which favourite to remove.
            postEvent(OnDeleteFavoriteCollection(presenter.uiLogic.collection ?: Collection().apply { id = presenter.uiLogic.collectionId }))
            navigation.navigateBack()
        }
        // The retry hides the error panel before reloading, so the panel only shows again if this
        // load also fails.
        binding.error.repeatButton.setOnClickListener {
            binding.error.container.hide()
            presenter.loadCollection()
        }

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The page number is raised before loadReleases runs, so the request asks for the
                // next page.
                presenter.uiLogic.page++
                presenter.loadReleases()
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.uiController)

        // The header is drawn from the held collection right away, before any load, so a
        // collection passed in the arguments shows at once.
        if (presenter.uiLogic.collection != null) {
            showCollection(presenter.uiLogic.currentCollection())
        }
        // Once loaded, only the view is rebuilt from held data and no request is made.
        if (!presenter.uiLogic.isLoaded) {
            presenter.loadCollection()
        } else {
            presenter.updateView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun showRefresh() {
        binding?.refresh?.isRefreshing = true
    }

    override fun showDeleting() {
        binding?.progressBar?.show()
    }

    override fun hideCallback() {
        // After the view is gone, binding is null and nothing happens. Both the progress bar and
        // the refresh spinner are cleared, whichever one was showing, which is why the three hide
        // callbacks below all use this.
        val binding = binding ?: return
        binding.progressBar.hide()
        binding.refresh.isRefreshing = false
    }

    override fun showCollection(collection: Collection) {
        val binding = binding ?: return
        binding.error.container.hide()
        loadImage(collection.image, binding.image, R.drawable.placeholder_image)
        val creator = collection.creator
        // A collection with no creator hides the whole creator row instead of showing empty
        // fields.
        if (creator != null) {
            binding.creatorInfo.show()
            binding.creatorLogin.text = creator.login
            loadImage(creator.avatar, binding.creatorAvatar, R.drawable.placeholder_circle)
        } else {
            binding.creatorInfo.hide()
        }
    }

    override fun showPrivate() {
        binding?.errorPrivate?.show()
    }

    override fun showHidden() {
        binding?.errorDeleted?.show()
    }

    override fun onFailed() {
        val binding = binding ?: return
        // If nothing is listed yet, the full-screen error with its retry button appears. If items
        // are already listed, a dialog reports the failure and the list stays.
        if (presenter.uiController.isEmpty()) {
            binding.error.container.show()
        } else {
            DialogUtils.showErrorDialog(context)
        }
    }

    override fun onDeleted() {
        navigation.navigateBack()
    }

    override fun onDeleteFailed() {
        DialogUtils.showErrorDialog(context)
    }

    override fun showRelease(release: Release) {
        navigation.navigateTo(ReleaseFragment.newInstance(release.id, release))
    }

    override fun onCreateShortcut() {
        DialogUtils.showToast(context, getString(R.string.error), 0)
    }

    override fun hideProgressView() = hideCallback()

    override fun hideRefreshView() = hideCallback()

    override fun onLoadingFinished() = hideCallback()

    // Report type 4: a collection (1 release, 2 and 3 comments, 7 and 8 article and its comment).
    override fun onReport() {
        // Does nothing until a collection is held.
        val collection = presenter.uiLogic.collection ?: return
        navigation.navigateTo(ReportFragment.newInstance(4, collection))
    }

    override fun onShare() {
        val collection = presenter.uiLogic.collection ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // The share text is built from the title and id; the title also heads the app chooser.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_collection_text, collection.title, collection.id))
        startActivity(Intent.createChooser(intent, collection.title))
    }

    override fun onAuthRequired() {
        DialogUtils.showNeedAuthDialog(context)
    }

    /** The status counts fold away or come back. */
    override fun onReleaseCountClick() {
        // Flips the stored flag, then rebuilds the view so the header reads the new value.
        presenter.prefs.setCollectionStatsHidden(!presenter.prefs.isCollectionStatsHidden())
        presenter.updateView()
    }

    /** The first header button: the owner edits the collection; others add it to favourites or take it out. */
    override fun onHeaderFirstButtonClick() {
        val collection = presenter.uiLogic.currentCollection()
        // The order matters. The owner check comes first, so the owner never favourites their own
        // collection. Guests are stopped before any favourite event is posted. Example: with
        // creator id 7 and profile id 7, the editor opens with the collection's id. A null creator
        // never matches and falls through to the other cases.
        when {
            collection.creator?.id == presenter.prefs.getProfileId() ->
                navigation.navigateTo(CollectionEditorFragment.newInstance(presenter.uiLogic.collectionId))
            presenter.prefs.isGuest() -> onAuthRequired()
            collection.isFavorite -> postEvent(OnDeleteFavoriteCollection(collection))
            else -> postEvent(OnAddFavoriteCollection(collection))
        }
    }

    /** The owner's last header button: delete the collection, once confirmed. */
    override fun onHeaderLastButtonClick() {
        // Yes passes to DialogClickListener with code 13; Cancel only closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.collection_delete_confirm)
            .setPositiveButton(R.string.yes, DialogClickListener(this, 13))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        const val ID_VALUE = "ID_VALUE"
        const val COLLECTION_VALUE = "COLLECTION_VALUE"

        /**
         * A null collection is stored as null and read back as null in onCreate, which leaves the
         * presenter to load it.
         */
        fun newInstance(collectionId: Long, collection: Collection? = null): CollectionFragment {
            val fragment = CollectionFragment()
            fragment.arguments = Bundle().apply {
                putLong(ID_VALUE, collectionId)
                putSerializable(COLLECTION_VALUE, collection)
            }
            return fragment
        }
    }
}
