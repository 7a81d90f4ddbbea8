/*
 * Drives a release's video screen from state kept in the presenter's uiLogic. onCreate stores the
 * release id there. onViewCreated wires the back, retry and appeal buttons and binds the
 * RecyclerView to presenter.uiController. Two loads run side by side: loadMainReleaseVideos fills
 * the top part, and the static ReleaseVideosPresenter.loadReleaseVideos fills the paged list,
 * whose page number the endless scroll listener raises. The view callbacks at the end only toggle
 * widgets or open links and screens.
 */
package com.oblelio.anixart.ui.fragment.main.release.video

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.DispatchCallback
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import com.oblelio.anixart.databinding.FragmentReleaseVideosBinding
import com.oblelio.anixart.presentation.main.release.video.ReleaseVideosPresenter
import com.oblelio.anixart.presentation.main.release.video.ReleaseVideosView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.release.video.appeal.ReleaseVideoAppealFragment
import com.oblelio.anixart.ui.fragment.main.release.video.category.ReleaseVideoCategoryFragment
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * A release's videos (argument "ID_VALUE"): the latest, the category blocks, then all of them page
 * by page.
 */
class ReleaseVideosFragment : Hilt_ReleaseVideosFragment<FragmentReleaseVideosBinding>(FragmentReleaseVideosBinding::class), ReleaseVideosView {

    /**
     * Lazy defers building the presenter until moxyPresenter's factory first runs, which happens
     * on the first read of presenter.
     */
    @Inject
    lateinit var presenterProvider: Lazy<ReleaseVideosPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Assigned in onViewCreated, so calling refresh before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so the loads started there already see the id; without
        // an "ID_VALUE" argument getLong gives 0.
        presenter.uiLogic.releaseId = requireArguments().getLong("ID_VALUE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.back.onClick { navigation.navigateBack() }
        binding.refresh.setOnRefreshListener(DispatchCallback(this, 13))
        // Retry hides the error block and runs both loads again; the paged load asks again for the
        // page that uiLogic.page already holds.
        binding.error.repeatButton.onClick {
            binding.error.container.hide()
            presenter.loadMainReleaseVideos(showEmptyState = true)
            ReleaseVideosPresenter.loadReleaseVideos(presenter)
        }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The page is raised before the load so that the presenter reads the new value:
                // from page 0, the first scroll to the end requests page 1.
                presenter.uiLogic.page++
                ReleaseVideosPresenter.loadReleaseVideos(presenter)
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.uiController)
        // The appeal button stays hidden until setCanAppeal(true) shows it.
        binding.videoAppeal.hide()
        binding.videoAppeal.onClick {
            val releaseId = presenter.uiLogic.releaseId
            // The release id goes under "ID_VALUE", the key that
            // ReleaseVideoAppealFragment.onCreate reads.
            navigation.navigateTo(ReleaseVideoAppealFragment().apply { arguments = Bundle().apply { putLong("ID_VALUE", releaseId) } })
        }
        // When the view is rebuilt over a presenter whose main load has finished, no request is
        // made and the controller set above keeps its models.
        if (!presenter.uiLogic.isMainLoaded) {
            presenter.loadMainReleaseVideos(showEmptyState = true)
            ReleaseVideosPresenter.loadReleaseVideos(presenter)
        }
    }

    /**
     * Everything paging depends on is reset before loading: page goes back to 0, the list and its
     * loaded flag are cleared, and the scroll listener's state is reset so it can fire again. The
     * main load then shows the swipe indicator instead of the empty-state progress bar.
     */
    fun refresh() {
        presenter.uiLogic.page = 0
        presenter.uiLogic.releaseVideos.clear()
        presenter.uiLogic.isVideosLoaded = false
        endlessRecyclerViewScrollListener.resetState()
        presenter.loadMainReleaseVideos(showLoading = true)
        ReleaseVideosPresenter.loadReleaseVideos(presenter)
    }

    override fun showEmptyState() {
        binding?.progressBar?.show()
    }

    override fun hideEmptyState() {
        binding?.progressBar?.hide()
    }

    override fun showLoading() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.refresh?.isRefreshing = false
    }

    override fun setCanAppeal(canAppeal: Boolean) {
        binding?.videoAppeal?.setVisible(canAppeal)
    }

    override fun onFailed() {
        binding?.error?.container?.show()
    }

    override fun showVideo(video: ReleaseVideo) {
        // A video with a null url is ignored.
        val url = video.url ?: return
        Common.openUrl(context, url)
    }

    override fun openUrl(url: String) {
        Common.openUrl(context, url)
    }

    override fun showCategory(category: ReleaseVideoCategory) {
        // The category goes through newInstance together with the release id.
        navigation.navigateTo(ReleaseVideoCategoryFragment.newInstance(presenter.uiLogic.releaseId, category))
    }
}
