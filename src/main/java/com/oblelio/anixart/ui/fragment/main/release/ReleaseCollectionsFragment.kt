/*
 * Lists, page by page, the collections that contain one release. onCreate hands the release and
 * its id to the presenter's uiLogic on every creation, and onViewCreated wires the list and its
 * controls and loads only when nothing is loaded yet. The presenter answers through the
 * ReleaseCollectionsView methods. A refresh resets both the scroll listener and the presenter,
 * then reloads with the pull-to-refresh indicator instead of the full progress bar.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentReleaseCollectionsBinding
import com.oblelio.anixart.presentation.main.release.collections.ReleaseCollectionsPresenter
import com.oblelio.anixart.presentation.main.release.collections.ReleaseCollectionsView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The collections that hold one release (argument "RELEASE_VALUE"), page by page.
 */
class ReleaseCollectionsFragment : Hilt_ReleaseCollectionsFragment<FragmentReleaseCollectionsBinding>(FragmentReleaseCollectionsBinding::class), ReleaseCollectionsView {

    @Inject
    lateinit var presenterProvider: Lazy<ReleaseCollectionsPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no null check: without a Release under RELEASE_VALUE, this cast throws and the
        // fragment cannot be created.
        val release = requireArguments().getSerializable("RELEASE_VALUE") as Release
        presenter.uiLogic.release = release
        // This runs on every creation, even when the presenter already holds data, setting the
        // same release again.
        presenter.uiLogic.releaseId = release.id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backButton.onClick { navigation.navigateBack() }
        binding.refresh.setOnRefreshListener { onRefresh() }
        binding.error.repeatButton.onClick {
            binding.error.container.hide()
            presenter.loadCollections(showProgress = true)
        }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The page is advanced before the call, so loadCollections, given no page, must
                // read it from uiLogic; later pages pass neither flag.
                presenter.uiLogic.page++
                presenter.loadCollections()
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.uiController)
        // A recreated view over loaded data only gets the presenter's controller attached above,
        // and no request is made.
        if (!presenter.uiLogic.isLoaded) {
            presenter.loadCollections(showProgress = true)
        }
    }

    override fun showProgress() {
        binding?.progressBar?.show()
    }

    override fun hideProgress() {
        binding?.progressBar?.hide()
    }

    override fun showRefresh() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideRefresh() {
        binding?.refresh?.isRefreshing = false
    }

    override fun onFailed() {
        // The container stays visible until the repeat button hides it and reloads with the
        // progress bar.
        binding?.error?.container?.show()
    }

    override fun onRefresh() {
        // Both resets run before the new load, so it starts from cleared paging state and the
        // listener can page again.
        endlessRecyclerViewScrollListener.resetState()
        presenter.reset()
        presenter.loadCollections(showRefresh = true)
    }

    override fun onCollection(collection: Collection) {
        navigation.navigateTo(CollectionFragment.newInstance(collection.id, collection))
    }
}
