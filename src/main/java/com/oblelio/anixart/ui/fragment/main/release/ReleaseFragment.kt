/*
 * Shows one release and routes the user's actions on it. The arguments carry the id and optionally
 * a Release; onCreate passes both to the presenter and restores its saved state. onViewCreated
 * wires the fixed controls once and draws any release the presenter already holds. onReleaseLoaded
 * redraws everything tied to a given Release and binds click handlers that capture it. Redraws
 * come from the presenter through ReleaseView, and from OnFetchRelease events received while the
 * fragment is started. A failure shows the full error screen or a dialog, depending on whether a
 * release is already on screen.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.addTextChangedListener
import app.ui.dispatch.MultiActionListener
import com.bumptech.glide.Glide
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentReleaseBinding
import com.oblelio.anixart.presentation.main.release.ReleasePresenter
import com.oblelio.anixart.presentation.main.release.ReleaseView
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentsFragment
import com.oblelio.anixart.ui.fragment.main.episodes.updates.EpisodesUpdatesFragment
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment
import com.oblelio.anixart.ui.tooltip.EpisodeUpdatesBalloonFactory
import com.oblelio.anixart.ui.view.ImageOverlayView
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.OnFetchRelease
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.unregisterEventBus
import com.skydoves.balloon.balloon
import dagger.Lazy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The page of one release: poster, titles, description, rating, favourite and list, comments,
 * related releases, collections and videos. Opened with newInstance(releaseId[, release]).
 */
class ReleaseFragment : Hilt_ReleaseFragment<FragmentReleaseBinding>(FragmentReleaseBinding::class), ReleaseView {

    @Inject
    lateinit var presenterProvider: Lazy<ReleasePresenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    var imageOverlay: ImageOverlayView? = null

    /**
     * Built lazily by the balloon delegate from EpisodeUpdatesBalloonFactory, and shown only under
     * the latest-update text.
     */
    private val episodeUpdatesBalloon by balloon<EpisodeUpdatesBalloonFactory>()

    /**
     * Read from the arguments on every access; newInstance always puts it there.
     */
    val releaseId: Long
        get() = requireArguments().getLong(ID_VALUE)

    /**
     * The release's title as the page shows it, or null before it has loaded.
     */
    val title: String?
        get() = if (presenter.uiLogic.hasRelease()) presenter.uiLogic.release.titleRu else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The Release argument may be null, since newInstance defaults it, and the presenter gets
        // the id either way.
        presenter.setArguments(args.getLong(ID_VALUE), args.getSerializable(RELEASE_VALUE) as Release?)
        // State is restored only after recreation, and after setArguments, so the restored values
        // are applied last.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.back.onClick { navigation.navigateBack() }
        binding.refresh.setOnRefreshListener { presenter.reload() }
        binding.error.repeatButton.onClick(ReleaseOnCreateView13(this))
        binding.info.repeatInfo.onClick(ReleaseOnCreateView14(this))
        binding.unavailable.rdBack.onClick { navigation.navigateBack() }
        binding.panel.addToFav.onClick(ReleaseFavoriteClickListener(this))
        binding.panel.addToList.onClick(ReleaseAddToListClickListener(this))
        binding.addToCollection.onClick(ReleaseProfileCollectionsClickListener(this))
        binding.info.expand.onClick(ReleaseOnReleaseHeader10(this))
        binding.info.description.addOnExpandListener(ReleaseHeaderExpandListener(this))
        binding.rating.star1.onClick(ReleaseOnReleaseLoaded18(this))
        binding.rating.star2.onClick(ReleaseOnReleaseLoaded19(this))
        binding.rating.star3.onClick(ReleaseOnReleaseLoaded20(this))
        binding.rating.star4.onClick(ReleaseOnReleaseLoaded21(this))
        binding.rating.star5.onClick(ReleaseOnReleaseLoaded22(this))
        binding.videoBanners.root.onClick(ReleaseMoreClickListener(this))
        binding.comments.textViewRules.onClick(ReleaseCommentingRulesClickListener)
        // Each text change posts a ReleaseCommentButtonUpdater with the new text to the send
        // button's queue. The one run directly below uses empty text, so the button starts out
        // matching an empty field.
        binding.comments.commentEditText.addTextChangedListener(afterTextChanged = {
            binding.comments.send.post(ReleaseCommentButtonUpdater(it.toString(), this))
        })
        ReleaseCommentButtonUpdater("", this).run()

        // After recreation the presenter may already hold the release, so it is drawn at once
        // without waiting for a load.
        if (presenter.uiLogic.hasRelease()) {
            onReleaseLoaded(presenter.uiLogic.release)
        }
        // Only a fresh start requests data; after recreation, the page relies on restoreState in
        // onCreate and on the draw above.
        if (savedInstanceState == null) {
            presenter.loadReleaseData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so OnFetchRelease events sent while
        // the fragment is stopped are not received.
        registerEventBus(this)
    }

    override fun onStop() {
        unregisterEventBus(this)
        super.onStop()
    }

    /** MainActivity's favourite, list and vote answers change the release this page shows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchRelease(event: OnFetchRelease) {
        // Events for other releases are ignored, and a matching one redraws through the same path
        // as a presenter load.
        if (event.release.id == releaseId) onReleaseLoaded(event.release)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    override fun showLoading() {
        val binding = binding ?: return
        // The full-screen progress bar appears only when nothing is on screen yet; with a release
        // shown, the page is left as it is.
        if (!presenter.uiLogic.hasRelease()) {
            binding.progressBarFull.show()
        }
    }

    override fun hideLoading() {
        val binding = binding ?: return
        binding.progressBarFull.hide()
        // Both indicators are cleared, since the load may have come from the first load or from
        // pull-to-refresh.
        binding.refresh.isRefreshing = false
    }

    override fun onReleaseLoaded(release: Release) {
        val binding = binding ?: return
        binding.error.container.hide()
        binding.title.text = release.titleRu
        binding.titleEn.text = release.titleOriginal
        // Listeners bound in this method capture this Release, so each redraw replaces them and
        // they act on the newest data.
        binding.titleInfo.onClick(ReleaseTitleInfoClickListener(this, release))
        loadImage(release.image, binding.poster, R.drawable.placeholder_image)
        loadImage(release.image, binding.backgroundPoster)
        val image = release.image
        // Without an image, the poster keeps any click listener that an earlier redraw set.
        if (image != null) {
            binding.poster.onClick(ReleaseImageClickListener(image, this))
        }
        binding.info.description.text = release.description
        // Unknown counts show as "?", so 5 released with no total gives "5 / ?".
        binding.info.tvEpisodes.text = "${release.episodesReleased ?: "?"} / ${release.episodesTotal ?: "?"}"
        binding.panel.favIcon.setImageResource(if (release.isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
        binding.panel.showComments.onClick(ReleaseCommentsClickListener(this, release))
        binding.comments.commentsShowAll.onClick(ReleaseCommentsClickListener(this, release))
        binding.comments.send.onClick(ReleaseSendCommentClickListener(this, release))
        binding.collections.collectionsShowAllLayout.onClick(ReleaseCollectionsClickListener(this, release))
        // The related block is hidden when related is null, and its listener is bound only when
        // related is present.
        binding.related.root.setVisible(release.related != null)
        if (release.related != null) {
            binding.related.root.onClick(ReleaseRelatedClickListener(this, release))
        }
        binding.screenshots.root.onClick(ReleaseVideosClickListener(this, release))
        binding.watch.onClick(ReleaseOnReleaseLoaded11(this, release))
        val update = release.lastEpisodeUpdate
        binding.lastEpisodeUpdateInfo.setVisible(update != null)
        binding.lastEpisodeUpdateInfoText.setVisible(update != null)
        if (update != null) {
            binding.lastEpisodeUpdateInfoText.text = "${update.lastEpisodeUpdateName} · ${update.sourceName}"
            val openUpdates = { _: View -> navigation.navigateTo(EpisodesUpdatesFragment.newInstance(update.id)) }
            binding.lastEpisodeUpdateInfo.onClick(openUpdates)
            binding.lastEpisodeUpdateInfoText.onClick(openUpdates)
            // Posted so the balloon anchors after layout; the isAdded check skips it if the
            // fragment was removed in the meantime.
            binding.lastEpisodeUpdateInfoText.post { if (isAdded) episodeUpdatesBalloon.showAlignBottom(binding.lastEpisodeUpdateInfoText, 0) }
        }
        binding.more.onClick(ReleaseOnReleaseLoaded14(this, release))
        binding.actions.onClick(ReleaseOnReleaseLoaded15(this, release))
        val stars = listOf(binding.rating.star1, binding.rating.star2, binding.rating.star3, binding.rating.star4, binding.rating.star5)
        // A null vote counts as 0 and clears every star; with myVote 3, the stars at indexes 0 to
        // 2 are selected and 3 and 4 are not.
        val myVote = release.myVote ?: 0
        stars.forEachIndexed { index, star -> star.isSelected = index < myVote }
    }

    override fun onFailed() {
        val binding = binding ?: return
        binding.refresh.isRefreshing = false
        // With nothing loaded, pull-to-refresh is disabled and the error screen leaves only the
        // repeat button to retry; with a release shown, a dialog reports the failure and the page
        // stays.
        if (!presenter.uiLogic.hasRelease()) {
            binding.refresh.isEnabled = false
            binding.error.container.show()
        } else {
            DialogUtils.showErrorDialog(context)
        }
    }

    override fun onCommentSent() {
        binding?.comments?.commentEditText?.text?.clear()
    }

    override fun onRelease(releaseId: Long) {
        // Only the id is passed, so the new page has a null Release argument and must load the
        // release itself.
        navigation.navigateTo(newInstance(releaseId))
    }

    override fun onVideoAppeal() {
        showVideoAppeal()
    }

    override fun onShortcutUnavailable() {
        showShortcutError()
    }

    override fun onAddShortcut(release: Release) {
        // Glide loads the poster as a bitmap and delivers it later to ReleaseShortcutTarget, not
        // here.
        Glide.with(this).asBitmap().load(release.image).into(ReleaseShortcutTarget(this, release))
    }

    override fun onReport(release: Release) {
        navigation.navigateTo(ReportFragment.newInstance(1, release))
    }

    override fun openReport(comment: ReleaseComment) {
        navigation.navigateTo(ReportFragment.newInstance(2, comment))
    }

    fun showAuthRequired() {
        DialogUtils.showNeedAuthDialog(context)
    }

    fun showVideoAppeal() {
        // binding!! and uiLogic.release are read directly, so this works only while the view
        // exists and the presenter holds a release.
        ReleaseVideoAppealClickListener(this, presenter.uiLogic.release).invoke(binding!!.videoBanners.root)
    }

    fun showShortcutError() {
        Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The release menu: watch, share, shortcut, report.
     */
    fun showPopup(release: Release, anchor: View) {
        // requireContext throws if the fragment is not attached.
        val popup = PopupMenu(requireContext(), anchor)
        popup.inflate(R.menu.release)
        popup.setOnMenuItemClickListener(MultiActionListener(1, this, release))
        popup.show()
    }

    fun openComments(release: Release) {
        navigation.navigateTo(ReleaseCommentsFragment.newInstance(release.id, release))
    }

    companion object {
        const val ID_VALUE = "ID_VALUE"
        const val RELEASE_VALUE = "RELEASE_VALUE"

        /**
         * release defaults to null, and putSerializable stores that null, so the cast to Release?
         * in onCreate still holds.
         */
        fun newInstance(releaseId: Long, release: Release? = null): ReleaseFragment {
            val fragment = ReleaseFragment()
            fragment.arguments = Bundle().apply {
                putLong(ID_VALUE, releaseId)
                putSerializable(RELEASE_VALUE, release)
            }
            return fragment
        }
    }
}
