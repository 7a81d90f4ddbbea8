/*
 * Shows a profile's rated releases through a Moxy presenter. Its uiLogic holds the profile id,
 * ownership flag, page, end flag and an initialized flag, and its controller builds the rows.
 * onCreate fills uiLogic from the arguments once per presenter and starts the first load.
 * onCreateView wires paging, pull-to-refresh and retry, then has the presenter rebuild its rows. A
 * failure swaps the list for an error view and turns pull-to-refresh off until retry turns it back
 * on.
 */
package com.oblelio.anixart.ui.fragment.main.profile.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentProfileVoteBinding
import com.oblelio.anixart.presentation.main.profile.vote.ProfileSyvaVexPresenter
import com.oblelio.anixart.presentation.main.profile.vote.ProfileSyvaVexView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus

/**
 * The releases a profile rated, with their ratings and list statuses; the profile's owner can take
 * a vote back or move a release to another list.
 */
class ProfileSyvaVexFragment : Hilt_ProfileSyvaVexFragment<FragmentProfileVoteBinding>(FragmentProfileVoteBinding::class),
    ProfileSyvaVexView {

    @Inject
    lateinit var presenterProvider: Lazy<ProfileSyvaVexPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uiLogic = presenter.uiLogic
        // The presenter outlives a recreated fragment, so the arguments are copied and the first
        // load started only once; later instances reuse that state.
        if (!uiLogic.isInitialized) {
            val args = requireArguments()
            uiLogic.profileId = args.getLong(PROFILE_ID_VALUE)
            uiLogic.isOwnProfile = args.getBoolean(IS_OWN_PROFILE_VALUE)
            uiLogic.isInitialized = true
            presenter.loadVotes()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener { navigation.navigateBack() }
        binding.recyclerView.apply {
            // Here layoutManager is the RecyclerView's own property, read at the moment the
            // listener is built.
            endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore() {
                    // Paging stops once the presenter marks the end; otherwise, from page N, the
                    // next call asks for N + 1.
                    if (presenter.uiLogic.endReached) return
                    presenter.uiLogic.page++
                    presenter.loadVotes()
                }
            }
            addOnScrollListener(endlessRecyclerViewScrollListener)
            setController(presenter.controller)
        }
        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }
        binding.error.repeatButton.onClick {
            // onFailed turned swipe refresh off, so retry turns it on again before reloading.
            binding.swipeRefreshLayout.isEnabled = true
            binding.error.container.hide()
            refresh()
        }
        // Hands the list to whichever subscriber handles OnContentPaddings on the default bus.
        EventBus.getDefault().post(OnContentPaddings(binding.recyclerView, 0))
        // Rebuilds the rows from data the presenter already holds, so a recreated view shows them
        // without waiting for a load.
        presenter.updateController()
        return root
    }

    fun refresh() {
        // Does nothing when there is no view.
        val binding = binding ?: return
        // onFailed may have hidden the list, so it is shown again first.
        binding.recyclerView.show()
        binding.recyclerView.smoothScrollToPosition(0)
        // The reset lets the listener count from the reloaded first page.
        endlessRecyclerViewScrollListener.resetState()
        presenter.reload(true)
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun showRefreshing() {
        binding?.swipeRefreshLayout?.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun onFailed() {
        val binding = binding ?: return
        // While the error view shows, swipe refresh is off, so loading restarts from the retry
        // button.
        binding.swipeRefreshLayout.isEnabled = false
        binding.recyclerView.hide()
        binding.error.container.show()
    }

    /**
     * Nothing happens here on success.
     */
    override fun onSuccess() {}

    /**
     * Unlike onFailed, this only shows a toast and leaves the list in place.
     */
    override fun showError() {
        DialogUtils.showToast(context, getString(R.string.something_went_wrong), 0)
    }

    // The unrated-releases row is not built here, so nothing calls this.
    override fun onExtraReleaseUnvotedClick() {
        navigation.navigateTo(ProfileReleaseUnvotedFragment())
    }

    override fun showRelease(release: Release) {
        // Passes the release object along with its id.
        navigation.navigateTo(ReleaseFragment.newInstance(release.id, release))
    }

    companion object {
        private const val PROFILE_ID_VALUE = "PROFILE_ID_VALUE"
        private const val IS_OWN_PROFILE_VALUE = "IS_OWN_PROFILE_VALUE"

        /**
         * The keys are the private constants that onCreate reads back.
         */
        fun newInstance(profileId: Long, isOwnProfile: Boolean) = ProfileSyvaVexFragment().apply {
            arguments = Bundle().apply {
                putLong(PROFILE_ID_VALUE, profileId)
                putBoolean(IS_OWN_PROFILE_VALUE, isOwnProfile)
            }
        }
    }
}
