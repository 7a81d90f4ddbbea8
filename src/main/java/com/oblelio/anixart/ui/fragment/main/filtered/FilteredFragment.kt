/*
 * Shows the releases matching one FilterRequest. newInstance stores the request in the arguments,
 * and onCreate passes it to the presenter before the first load. The presenter drives the screen
 * through the FilteredView callbacks for loading, failure and release clicks. The fragment wires
 * the list to the presenter's controller and pages by advancing the presenter's page counter
 * before each further load. The Hilt base injects presenterProvider on attach, which must happen
 * before onCreate first reads presenter.
 */
package com.oblelio.anixart.ui.fragment.main.filtered

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.filtered.FilteredClickListener
import com.oblelio.anixart.databinding.FragmentFilteredBinding
import com.oblelio.anixart.network.request.filter.FilterRequest
import com.oblelio.anixart.presentation.main.filtered.FilteredPresenter
import com.oblelio.anixart.presentation.main.filtered.FilteredView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The releases the filter screen's request finds; back and edit both return to the form.
 */
class FilteredFragment : Hilt_FilteredFragment<FragmentFilteredBinding>(FragmentFilteredBinding::class), FilteredView {

    @Inject
    lateinit var presenterProvider: Lazy<FilteredPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request rides in the arguments, so a fragment that the system recreates keeps it
        (arguments?.getSerializable("FILTER_REQUEST") as FilterRequest?)?.let { presenter.request = it }
        // Skipped when the presenter already reports loaded, so a view rebuilt over the same
        // presenter does not fetch again.
        if (!presenter.uiLogic.isLoaded) presenter.loadReleases(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backButton.setOnClickListener(FilteredClickListener(this, 0))
        binding.editButton.setOnClickListener(FilteredClickListener(this, 1))
        binding.errorBinding.root.hide()
        // Retry hides the error first, then loads again with the same true flag as the initial
        // load.
        binding.errorBinding.repeatButton.setOnClickListener {
            binding.errorBinding.root.hide()
            presenter.loadReleases(true)
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(presenter.uiController)
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The page is advanced before the call so the presenter asks for the next one;
                // from page 0 the counter becomes 1.
                presenter.uiLogic.page++
                presenter.loadReleases(false)
            }
        })
    }

    override fun showLoading() {
        // The presenter can call back when there is no binding, so the binding is reached through
        // safe calls.
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun onFailed() {
        binding?.errorBinding?.root?.show()
    }

    override fun onReleaseClick(id: Long) {
        navigation.navigateTo(ReleaseFragment.newInstance(id))
    }

    companion object {
        /**
         * The key must match the one onCreate reads, or the presenter keeps its default request.
         */
        fun newInstance(request: FilterRequest): FilteredFragment =
            FilteredFragment().also { it.arguments = Bundle().apply { putSerializable("FILTER_REQUEST", request) } }
    }
}
