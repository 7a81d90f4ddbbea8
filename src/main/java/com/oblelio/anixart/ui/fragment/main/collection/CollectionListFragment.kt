/*
 * Lists all collections in a two-column grid and loads more pages as the list nears its end. The
 * sort comes from the arguments only before the first load. After that the presenter's held state
 * drives the view, so a new view redraws without fetching again. Buttons lead to search, to the
 * editor in create mode and to the viewer's own collections. Presenter callbacks toggle the
 * spinners and the error panel.
 */
package com.oblelio.anixart.ui.fragment.main.collection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.collection.listener.CollectionListClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentCollectionsBinding
import com.oblelio.anixart.presentation.main.collection.list.CollectionListPresenter
import com.oblelio.anixart.presentation.main.collection.list.CollectionListView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * All collections in a grid (argument "SORT_VALUE" picks the first sort), with a create button.
 */
@AndroidEntryPoint
class CollectionListFragment : Hilt_CollectionListFragment<FragmentCollectionsBinding>(FragmentCollectionsBinding::class), CollectionListView {

    @Inject
    lateinit var presenterProvider: Lazy<CollectionListPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!presenter.uiLogic.isLoaded) {
            // Skipped once loaded, so a sort chosen later isn't reset by the argument when the
            // fragment is recreated. With no arguments or no key, the current sort is kept.
            presenter.uiLogic.sort = arguments?.getInt("SORT_VALUE", presenter.uiLogic.sort) ?: presenter.uiLogic.sort
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backButton.setOnClickListener(CollectionListClickListener(this, 0))
        binding.searchButton.setOnClickListener(CollectionListClickListener(this, 1))
        binding.createButton.setOnClickListener(CollectionListClickListener(this, 2))
        binding.refresh.setOnRefreshListener {
            // The scroll listener is reset along with the data, so its paging starts over with the
            // refreshed list.
            endlessRecyclerViewScrollListener.resetState()
            presenter.refresh()
        }
        binding.error.repeatButton.setOnClickListener {
            binding.error.container.hide()
            presenter.loadCollections()
        }

        val controller = presenter.uiController
        // The controller's span count matches the grid's two columns. Its spanSizeLookup then sets
        // how many columns each item takes.
        controller.spanCount = 2
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // When there are no more pages, scrolling does nothing and the page number stays
                // the same. Otherwise the page is raised before loadCollections, so the request
                // asks for the next page.
                if (presenter.uiLogic.hasMore) {
                    presenter.uiLogic.page++
                    presenter.loadCollections(false, false)
                }
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(controller)

        // When loaded, the view is rebuilt from held data and no request goes out.
        if (presenter.uiLogic.isLoaded) presenter.updateView() else presenter.loadCollections()
    }

    /** The create button: a new collection, for signed-in viewers only. */
    fun onActionClick() {
        // Guests get the sign-in dialog instead of the editor; others open the editor in create
        // mode.
        if (presenter.prefs.isGuest()) onAuthRequired() else navigation.navigateTo(CollectionEditorFragment.newInstance(null))
    }

    override fun showProgressView() {
        binding?.progressBar?.show()
    }

    override fun hideProgressView() {
        binding?.progressBar?.hide()
    }

    override fun showRefreshView() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideRefreshView() {
        binding?.refresh?.isRefreshing = false
    }

    override fun onCollection(collectionId: Long) {
        navigation.navigateTo(CollectionFragment.newInstance(collectionId))
    }

    override fun onHeaderFirstButtonClick() {
        navigation.navigateTo(CollectionEditorFragment.newInstance(null))
    }

    override fun onHeaderSecondButtonClick() {
        // Opens the viewer's own collections under the "my collections" title, with hidden ones
        // shown.
        navigation.navigateTo(CollectionProfileListFragment.newInstance(presenter.prefs.getProfileId(), getString(R.string.my_collections), true))
    }

    override fun onAuthRequired() {
        DialogUtils.showNeedAuthDialog(context)
    }

    override fun onFailed() {
        // The error panel and a toast both appear, even if items are already listed.
        binding?.error?.container?.show()
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }
}
