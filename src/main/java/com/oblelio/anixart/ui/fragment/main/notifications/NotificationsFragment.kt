/*
 * Connects the notifications list to its presenter: back, settings and delete-all buttons,
 * pull-to-refresh, an error panel with retry, and a linear list fed by the presenter's controller
 * with endless paging. The presenter drives the progress bar, refresh indicator and error panel
 * through the NotificationsView callbacks, and asks the fragment to open a release, profile,
 * article, the settings screen or one of three reply screens. Every view callback null-checks the
 * binding, so calls after the view is torn down are ignored.
 */
package com.oblelio.anixart.ui.fragment.main.notifications

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.listener.ListenerDispatcher
import app.notifications.dialog.NotificationDeleteListener
import app.ui.callback.DialogClickListener
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentNotificationsBinding
import com.oblelio.anixart.presentation.main.notifications.NotificationsPresenter
import com.oblelio.anixart.presentation.main.notifications.NotificationsView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.collection.CollectionCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.preference.NotificationsPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.Lazy
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The profile's notifications, filtered by type; a long press offers to delete one, the toolbar
 * deletes all of them.
 */
class NotificationsFragment : Hilt_NotificationsFragment<FragmentNotificationsBinding>(FragmentNotificationsBinding::class), NotificationsView {

    @Inject
    lateinit var presenterProvider: Lazy<NotificationsPresenter>
    /**
     * Created lazily by moxy from the injected provider, which is filled in at attach.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backButton.setOnClickListener(SwitchClickListener(this, 25))
        binding.settingsButton.setOnClickListener { openNotificationSettings() }
        binding.deleteButton.setOnClickListener {
            // Deleting everything needs confirmation; the negative button has no listener and only
            // closes the dialog.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.delete)
                .setPositiveButton(R.string.yes, DialogClickListener(this, 15))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        binding.refreshLayout.setOnRefreshListener(ListenerDispatcher(this, 23))
        // The panel starts hidden and is shown only by onFailed; onNotificationsLoaded and retry
        // hide it again.
        binding.errorBinding.root.hide()
        binding.errorBinding.repeatButton.setOnClickListener {
            binding.errorBinding.root.hide()
            // Retry takes the same reload path as a change of type.
            reload()
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(presenter.uiController)
        binding.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // The page is raised before the load so the request asks for the next page;
                // neither the progress bar nor the refresh spinner is shown for appended pages.
                presenter.uiLogic.page++
                presenter.loadNotifications(showProgress = false, showRefreshing = false)
            }
        })
    }

    fun reload() {
        presenter.reload()
    }

    override fun showLoading() {
        binding?.progressBar?.show()
    }

    override fun hideLoading() {
        binding?.progressBar?.hide()
    }

    override fun showRefreshing() {
        binding?.refreshLayout?.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun onNotificationsLoaded() {
        binding?.errorBinding?.root?.hide()
    }

    override fun onFailed() {
        binding?.errorBinding?.root?.show()
    }

    /**
     * A new type lists its notifications from the first page.
     */
    override fun onTypeChanged() {
        reload()
    }

    override fun onNotificationClicked(id: Long) {
        val items = arrayOf(getString(R.string.delete))
        // The cast holds because the Hilt base's getContext returns the wrapper it built; the
        // listener gets the same items array and the clicked notification's id.
        AlertDialog.Builder(requireContext())
            .setItems(items, NotificationDeleteListener(items, this, id, requireContext() as FragmentContextWrapper))
            .show()
    }

    override fun openRelease(releaseId: Long) {
        navigation.navigateTo(ReleaseFragment.newInstance(releaseId))
    }

    override fun openProfile(profileId: Long) {
        navigation.navigateTo(ProfileFragment.newInstance(profileId))
    }

    override fun openArticle(articleId: Long) {
        navigation.navigateTo(ArticleFragment.newInstance(articleId))
    }

    override fun openReply(targetId: Long, commentId: Long, replyId: Long?) {
        // isReply is true only when a reply id is given, e.g. 7 opens that reply while null opens
        // the comment itself.
        navigation.navigateTo(ReleaseCommentRepliesFragment.newInstance(targetId, commentId, replyId, isReply = replyId != null, isDirectLoad = true))
    }

    override fun openComment(targetId: Long, commentId: Long, replyId: Long?) {
        // Same flags as for release comments, but for a collection's comment thread.
        navigation.navigateTo(CollectionCommentRepliesFragment.newInstance(targetId, commentId, replyId, isReply = replyId != null, isDirectLoad = true))
    }

    override fun openArticleComment(targetId: Long, commentId: Long, replyId: Long?) {
        // The article variant takes the same two flags positionally: reply only with a reply id,
        // and direct loading always.
        navigation.navigateTo(ArticleCommentRepliesFragment.newInstance(targetId, commentId, replyId, replyId != null, true))
    }

    override fun openNotificationSettings() {
        // Reached both from the settings button and from the presenter.
        navigation.navigateTo(NotificationsPreferenceFragment())
    }
}
