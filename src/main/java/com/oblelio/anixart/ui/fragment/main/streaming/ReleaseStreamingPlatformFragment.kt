/*
 * Shows where a release can be watched, in a list driven by a Moxy presenter, and passes the
 * presenter's callbacks to the screen. The release id and the Release object travel in the
 * arguments bundle built by newInstance. onCreate hands both to the presenter before any view
 * exists, so the presenter holds the data across view recreation. onViewCreated attaches the
 * presenter's uiController to the list, then either loads or redraws what the presenter already
 * has. Clicks go through listener objects that carry this fragment and an integer code.
 */
package com.oblelio.anixart.ui.fragment.main.streaming

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.DispatchingClickListener
import app.ui.dialog.StreamingPlatformClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentReleaseStreamingPlatformBinding
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformPresenter
import com.oblelio.anixart.presentation.main.streaming.ReleaseStreamingPlatformView
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Where to watch a release: the streaming services it is on, and the app's own episodes.
 */
class ReleaseStreamingPlatformFragment : Hilt_ReleaseStreamingPlatformFragment<FragmentReleaseStreamingPlatformBinding>(FragmentReleaseStreamingPlatformBinding::class), ReleaseStreamingPlatformView {

    /**
     * The Lazy provider is asked for an instance only when moxyPresenter has to create the
     * presenter; Moxy keeps that presenter across configuration changes.
     */
    @Inject
    lateinit var presenterProvider: Lazy<ReleaseStreamingPlatformPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Read from the arguments on every access. requireArguments throws when the fragment has no
     * arguments bundle.
     */
    @Suppress("DEPRECATION")
    val release: Release
        get() = requireArguments().getSerializable(RELEASE_VALUE) as Release

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong gives 0 when the arguments hold no id.
        presenter.setData(requireArguments().getLong(ID_VALUE), release)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The back click is routed through a shared listener that gets this fragment and code 0.
        binding.backButton.setOnClickListener(DispatchingClickListener(this, 0))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setController(presenter.uiController)
        // A recreated view finds the presenter already loaded, so it only redraws and no second
        // request is made.
        if (!presenter.uiLogic.isLoaded) {
            presenter.loadPlatforms()
        } else {
            presenter.refreshUi()
        }
    }

    /**
     * The nullable binding makes these callbacks do nothing while no view exists.
     */
    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun onFailed() {
        DialogUtils.showToast(context, getString(R.string.error), 0)
    }

    override fun openUrl(url: String) {
        Common.openUrl(context, url)
    }

    /**
     * Asks whether to go to the app's episodes always (the platform choice is then skipped) or
     * only this time.
     */
    override fun onThirdPartyPlatformClick() {
        // Each button gets the same listener type with its own code: 0 for always, 1 for once, 2
        // for continue.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.third_party_platform_title)
            .setMessage(R.string.third_party_platform_message)
            .setPositiveButton(R.string.third_party_platform_always, StreamingPlatformClickListener(this, 0))
            .setNeutralButton(R.string.third_party_platform_once, StreamingPlatformClickListener(this, 1))
            .setNegativeButton(R.string.text_continue, StreamingPlatformClickListener(this, 2))
            .show()
    }

    companion object {
        const val ID_VALUE = "ID_VALUE"
        const val RELEASE_VALUE = "RELEASE_VALUE"

        /**
         * This is the only place that fills both argument keys. The release and the presenter
         * depend on both being present.
         */
        fun newInstance(releaseId: Long, release: Release): ReleaseStreamingPlatformFragment {
            val fragment = ReleaseStreamingPlatformFragment()
            fragment.arguments = Bundle().apply {
                putLong(ID_VALUE, releaseId)
                putSerializable(RELEASE_VALUE, release)
            }
            return fragment
        }
    }
}
