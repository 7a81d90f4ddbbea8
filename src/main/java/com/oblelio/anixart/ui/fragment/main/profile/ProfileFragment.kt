/*
 * Shows a user's profile as a fragment. The presenter's controller draws the page into a recycler
 * view, while the fragment only toggles the loading, refresh and error views and opens other
 * screens. onCreate sets the profile id in uiLogic and whether it is the signed-in user's own,
 * then asks for a load only if the profile is missing. onCreateView wires the recycler, refresh,
 * search and retry, then redraws the current state. The presenter calls back through the
 * ProfileView methods, most of which navigate with ids read from uiLogic, show a toast, or open a
 * dialog or bottom sheet, whose results return through onBottomSheetResult.
 */
package com.oblelio.anixart.ui.fragment.main.profile

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import app.listeners2.DispatchClickListener
import app.ui.callback.DialogClickListener
import app.ui.dialog.DialogClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentProfileBinding
import com.oblelio.anixart.presentation.main.profile.ProfilePresenter
import com.oblelio.anixart.presentation.main.profile.ProfileView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment
import com.oblelio.anixart.ui.bottom.BaseBottomFragment
import com.oblelio.anixart.ui.bottom.ProfileMoreBottomFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.fragment.main.collection.CollectionProfileListFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentsFragment
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.preference.ProfileSectionPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.profile.comments.ProfileCommentsTabFragment
import com.oblelio.anixart.ui.fragment.main.profile.friends.ProfileFriendsFragment
import com.oblelio.anixart.ui.fragment.main.profile.videos.ProfileReleaseVideosAllFragment
import com.oblelio.anixart.ui.fragment.main.profile.vote.ProfileSyvaVexFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment
import com.oblelio.anixart.ui.fragment.main.profile.lists.ProfileListsTabFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnExternalLink
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.showSearchBarIcon
import dagger.Lazy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import pickers.DateSetListener
import pickers.TimeSetListener

/**
 * A user's profile page: header, tabs, watch dynamics, history and the profile's blog articles,
 * all drawn by the presenter's ProfileUiController.
 */
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>(FragmentProfileBinding::class), ProfileView,
    BaseBottomFragment.BaseBottomSheetListener {

    /**
     * Filled in by Hilt_ProfileFragment's injection during onAttach. The dagger Lazy builds the
     * presenter only on its first get().
     */
    @Inject
    lateinit var presenterProvider: Lazy<ProfilePresenter>
    /**
     * Moxy calls this factory only when it has to create a presenter. A presenter it keeps is
     * reused, which is why onCreateView may find one already holding a page.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no id under the key, the id is 0. The second flag is true only
        // when the id equals the stored prefs.profileId, so 42 against a stored 42 marks the page
        // as the user's own.
        val profileId = arguments?.getLong(PROFILE_ID_VALUE) ?: 0L
        presenter.uiLogic.setData(profileId, profileId == presenter.prefs.profileId)
        // This runs after setData, so any load targets the id just set. A presenter that already
        // holds a profile is not asked to load again.
        if (presenter.isProfileMissing()) presenter.loadProfile()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // The binding comes from super.onCreateView above. If that left it null, the !! throws
        // here.
        val binding = binding!!
        binding.recyclerView.apply {
            setController(presenter.uiController)
            // The scroll listener uses the recycler's own layout manager. Each onLoadMore asks the
            // presenter for further articles.
            addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore() {
                    presenter.loadArticles()
                }
            })
        }
        // Pull-to-refresh goes through refresh(), the same entry point other callers use.
        binding.refresh.setOnRefreshListener { refresh() }
        // The profile's kind is DispatchClickListener's else branch.
        showSearchBarIcon(binding.searchButton, -1)
        // Retry hides the error block before the new load starts. If that load fails, onFailed
        // shows the block again and hides the list, while showProfile hides it on success.
        binding.error.repeatButton.setOnClickListener {
            binding.error.container.hide()
            presenter.loadProfile()
        }
        // A presenter kept across view recreation still holds its page; draw it again.
        presenter.updateState(shouldChangeSubscribeButtonTextToFollowByDefault = false)
        return root
    }

    /** Loads the profile again under the pull-to-refresh indicator, keeping the page shown. */
    fun refresh() {
        presenter.loadProfile(false, true)
    }

    private fun toast(messageRes: Int) {
        // When getContext() gives null, as the Hilt base does before attach, the method returns
        // and no toast is shown.
        Toast.makeText(context ?: return, messageRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * The profile and flag are unused here because the controller draws the content. This only
     * swaps the error block for the list.
     */
    override fun showProfile(profile: Profile, myself: Boolean) {
        binding?.error?.container?.hide()
        binding?.recyclerView?.show()
    }

    override fun showEdit() {
        navigation.navigateTo(ProfileSectionPreferenceFragment())
    }

    override fun showLoadingView() {
        binding?.progressBar?.show()
    }

    override fun hideLoadingView() {
        binding?.progressBar?.hide()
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

    override fun showNeedAuth() {
        DialogUtils.showNeedAuthDialog(context)
    }

    /**
     * The error block shown here holds the repeat button wired in onCreateView.
     */
    override fun onFailed() {
        binding?.recyclerView?.hide()
        binding?.error?.container?.show()
    }

    override fun showRelease(release: Release) {
        navigation.navigateTo(ReleaseFragment.newInstance(release.id, release))
    }

    override fun showRepost(id: Long) {
        ArticleRepostBottomFragment.newInstance(id).show(childFragmentManager, "ARTICLE_REPOST_TAG")
    }

    override fun showComments() {
        navigation.navigateTo(ProfileCommentsTabFragment.newInstance(presenter.uiLogic.profileId))
    }

    override fun showReleaseComment(release_id: Long, comment_id: Long, reply_id: Long) {
        navigation.navigateTo(ReleaseCommentRepliesFragment.newInstance(release_id, comment_id, reply_id, true, true))
    }

    override fun showCollectionComment(collection_id: Long, comment_id: Long, reply_id: Long) {
        navigation.navigateTo(CollectionCommentRepliesFragment.newInstance(collection_id, comment_id, reply_id, true, true))
    }

    override fun showChannel(id: Long) {
        navigation.navigateTo(ChannelFragment.newInstance(id))
    }

    override fun showArticleComment(channel: Channel, article_id: Long, comment_id: Long, reply_id: Long) {
        navigation.navigateTo(ArticleCommentRepliesFragment.newInstance(article_id, comment_id, reply_id, true, true))
    }

    override fun showVideos() {
        navigation.navigateTo(ProfileReleaseVideosAllFragment.newInstance(presenter.uiLogic.profileId))
    }

    /**
     * The id is posted as it is on the default EventBus, with the other two fields null. showEmbed
     * does the same with its url and drops the service and title.
     */
    override fun showVideo(youtube_id: String) {
        EventBus.getDefault().post(OnExternalLink(youtube_id, null, null))
    }

    override fun showArticle(id: Long) {
        navigation.navigateTo(ArticleFragment.newInstance(id))
    }

    override fun showTag(title: String) {
        navigation.navigateTo(FeedSearchFragment.newInstance(title))
    }

    override fun showEmbed(url: String, service: String, title: String) {
        EventBus.getDefault().post(OnExternalLink(url, null, null))
    }

    override fun showArticleComments(id: Long) {
        // An id that is not among the articles uiLogic holds opens nothing.
        val article = presenter.uiLogic.articles.find { it.id == id } ?: return
        val fragment = ArticleCommentsFragment()
        fragment.arguments = Bundle().apply {
            // The comments screen reads the article id and the full article under these keys.
            putLong("ID_VALUE", article.id)
            putSerializable("EMBEDDABLE_VALUE", article)
        }
        navigation.navigateTo(fragment)
    }

    override fun showMore() {
        // Nothing opens until the profile is loaded. The sheet gets the profile id, the blocked
        // flag and the own-profile flag, and its choice comes back through onBottomSheetResult.
        val profile = presenter.uiLogic.profile ?: return
        ProfileMoreBottomFragment.newInstance(profile.id, profile.isBlocked, presenter.uiLogic.isOwnProfile)
            .show(childFragmentManager, "PROFILE_MORE_TAG")
    }

    /**
     * Returns true only for the two actions handled here. It returns false for any other action,
     * before the profile is loaded, or when a block is asked for with no context.
     */
    override fun onBottomSheetResult(from: Intent, to: String?, action: String): Boolean {
        val profile = presenter.uiLogic.profile ?: return false
        if (action == "PROCESS_BUTTON") {
            showProcess(profile)
            return true
        }
        if (action != "BLOCK_BUTTON") return false
        // The message follows the current blocked flag: the unblock prompt if the profile is
        // blocked, the add-block prompt otherwise. The yes button's handling goes to
        // DialogClickListener with this fragment.
        MaterialAlertDialogBuilder(context ?: return false)
            .setMessage(if (profile.isBlocked) R.string.unblock else R.string.add_block)
            .setPositiveButton(R.string.yes, DialogClickListener(this, 19))
            .setNegativeButton(R.string.cancel, DialogClickHandler(25))
            .show()
        return true
    }

    /** A moderator's ban: a reason, and an end date (a date, then a time) or for good. */
    private fun showProcess(profile: Profile) {
        val context = context ?: return
        // The form is inflated with no parent because the dialog, not a view group, hosts it.
        val form = layoutInflater.inflate(R.layout.dialog_profile_process, null)
        val reason = form.findViewById<TextInputEditText>(R.id.ban_reason)
        val expires = form.findViewById<TextInputEditText>(R.id.ban_expires)
        val calendar = Calendar.getInstance()
        // The pattern gives day.month.year and a 24-hour time in the default locale. It is passed
        // to both listeners along with the calendar and the expires field.
        val format = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
        // Only the pickers' callbacks set this value. Saving without picking sends null, together
        // with the state of the permanent checkbox.
        var expiresAt: Long? = null
        // The Ref gives the date listener a handle on the time dialog. That dialog is built next
        // with the current hour and minute, in 24-hour mode.
        val timePicker = Ref.ObjectRef<TimePickerDialog?>()
        timePicker.element = TimePickerDialog(context, TimeSetListener(calendar, expires, format) { expiresAt = it },
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
        // Tapping the field starts the picking through DispatchClickListener, which gets the date
        // listener that holds the time dialog's Ref.
        expires.setOnClickListener(DispatchClickListener(expires, DateSetListener(calendar, timePicker, expires, format) { expiresAt = it }, calendar, 10))
        // The reason, expiresAt and the checkbox are read only when Save is pressed, so any later
        // edits in the form count.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.process)
            .setView(form)
            .setPositiveButton(R.string.save) { _, _ ->
                presenter.onProcessProfile(profile.id, reason.text.toString(), expiresAt, form.findViewById<CheckBox>(R.id.cb_is_permanent).isChecked)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showFriends() {
        val fragment = ProfileFriendsFragment()
        // The id goes under PROFILE_ID, not this fragment's own PROFILE_ID_VALUE key.
        fragment.arguments = Bundle().apply { putLong("PROFILE_ID", presenter.uiLogic.profileId) }
        navigation.navigateTo(fragment)
    }

    override fun showTargetFriendLimitReached() {
        toast(R.string.error_target_friend_limit_reached)
    }

    override fun showFriendLimitReached() {
        toast(R.string.error_friend_limit_reached)
    }

    override fun showFriendFailed() {
        DialogUtils.showErrorDialog(context)
    }

    override fun showVotesAll() {
        navigation.navigateTo(ProfileSyvaVexFragment.newInstance(presenter.uiLogic.profileId, presenter.uiLogic.isOwnProfile))
    }

    // The statistics' show-all: every list of the profile.
    override fun showStatsAll() {
        navigation.navigateTo(ProfileListsTabFragment.newInstance(presenter.uiLogic.profileId, 0))
    }

    override fun addSocial() {
        navigation.navigateTo(ProfileSocialFragment())
    }

    override fun showUnblock() {
        toast(R.string.channel_profile_unblocked)
    }

    override fun showBlock() {
        toast(R.string.channel_profile_blocked)
    }

    override fun showBlockFailed() {
        DialogUtils.showErrorDialog(context)
    }

    override fun showCollection(collection: Collection) {
        navigation.navigateTo(CollectionFragment.newInstance(collection.id, collection))
    }

    override fun showCollections() {
        // This uses userProfile rather than the nullable profile. The own-collections flag
        // compares its id with the same stored profile id that onCreate checks.
        val profile = presenter.uiLogic.userProfile
        navigation.navigateTo(CollectionProfileListFragment.newInstance(profile.id, profile.login, profile.id == presenter.prefs.getProfileId()))
    }

    override fun showRole(role: Long) {
        navigation.navigateTo(ProfileRoleListFragment.newInstance(role))
    }

    override fun createArticle(id: Long, content: String?, text: String?) {
        // Without a channel in uiLogic nothing opens. The content and text parameters are not
        // passed to the editor.
        val channel = presenter.uiLogic.channel ?: return
        navigation.navigateTo(ArticleEditorFragment.newInstance(id, channel.title, channel.avatar))
    }

    override fun showArticleVoteBanned() {
        toast(R.string.error_vote_banned)
    }

    override fun showArticleVoteNegativeLimitReached() {
        toast(R.string.error_vote_negative_limit_reached)
    }

    override fun showLevelTooLow() {
        toast(R.string.blog_create_level_too_low)
    }

    override fun showBlogCreationBanned() {
        toast(R.string.error_blog_creating_or_editing_banned)
    }

    override fun showBlogCreated() {
        toast(R.string.blog_create_success)
        // The profile is loaded again after the toast. refresh() differs only in passing true as
        // the second argument.
        presenter.loadProfile(false, false)
    }

    override fun createBlog() {
        val context = context ?: return
        // Nothing is created until OK is pressed, and cancel only closes the dialog.
        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.blog_create_article)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.createBlog() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showProfileById(profileId: Long) {
        // Another profile opens as a new ProfileFragment on top of this one rather than reloading
        // this page.
        navigation.navigateTo(newInstance(profileId))
    }

    override fun showRatingScore() {
        toast(R.string.tooltip_profile_rating_score)
    }

    companion object {
        /**
         * newInstance writes this key and onCreate reads it, so both must change together.
         */
        private const val PROFILE_ID_VALUE = "PROFILE_ID_VALUE"

        @JvmStatic
        fun newInstance(profileId: Long): ProfileFragment = ProfileFragment().apply {
            // This bundle is the only shown way the id reaches onCreate. A fragment built with the
            // bare constructor opens id 0.
            arguments = Bundle().apply { putLong(PROFILE_ID_VALUE, profileId) }
        }
    }
}
