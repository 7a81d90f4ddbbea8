package com.oblelio.anixart.ui.fragment.main.episodes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.DispatchRunnable
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.database.entity.episode.source.Source
import com.oblelio.anixart.database.entity.episode.type.Type
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentEpisodesBinding
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenter
import com.oblelio.anixart.presentation.main.episodes.EpisodesView
import com.oblelio.anixart.ui.activity.swiftplayer.SwiftPlayerActivity
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * A release's episodes: its voice-over types, then a type's sources, then a source's episodes;
 * an episode plays in the built-in player.
 */
class EpisodesFragment : Hilt_EpisodesFragment<FragmentEpisodesBinding>(FragmentEpisodesBinding::class), EpisodesView {

    @Inject
    lateinit var presenterProvider: Lazy<EpisodesPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        presenter.setData(arguments.getLong(ID_VALUE), arguments.getSerializable(RELEASE_VALUE) as Release?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backButton.setOnClickListener(SwitchClickListener(this, 19))
        binding.title.text = if (presenter.uiLogic.isLoaded || isReleaseSet()) presenter.uiLogic.release.titleRu else null
        // The title is selected once laid out, so that a long one scrolls.
        binding.title.post(DispatchRunnable(this, 13))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setController(presenter.uiController)
        if (!presenter.uiLogic.isLoaded) {
            presenter.loadTypes(true)
        } else {
            presenter.refreshUi()
        }
    }

    private fun isReleaseSet(): Boolean = try {
        presenter.uiLogic.release
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun onFailed() {
        DialogUtils.showToast(context, getString(R.string.error), 0)
    }

    override fun showType(type: Type) {
        DialogUtils.showMessage(context, type.name, type.workers, null)
    }

    override fun onTypeSelected(type: Type) {
        binding?.title?.text = type.name
    }

    override fun onSourceSelected(source: Source) {
        binding?.title?.text = source.name
    }

    override fun onEpisodeClick(episode: Episode) {
        val url = episode.url ?: return
        presenter.onEpisodePlayed(episode.position)
        val episodes = presenter.uiLogic.episodes
        startActivity(Intent(requireContext(), SwiftPlayerActivity::class.java).setData(Uri.parse(url))
            .putExtra(SwiftPlayerActivity.EPISODES_VALUE, ArrayList(episodes))
            .putExtra(SwiftPlayerActivity.EPISODE_INDEX_VALUE, episodes.indexOf(episode)))
    }

    // No episode report screen exists in the app; the choice is only acknowledged.
    override fun onReport(episode: Episode) {
        DialogUtils.showToast(context, getString(R.string.report), 0)
    }

    companion object {
        const val ID_VALUE = "ID_VALUE"
        const val RELEASE_VALUE = "RELEASE_VALUE"

        fun newInstance(releaseId: Long, release: Release? = null): EpisodesFragment {
            val fragment = EpisodesFragment()
            fragment.arguments = Bundle().apply {
                putLong(ID_VALUE, releaseId)
                putSerializable(RELEASE_VALUE, release)
            }
            return fragment
        }
    }
}
