/*
 * Loads a paged list for one source id, which is kept, with the page number, the loaded items and
 * the isLoaded flag, in the presenter's uiLogic. The fragment only changes that state and asks the
 * presenter to load. The presenter answers through the EpisodesUpdatesView callbacks, which toggle
 * the progress bar and the refresh spinner or show an error toast. Further pages come from the
 * scroll listener, and onRefresh starts over.
 */
package com.oblelio.anixart.ui.fragment.main.episodes.updates

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.listener.ListenerDispatcher
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentEpisodesUpdatesBinding
import com.oblelio.anixart.presentation.main.episodes.updates.EpisodesUpdatesPresenter
import com.oblelio.anixart.presentation.main.episodes.updates.EpisodesUpdatesView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The update history of one episode source, page by page, with pull-to-refresh.
 */
class EpisodesUpdatesFragment : Hilt_EpisodesUpdatesFragment<FragmentEpisodesUpdatesBinding>(FragmentEpisodesUpdatesBinding::class), EpisodesUpdatesView {

    /**
     * Filled in the Hilt base's onAttach. The Lazy waits until moxyPresenter first asks for the
     * presenter, so presenter must not be read before attach.
     */
    @Inject
    lateinit var presenterProvider: Lazy<EpisodesUpdatesPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, which newInstance prevents;
        // a missing key reads as 0. This runs on every create, before onViewCreated can start the
        // first load.
        presenter.uiLogic!!.sourceId = requireArguments().getLong(SOURCE_ID_VALUE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backButton.setOnClickListener(SwitchClickListener(this, 21))
        binding.refreshLayout.setOnRefreshListener(ListenerDispatcher(this, 12))
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(presenter.uiController!!)
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The page is raised before the call, so uiLogic already holds the next page when
                // the load starts.
                presenter.uiLogic!!.page++
                presenter.loadEpisodesUpdates(isFirstLoad = false, isRefresh = false)
            }
        })
        // uiLogic outlives the view, so a rebuilt view keeps what was loaded instead of loading it
        // again.
        if (!presenter.uiLogic!!.isLoaded) {
            presenter.loadEpisodesUpdates(isFirstLoad = true, isRefresh = false)
        }
    }

    /**
     * Starts the history again from its first page.
     */
    fun onRefresh() {
        // Page, items and isLoaded are reset before the load, so the refresh starts from page 0
        // with none of the old items left.
        val uiLogic = presenter.uiLogic!!
        uiLogic.page = 0
        uiLogic.episodesUpdates.clear()
        uiLogic.isLoaded = false
        presenter.loadEpisodesUpdates(isFirstLoad = false, isRefresh = true)
    }

    override fun showProgressView() {
        binding?.progressBar?.show()
    }

    override fun hideProgressView() {
        binding?.progressBar?.hide()
    }

    override fun showRefreshView() {
        binding?.refreshLayout?.isRefreshing = true
    }

    override fun hideRefreshView() {
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun onFailed() {
        DialogUtils.showToast(context, getString(R.string.error), 0)
    }

    companion object {
        const val SOURCE_ID_VALUE = "SOURCE_ID_VALUE"

        /**
         * Stores the id under SOURCE_ID_VALUE, the key onCreate reads back.
         */
        fun newInstance(sourceId: Long): EpisodesUpdatesFragment {
            val fragment = EpisodesUpdatesFragment()
            fragment.arguments = Bundle().apply { putLong(SOURCE_ID_VALUE, sourceId) }
            return fragment
        }
    }
}
