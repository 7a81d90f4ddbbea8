/*
 * Lists one profile's collections in a two-column grid, with paging and pull to refresh. Every
 * onCreate takes the profile id and the hidden flag from the arguments and stores them in
 * presenter.uiLogic. The profileId, sort and showHidden properties read them back from there. A
 * view created after the first load only rebuilds the controller's models from held data instead
 * of fetching again.
 */
package com.oblelio.anixart.ui.fragment.main.collection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.collection.listener.CollectionProfileListClickListener
import app.collection.listener.ListenerDispatcher
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentCollectionsProfileBinding
import com.oblelio.anixart.presentation.main.collection.list.CollectionProfileListPresenter
import com.oblelio.anixart.presentation.main.collection.list.CollectionProfileListView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * One profile's collections (arguments "PROFILE_ID_VALUE", "TITLE_VALUE", "SHOW_HIDDEN_VALUE").
 */
@AndroidEntryPoint
class CollectionProfileListFragment : Hilt_CollectionProfileListFragment<FragmentCollectionsProfileBinding>(FragmentCollectionsProfileBinding::class), CollectionProfileListView {

    @Inject
    lateinit var presenterProvider: Lazy<CollectionProfileListPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    /**
     * These read presenter state through; they hold nothing of their own.
     */
    val profileId: Long get() = presenter.uiLogic.profileId
    val sort: Int get() = presenter.uiLogic.sort
    val showHidden: Boolean get() = presenter.uiLogic.showHidden

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Missing keys read as 0 and false.
        presenter.uiLogic.profileId = args.getLong("PROFILE_ID_VALUE")
        presenter.uiLogic.showHidden = args.getBoolean("SHOW_HIDDEN_VALUE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // A null title, which newInstance allows, falls back to the "my collections" string.
        binding.title.text = requireArguments().getString("TITLE_VALUE") ?: getString(R.string.my_collections)
        binding.backButton.setOnClickListener(CollectionProfileListClickListener(this, 0))
        binding.searchButton.setOnClickListener(CollectionProfileListClickListener(this, 1))
        binding.refresh.setOnRefreshListener(ListenerDispatcher(this, 0))
        binding.error.repeatButton.setOnClickListener {
            binding.error.container.hide()
            presenter.loadCollections()
        }

        val controller = presenter.uiController
        // The span count must match the grid's two columns for the controller's spanSizeLookup to
        // size items correctly.
        controller.spanCount = 2
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The page is raised before loadCollections, so the request asks for the next
                // page. When hasMore is false, nothing happens.
                if (presenter.uiLogic.hasMore) {
                    presenter.uiLogic.page++
                    presenter.loadCollections(false, false)
                }
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(controller)

        // When loaded, the controller rebuilds its models from held data and no request goes out.
        if (presenter.uiLogic.isLoaded) controller.requestModelBuild() else presenter.loadCollections()
    }

    fun onRefresh() {
        // The scroll listener is reset first, so paging starts over with the refreshed list.
        endlessRecyclerViewScrollListener.resetState()
        presenter.refresh()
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

    override fun onHeaderClick() {
        // A null id opens the editor in create mode.
        navigation.navigateTo(CollectionEditorFragment.newInstance(null))
    }

    override fun onFailed() {
        // The error panel and a toast appear together, even if items are already listed.
        binding?.error?.container?.show()
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    companion object {
        fun newInstance(profileId: Long, title: String?, showHidden: Boolean): CollectionProfileListFragment =
            CollectionProfileListFragment().apply {
                arguments = Bundle().apply {
                    putLong("PROFILE_ID_VALUE", profileId)
                    // A null title is stored as it is and replaced by the default in
                    // onViewCreated.
                    putString("TITLE_VALUE", title)
                    putBoolean("SHOW_HIDDEN_VALUE", showHidden)
                }
            }
    }
}
