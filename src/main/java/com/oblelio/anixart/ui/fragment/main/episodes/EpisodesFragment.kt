/*
 * Shows a release's episode hierarchy through an injected presenter whose uiController drives the
 * list. The release id and the optional Release arrive in arguments set by newInstance and reach
 * the presenter in onCreate, before the view exists. onViewCreated either starts loading types or
 * redraws the state the presenter already holds. An episode click goes to play, either directly
 * through the saved setting or through the choice dialog, whose answer returns in onDialogResult.
 * play then picks the web player, presenter parsing (answered in onEpisodeParsed) or startPlayer.
 */
package com.oblelio.anixart.ui.fragment.main.episodes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.AppHelpers
import app.task.DispatchRunnable
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.database.entity.episode.source.Source
import com.oblelio.anixart.database.entity.episode.type.Type
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentEpisodesBinding
import com.oblelio.anixart.parser.Parser
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenter
import com.oblelio.anixart.presentation.main.episodes.EpisodesView
import com.oblelio.anixart.ui.activity.kodik.KodikAdActivity
import com.oblelio.anixart.ui.activity.swiftplayer.SwiftPlayerActivity
import com.oblelio.anixart.ui.activity.webplayer.WebPlayerActivity
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.ChoosePlayerDialogFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * A release's episodes: its voice-over types, then a type's sources, then a source's episodes;
 * an episode plays in the player that the settings or the player choice give.
 */
class EpisodesFragment : Hilt_EpisodesFragment<FragmentEpisodesBinding>(FragmentEpisodesBinding::class), EpisodesView, BaseDialogFragment.BaseDialogListener {

    /**
     * Must be injected before presenter is first read, because the moxyPresenter lambda calls
     * get() on it.
     */
    @Inject
    lateinit var presenterProvider: Lazy<EpisodesPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, so instances must come from
        // newInstance. A null release passes through as null.
        val arguments = requireArguments()
        presenter.setData(arguments.getLong(ID_VALUE), arguments.getSerializable(RELEASE_VALUE) as Release?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backButton.setOnClickListener(SwitchClickListener(this, 19))
        // isReleaseSet guards the read, because a release that is neither loaded nor passed in
        // would throw.
        binding.title.text = if (presenter.uiLogic.isLoaded || isReleaseSet()) presenter.uiLogic.release.titleRu else null
        // The title is selected once laid out, so that a long one scrolls.
        binding.title.post(DispatchRunnable(this, 13))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setController(presenter.uiController)
        // A recreated view with loaded data only redraws, so nothing is fetched again.
        if (!presenter.uiLogic.isLoaded) {
            presenter.loadTypes(true)
        } else {
            presenter.refreshUi()
        }
    }

    /**
     * Reading an uninitialized lateinit property throws UninitializedPropertyAccessException; the
     * catch turns that into false.
     */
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

    /**
     * The SELECTED_PLAYER setting: 0 asks each time, else the player numbered as the choice dialog
     * numbers them, plus one. An episode without an address can't play.
     */
    override fun onEpisodeClick(episode: Episode) {
        // An episode without a URL only shows the error toast, and no player starts.
        if (episode.url == null) {
            onFailed()
            return
        }
        // For example, a stored 2 plays with player 1, the web player, while 0 opens the choice
        // dialog.
        val player = presenter.prefs.preferences.getInt("SELECTED_PLAYER", 0)
        if (player == 0) {
            ChoosePlayerDialogFragment.newInstance(episode, false).show(childFragmentManager, "CHOOSE_PLAYER_DIALOG")
        } else {
            play(episode, player - 1)
        }
    }

    /**
     * Returns true for every action, but only the continue button acts. For example, picking 0
     * with "ask always" unticked stores 1, so the next click goes straight to play with player 0.
     */
    override fun onDialogResult(data: Intent, tag: String?, action: String): Boolean {
        if (action == "CHOOSE_PLAYER_CONTINUE_BUTTON") {
            val player = data.getIntExtra("SELECTED_PLAYER_VALUE", 0)
            // Unticking "ask always" keeps the choice as the playback setting.
            if (!data.getBooleanExtra("CB_ASK_ALWAYS_VALUE", true)) {
                AppHelpers.putIntPref(presenter.prefs.preferences, "SELECTED_PLAYER", player + 1)
            }
            @Suppress("DEPRECATION")
            play(data.getSerializableExtra("EPISODE_VALUE") as Episode, player)
        }
        return true
    }

    /**
     * Plays in player 0 (built-in), 1 (web) or 2 (a third-party app). An iframe page plays only in
     * the web player; a page that a parser reads is turned into its stream first.
     */
    fun play(episode: Episode, player: Int) {
        // Without a URL it returns before the presenter is told the episode was played.
        val url = episode.url ?: return
        presenter.onEpisodePlayed(episode.position)
        when {
            // This branch is checked first, so an iframe episode never reaches a parser, even when
            // one matches its URL.
            player == 1 || episode.iframe -> {
                val web = Intent(requireContext(), WebPlayerActivity::class.java).setData(Uri.parse(url))
                // The config may ask for the ad screen before an iframe source's player.
                if (episode.iframe && presenter.prefs.preferences.getBoolean("KODIK_IFRAME_AD", false)) {
                    // startActivities puts the last intent on top, so the ad screen opens first
                    // and the web player shows when it closes.
                    requireActivity().startActivities(arrayOf(web, Intent(requireContext(), KodikAdActivity::class.java)))
                } else {
                    startActivity(web)
                }
            }
            // Parsing runs in the presenter, and its result comes back through onEpisodeParsed
            // with the same player.
            Parser.parserFor(url) != null -> presenter.parseEpisode(episode, player)
            else -> startPlayer(episode, player, url)
        }
    }

    override fun onEpisodeParsed(episode: Episode, player: Int, streams: HashMap<String, String>) {
        // first() throws on an empty map. HashMap iteration order is unspecified, so which stream
        // is chosen is not fixed by key.
        startPlayer(episode, player, streams.values.first())
    }

    private fun startPlayer(episode: Episode, player: Int, url: String) {
        if (player == 2) {
            val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
            startActivity(Intent.createChooser(view, getString(R.string.preference_player)))
            return
        }
        // The list is copied into an ArrayList for the extra. indexOf uses equality and gives -1
        // when the episode is not in the list.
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
        /**
         * Keys shared by newInstance and onCreate.
         */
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
