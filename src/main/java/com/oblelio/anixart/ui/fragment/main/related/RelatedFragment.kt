/*
 * Shows a paged list of the releases in one franchise, driven by a Moxy presenter whose uiLogic
 * holds the franchise id, name, description, image, page and loaded flag. onCreate fills uiLogic
 * from the arguments only while nothing is loaded, so a presenter that already has data keeps it.
 * onViewCreated wires the list, scroll paging, refresh and error controls, then either redraws or
 * starts the first load. The presenter answers through the RelatedView methods, and a picked
 * release is either posted as an event or opened, depending on event-only mode.
 */
package com.oblelio.anixart.ui.fragment.main.related

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.DispatchCallback
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentRelatedBinding
import com.oblelio.anixart.presentation.main.related.RelatedPresenter
import com.oblelio.anixart.presentation.main.related.RelatedView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnSearchRelease
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The releases of one franchise (argument "ID_VALUE"; its name, description and image come as
 * "RELEASE_VALUE" or as "NAME_RU_VALUE", "DESCRIPTION_VALUE", "IMAGE_VALUE"). Opened from a search
 * in event-only mode, a pick is posted under "EVENT_IDENTIFIER" instead of opened.
 */
@AndroidEntryPoint
class RelatedFragment : Hilt_RelatedFragment<FragmentRelatedBinding>(FragmentRelatedBinding::class), RelatedView {

    @Inject
    lateinit var presenterProvider: Lazy<RelatedPresenter>
    /**
     * moxyPresenter binds the presenter to the Moxy delegate, so it can outlive this fragment
     * instance; the injected Lazy is resolved only when Moxy first creates it.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Set in onViewCreated, so calling refresh() before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    private var eventIdentifier: String? = null
    private var isEventOnlyRequired = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        eventIdentifier = args.getString("EVENT_IDENTIFIER")
        // A missing flag reads as false, so a fragment opened without it opens the picked release
        // normally.
        isEventOnlyRequired = args.getBoolean("IS_EVENT_ONLY_REQUIRED", false)
        val uiLogic = presenter.uiLogic
        if (!uiLogic.isLoaded) {
            uiLogic.relatedId = args.getLong("ID_VALUE")
            // Each field falls back on its own: a RELEASE_VALUE whose related has a nameRu but a
            // null image still takes IMAGE_VALUE for the image, and without RELEASE_VALUE all
            // three come from the plain string arguments.
            val related = (args.getSerializable("RELEASE_VALUE") as Release?)?.related
            uiLogic.nameRu = related?.nameRu ?: args.getString("NAME_RU_VALUE")
            uiLogic.description = related?.description ?: args.getString("DESCRIPTION_VALUE")
            uiLogic.image = related?.image ?: args.getString("IMAGE_VALUE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.title.text = presenter.uiLogic.nameRu
        binding.back.setOnClickListener { navigation.navigateBack() }
        binding.refresh.setOnRefreshListener(DispatchCallback(this, 11))
        binding.error.repeatButton.setOnClickListener {
            binding.error.container.hide()
            presenter.loadReleases()
        }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                if (presenter.uiLogic.hasMore) {
                    // The page is bumped before the call, and loadReleases gets no page number, so
                    // the presenter must take the new page from uiLogic; hasMore stops paging once
                    // it is false.
                    presenter.uiLogic.page++
                    presenter.loadReleases(false, false)
                }
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.recyclerView.setController(presenter.uiController)
        // A recreated view over loaded data is only redrawn; otherwise the first load runs with
        // the default arguments rather than the two false flags used for later pages.
        if (presenter.uiLogic.isLoaded) presenter.updateView() else presenter.loadReleases()
    }

    fun refresh() {
        // The scroll listener is reset before the presenter reloads, so paging can fire again for
        // the new list.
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

    override fun onRelease(release: Release) {
        if (isEventOnlyRequired) {
            // The event carries eventIdentifier, which is null if that argument was absent, and
            // the fragment closes instead of opening the release.
            postEvent(OnSearchRelease(eventIdentifier, release))
            navigation.navigateBack()
        } else {
            navigation.navigateTo(ReleaseFragment.newInstance(release.id, release))
        }
    }

    override fun onFailed() {
        // Only the repeat button hides this container again, and it also restarts the load.
        binding?.error?.container?.show()
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }
}
