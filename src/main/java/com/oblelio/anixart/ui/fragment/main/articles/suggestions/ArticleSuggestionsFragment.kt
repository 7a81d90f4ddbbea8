/*
 * Shows a paged list of article suggestions for one channel, whose id comes from the fragment
 * arguments. Loading is handed to a Moxy presenter. Its uiLogic holds the channel id, page number,
 * loaded articles, end flag and an initialized flag, and its uiController renders the list. The
 * first load starts in onViewCreated, more pages load as the list scrolls, and pull-to-refresh or
 * the retry button reloads from page 0. Sticky EventBus events, received between onCreate and
 * onDestroy, replace a matching loaded article in place and re-render the list.
 */
package com.oblelio.anixart.ui.fragment.main.articles.suggestions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentArticleSuggestionsBinding
import com.oblelio.anixart.presentation.main.articles.suggestions.ArticleSuggestionsPresenter
import com.oblelio.anixart.presentation.main.articles.suggestions.ArticleSuggestionsView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.Refreshable
import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.ui.controller.main.articles.suggestion.state.ArticleSuggestionUiControllerState
import com.oblelio.anixart.ui.dialog.SimpleMaterialAlertDialogFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.utils.OnExternalLink
import com.oblelio.anixart.utils.OnFetchArticleSuggestion
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ArticleSuggestionsFragment : Hilt_ArticleSuggestionsFragment<FragmentArticleSuggestionsBinding>(
    FragmentArticleSuggestionsBinding::class
), Refreshable, ArticleSuggestionsView {
    /**
     * Injected as a Lazy, so a presenter is built only when the delegate's factory lambda below
     * asks for one; the delegate's key is built from the presenter class name.
     */
    @Inject
    lateinit var presenterProvider: Lazy<ArticleSuggestionsPresenter>

    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        ArticleSuggestionsPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    // Arguments
    private var channelId: Long = 0

    /**
     * Assigned in onCreateView, so refresh must not run before the view exists or this lateinit
     * access throws.
     */
    private lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    override fun refresh() {
        // Non-null only while the view exists; the !! throws otherwise.
        val binding = binding!!

        binding.apply {
            recyclerView.show()
            recyclerView.smoothScrollToPosition(0)

            // Clears the scroll listener's counters so paging starts over together with page 0
            // below.
            endlessRecyclerViewScrollListener.resetState()

            presenter.apply {
                // Reload from the first page only once loading has been started
                if (uiLogic.isInitialized) {
                    // Resetting page, list and end flag before the call makes loadSuggestions
                    // fetch page 0 into an empty list, with the second argument true, unlike the
                    // paging and first-load calls, which pass false.
                    uiLogic.page = 0
                    uiLogic.articles.clear()
                    uiLogic.isEndReached = false
                    loadSuggestions(false, true)
                }
            }
        }
    }

    override fun showProgressView() {
        binding!!.progressBar.show()
    }

    override fun hideProgressView() {
        binding!!.progressBar.hide()
    }

    override fun hideRefreshView() {
        binding!!.refreshLayout.isRefreshing = false
    }

    override fun showRefreshView() {
        binding!!.refreshLayout.isRefreshing = true
    }

    override fun onProfile(id: Long) {
        navigation!!.navigateTo(ProfileFragment.newInstance(id))
    }

    override fun onChannel(id: Long) {
        navigation!!.navigateTo(ChannelFragment.newInstance(id))
    }

    override fun onTag(tag: String) {
    }

    override fun onArticleSuggestion(id: Long) {
    }

    override fun onEmbed(url: String, service: String, embed: String?) {
        val context = context ?: return  // Fragment unattached

        // A non-null embed opens EmbedActivity with the service and embed code as extras;
        // otherwise the plain url is posted as an OnExternalLink event for a subscriber to open.
        if (embed != null) {
            val intent = Intent(
                context, EmbedActivity::class.java
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            intent.putExtra("SERVICE_VALUE", service)
            intent.putExtra("EMBED_VALUE", embed)
            startActivity(intent)
        } else {
            val onExternalLink = OnExternalLink(url, null, null)
            EventBus.getDefault().post(onExternalLink)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, not just while its view exists.
        registerEventBus(this)

        // Read arguments
        val bundle = arguments
        if (bundle != null) {
            // getLong returns 0 when the key is absent.
            channelId = bundle.getLong(CHANNEL_ID_VALUE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is read after the super call, which must have set it, or the !! throws.
        val binding = binding!!

        binding.apply {
            // Back click
            backButton.setOnClickListener {
                navigation!!.navigateBack()
            }

            // Refresh layout
            refreshLayout.apply {
                setColorSchemeResources(R.color.refresh_progress)
                setProgressBackgroundColorSchemeResource(R.color.refresh_background)
                setOnRefreshListener { this@ArticleSuggestionsFragment.refresh() }
            }

            // Error view
            errorBinding.apply {
                helpButton.onClick { }
                // Undoes onFailed: pull-to-refresh is enabled again and the error container
                // hidden, then refresh shows the list and reloads page 0.
                repeatButton.onClick {
                    binding!!.apply {
                        refreshLayout.isEnabled = true
                        errorBinding.container.hide()
                    }

                    refresh()
                }
            }

            // Recycler
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)

                endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                    override fun onLoadMore() {
                        presenter.apply {
                            // The page is raised before loading, so reaching the end of page 0
                            // requests page 1.
                            uiLogic.page++
                            loadSuggestions(
                                uiController.isEmpty,
                                /* updateCache = */ false
                            )
                        }
                    }
                }
                addOnScrollListener(endlessRecyclerViewScrollListener)

                // The list is drawn by the presenter's controller, which the presenter keeps
                // supplied with data.
                setController(presenter.uiController)
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onFailed() {
        binding!!.apply {
            // Pull-to-refresh is disabled while the error shows, so the repeat button is the only
            // way to reload.
            refreshLayout.isEnabled = false
            recyclerView.hide()
            errorBinding.container.show()
        }
    }

    /**
     * Being sticky, the last posted event is delivered at once on registration in onCreate; with a
     * fresh presenter isInitialized is still false then, so that event is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchArticleSuggestion(onFetchArticleSuggestion: OnFetchArticleSuggestion) {
        presenter.apply {
            val articleSuggestion = onFetchArticleSuggestion.article

            // Only suggestions of the loaded channel that still exist are updated
            if (uiLogic.isInitialized &&
                uiLogic.channelId == articleSuggestion.channel.id &&
                !articleSuggestion.isDeleted
            ) {
                val articles = uiLogic.articles
                // indexOfFirst gives -1 when the article is not loaded; the list is then left
                // unchanged but still re-rendered below.
                val index = articles.indexOfFirst { it.id == articleSuggestion.id }
                if (index >= 0) {
                    articles[index] = articleSuggestion
                }

                uiController.setData(
                    ArticleSuggestionUiControllerState(
                        currentProfileId = prefs.getProfileId(),
                        articleSuggestions = uiLogic.articles,
                        isSignedIn = prefs.isAuthorized(),
                    ),
                    listener
                )
            }
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        // State is restored before isInitialized is checked, so a restored presenter re-renders
        // instead of loading again.
        if (savedInstanceState != null) presenter.restoreState(savedInstanceState)

        presenter.apply {
            // An initialized presenter already holds its articles, so they are re-rendered without
            // a new request, as when only the view was recreated.
            if (uiLogic.isInitialized) {
                uiController.setData(
                    ArticleSuggestionUiControllerState(
                        currentProfileId = prefs.getProfileId(),
                        articleSuggestions = uiLogic.articles,
                        isSignedIn = prefs.isAuthorized(),
                    ),
                    listener
                )
            } else {
                // The channel id is copied and isInitialized set before the first load, so refresh
                // and incoming events act only once loading has started.
                uiLogic.channelId = this@ArticleSuggestionsFragment.channelId
                uiLogic.isInitialized = true
                loadSuggestions(uiController.isEmpty, false)
            }
        }
    }

    override fun onChannelCreatorBanned() {
        // Shown through childFragmentManager under a fixed tag.
        SimpleMaterialAlertDialogFragment.newInstance(
            getString(R.string.error),
            getString(R.string.error_channel_creator_banned),
            getString(R.string.understand),
            false
        ).show(childFragmentManager, "ARTICLE_CREATION_ERROR_TAG")
    }

    companion object {
        /**
         * Bundle key for the channel id read in onCreate.
         */
        const val CHANNEL_ID_VALUE: String = "CHANNEL_ID_VALUE"
    }
}
