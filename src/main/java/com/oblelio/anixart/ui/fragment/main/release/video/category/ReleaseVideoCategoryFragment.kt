/*
 * Lists the videos of one category of a release and pages through them. onCreate copies the
 * release id and the category from the arguments into the presenter's uiLogic, which also holds
 * the page number, hasMore and isLoaded. onViewCreated titles the screen with the category name
 * and binds the RecyclerView to presenter.uiController. It then either rebuilds the models from
 * data already loaded or starts the first load. Scrolling to the end raises uiLogic.page and loads
 * that page while hasMore holds. refresh resets the scroll listener and leaves the rest to
 * presenter.refresh.
 */
package com.oblelio.anixart.ui.fragment.main.release.video.category

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.DispatchCallback
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import com.oblelio.anixart.databinding.FragmentReleaseVideoCategoryBinding
import com.oblelio.anixart.presentation.main.release.video.category.ReleaseVideoCategoryPresenter
import com.oblelio.anixart.presentation.main.release.video.category.ReleaseVideoCategoryView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The videos of one category of a release (arguments "ID_VALUE", "CATEGORY_VALUE").
 */
@AndroidEntryPoint
class ReleaseVideoCategoryFragment : Hilt_ReleaseVideoCategoryFragment<FragmentReleaseVideoCategoryBinding>(FragmentReleaseVideoCategoryBinding::class), ReleaseVideoCategoryView {

    /**
     * Lazy defers building the presenter until moxyPresenter's factory first runs.
     */
    @Inject
    lateinit var presenterProvider: Lazy<ReleaseVideoCategoryPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Assigned in onViewCreated, so calling refresh before the view exists throws.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        presenter.uiLogic.releaseId = args.getLong("ID_VALUE")
        // The cast is to a nullable type, so a missing "CATEGORY_VALUE" leaves category null,
        // while a value of another type throws ClassCastException.
        presenter.uiLogic.category = args.getSerializable("CATEGORY_VALUE") as ReleaseVideoCategory?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // A null category or name leaves the title empty.
        binding.title.text = presenter.uiLogic.category?.name
        binding.back.setOnClickListener { navigation.navigateBack() }
        binding.refresh.setOnRefreshListener(DispatchCallback(this, 14))
        binding.error.repeatButton.setOnClickListener {
            binding.error.container.hide()
            // Retry hides the error block and calls loadVideos with its defaults, as the first
            // load does.
            presenter.loadVideos()
        }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Without hasMore the page stays as it is and nothing loads, so scrolling past the
                // last page makes no request.
                if (presenter.uiLogic.hasMore) {
                    // The page is raised before loadVideos so that the presenter reads the new
                    // value; here both flags are false, unlike the first load.
                    presenter.uiLogic.page++
                    presenter.loadVideos(false, false)
                }
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.uiController)
        // After the view is rebuilt over a presenter that has already loaded, the models are
        // rebuilt from the data it holds instead of being fetched again.
        if (presenter.uiLogic.isLoaded) presenter.uiController.requestModelBuild() else presenter.loadVideos()
    }

    fun refresh() {
        // The listener is reset before the reload so that page-end detection starts over with the
        // new list.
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

    override fun showVideo(video: ReleaseVideo) {
        val url = video.url ?: return
        Common.openUrl(context, url)
    }

    override fun onFailed() {
        binding?.error?.container?.show()
        // A failure shows both the retry block and a toast.
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    companion object {
        /**
         * Packs both arguments under the keys that onCreate reads.
         */
        fun newInstance(releaseId: Long, category: ReleaseVideoCategory): ReleaseVideoCategoryFragment =
            ReleaseVideoCategoryFragment().apply {
                arguments = Bundle().apply {
                    putLong("ID_VALUE", releaseId)
                    putSerializable("CATEGORY_VALUE", category)
                }
            }
    }
}
