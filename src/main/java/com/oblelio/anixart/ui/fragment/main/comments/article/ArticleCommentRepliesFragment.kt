/*
 * Shows the replies under one article comment and fills in the article-specific hooks that a
 * shared replies base class calls: which fragments open for votes, the parent article and nested
 * replies, which menu options appear, and whether replying or deleting is allowed. Every
 * permission check reads the channel of the parent comment's article, which the presenter's
 * uiLogic holds. Blocking runs in steps: choosing Block calls presenter.onBlockManageDialog, the
 * view callback block() shows ChannelBlockDialogFragment under a fixed tag, and onDialogResult
 * matches that tag and passes the chosen options to the presenter. A sticky EventBus subscriber
 * copies fetched channel profile state onto the loaded comments.
 */
package com.oblelio.anixart.ui.fragment.main.comments.article

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.presentation.main.comments.article.replies.ArticleCommentRepliesPresenter
import com.oblelio.anixart.presentation.main.comments.article.replies.ArticleCommentRepliesView
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.ChannelBlockDialogFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.logic.main.comments.article.ArticleCommentRepliesUiLogic
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnFetchChannelProfile
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleCommentRepliesFragment : Hilt_ArticleCommentRepliesFragment<ArticleCommentRepliesUiLogic, ArticleCommentRepliesPresenter, ArticleComment, ArticleCommentRepliesView>(), ArticleCommentRepliesView, BaseDialogFragment.BaseDialogListener {

    override val reportType = 8
    override val errorMessageRes = R.string.error_channel_comment_in_block_list

    override fun createVotesFragment(commentId: Long): Fragment = ArticleCommentVotesFragment.newInstance(commentId)

    override fun createParentFragment(commentId: Long): Fragment = ArticleFragment.newInstance(commentId)

    /**
     * Opens a nested replies screen for the same article target, with the given comment as parent,
     * no focused comment, and both flags set to false.
     */
    override fun createRepliesFragment(commentId: Long): Fragment =
        newInstance(presenter.uiLogic.targetId, commentId, null, false, false)

    /**
     * Adds exactly one of Block or Unblock, and only when the comment belongs to someone else and
     * the current user is an administrator or higher on the article's channel. The label follows
     * the author's isBlocked flag, which onFetchChannelProfile can change.
     */
    override fun addMenuItems(comment: ArticleComment, options: ArrayList<String>) {
        val channelProfile = comment.profile
        val commentOwnerId = comment.profile.id
        if (commentOwnerId != presenter.prefs.getProfileId()) {
            if (presenter.uiLogic.parentComment.article.channel.isAdministratorOrHigher()) {
                options.add(
                    if (channelProfile.isBlocked) getString(R.string.unblock)
                    else getString(R.string.block)
                )
            }
        }
    }

    /**
     * Replying needs commenting enabled on the channel and the channel not blocked. The check
     * reads the stored parent in uiLogic, not the argument.
     */
    override fun isReplyAllowed(parentComment: ArticleComment): Boolean = presenter.uiLogic.parentComment.article.channel.isCommentingEnabled && !presenter.uiLogic.parentComment.article.channel.isBlocked

    override fun canDelete(comment: ArticleComment): Boolean = presenter.uiLogic.parentComment.article.channel.isAdministratorOrHigher()

    /**
     * Matches on the displayed label, so it depends on addMenuItems building options from the same
     * string resources. Block only asks the presenter for the dialog, while Unblock calls
     * onBlockManage at once with false and no reason, expiry or flags.
     */
    override fun onMenuItemSelected(comment: ArticleComment, menuItem: String) {
        val channelProfile = comment.profile
        if (menuItem == getString(R.string.block)) {
            presenter.onBlockManageDialog(channelProfile)
        } else if (menuItem == getString(R.string.unblock)) {
            presenter.onBlockManage(
                channelProfile,
                false,
                null,
                null,
                false,
                false
            )
        }
    }

    /**
     * Resolved through Lazy, so the presenter instance is created only when the moxyPresenter
     * delegate calls get().
     */
    @Inject
    lateinit var presenterProvider: Lazy<ArticleCommentRepliesPresenter>

    override val presenter: ArticleCommentRepliesPresenter by moxyPresenter { presenterProvider.get() }

    override fun setBlockManaged(isBlockManaged: Boolean) {
        DialogUtils.showToast(
            context,
            getString(if (isBlockManaged) R.string.channel_profile_blocked else R.string.channel_profile_unblocked),
            0
        )
    }

    /**
     * Handles only results whose request key is the tag that block() passes to show(). It returns
     * true for that key, even when nothing is done, and false for any other key.
     */
    override fun onDialogResult(
        result: Intent,
        requestKey: String?,
        optionText: String
    ): Boolean {
        if (requestKey == "CHANNEL_BLOCK_DIALOG_TAG") {
            // Missing extras fall back to 0 or false. A profile id of 0 or below skips the
            // presenter call, but the result still counts as handled.
            val profileId = result.getLongExtra("TARGET_PROFILE_ID_VALUE", 0L)
            val reason = result.getStringExtra("REASON_VALUE")
            val expireDate = result.getLongExtra("EXPIRE_DATE_VALUE", 0L)
            val isReasonShowingEnabled = result.getBooleanExtra("IS_REASON_SHOWING_ENABLED_VALUE", false)
            val isPermBlocked = result.getBooleanExtra("IS_PERM_BLOCKED_VALUE", false)
            if (profileId > 0) {
                // The block targets uiLogic.channelProfile, not the id read from the result. For
                // example, a result with id 42 while channelProfile is null returns true without
                // calling the presenter.
                presenter.uiLogic.channelProfile?.let {
                    presenter.onBlockManage(
                        it,
                        true,
                        reason,
                        expireDate,
                        isReasonShowingEnabled,
                        isPermBlocked
                    )
                }
            }
            return true
        }
        return false
    }

    /**
     * Because the subscription is sticky, a profile posted before this fragment registered is
     * still delivered when it registers. Delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFetchChannelProfile(onFetchChannelProfile: OnFetchChannelProfile) {
        val profile = onFetchChannelProfile.channelProfile

        // Only update when profile fetching is enabled and the parent comment is loaded
        if (!presenter.uiLogic.fetchProfiles || presenter.uiLogic.parentComment == null)
            return

        // The parent comment is checked together with its replies, so a match on the parent's
        // author updates that profile too. The non-null assertion relies on the return above.
        // Profiles are changed in place, and nothing here refreshes the view.
        listOf(presenter.uiLogic.parentComment!!)
            .plus(presenter.uiLogic.replies)
            .forEach {
                val channelProfile = it.profile

                // Copy the fetched permission and block state onto the matching profile
                if (profile.channelId == channelProfile.channelId && profile.id == channelProfile.id
                ) {
                    channelProfile.permission = profile.permission
                    channelProfile.permissionCreationDate = profile.permissionCreationDate
                    channelProfile.isBlocked = profile.isBlocked
                    channelProfile.blockReason = profile.blockReason
                    channelProfile.blockExpireDate = profile.blockExpireDate
                    channelProfile.isPermBlocked = profile.isPermBlocked
                }
            }

    }

    /**
     * Prefills the dialog from an existing block if there is one. A null block gives no reason or
     * expiry and false for both flags.
     */
    override fun block(userId: Long, channelBlock: ChannelBlock?) {
        val block = channelBlock
        ChannelBlockDialogFragment.newInstance(
            userId,
            block?.reason,
            block?.expireDate,
            block?.isReasonShowingEnabled == true,
            block?.isPermBlocked == true
        ).show(childFragmentManager, "CHANNEL_BLOCK_DIALOG_TAG")
    }

    companion object {
        /**
         * COMMENT_ID_VALUE is written only when commentId is non-null, so its absence from the
         * bundle means null was passed.
         */
        fun newInstance(id: Long, parentCommentId: Long, commentId: Long?, isReply: Boolean, isDirectLoad: Boolean): ArticleCommentRepliesFragment {
            val fragment = ArticleCommentRepliesFragment()
            val args = Bundle()
            args.putLong("ID_VALUE", id)
            args.putLong("PARENT_COMMENT_ID_VALUE", parentCommentId)
            commentId?.let {
                args.putLong("COMMENT_ID_VALUE", it)
            }
            args.putBoolean("IS_REPLY_VALUE", isReply)
            args.putBoolean("IS_DIRECT_LOAD", isDirectLoad)
            fragment.arguments = args
            return fragment
        }
    }
}
