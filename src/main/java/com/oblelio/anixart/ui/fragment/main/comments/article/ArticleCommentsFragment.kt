/*
 * Shows the comment list of an article and supplies the article-specific hooks that a shared
 * comments base class calls: which fragments open for replies, votes and reports, which menu
 * options appear, and whether replying or deleting is allowed. Permission checks cast the
 * commentable or embeddable to Article and read its channel, so they assume the screen is bound to
 * an article. Blocking works as in the replies screen: Block asks the presenter for the dialog,
 * onBlock shows ChannelBlockDialogFragment under a fixed tag, and onDialogResult forwards the
 * chosen options. A sticky EventBus subscriber copies fetched channel profile state onto the
 * loaded comments.
 */
package com.oblelio.anixart.ui.fragment.main.comments.article

import android.content.Intent
import androidx.fragment.app.Fragment
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.Commentable
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.presentation.main.comments.article.ArticleCommentsPresenter
import com.oblelio.anixart.presentation.main.comments.article.ArticleCommentsView
import com.oblelio.anixart.ui.dialog.ChannelBlockDialogFragment
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.OnFetchChannelProfile
import dagger.Lazy
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleCommentsFragment : Hilt_ArticleCommentsFragment<ArticleCommentsPresenter, Article, ArticleComment, ArticleCommentsView>(), ArticleCommentsView {

    override val errorMessageId = R.string.error_channel_comment_in_block_list

    override fun createRepliesFragment(
        commentable: Commentable,
        parentCommentId: Long,
        isReply: Boolean
    ): Fragment {
        // Opens replies for the article's id with no focused comment and direct load off. Only
        // isReply is passed through from the caller.
        return ArticleCommentRepliesFragment.newInstance(
            id = commentable.id,
            parentCommentId = parentCommentId,
            commentId = null,
            isReply = isReply,
            isDirectLoad = false
        )
    }

    /**
     * Uses the same report type value as reportType in the replies screen.
     */
    override fun createReportFragment(comment: ArticleComment): ReportFragment =
        ReportFragment.newInstance(
            8,
            comment
        )

    override fun createVotesFragment(commentId: Long): Fragment {
        return ArticleCommentVotesFragment.newInstance(commentId)
    }

    /**
     * Offers exactly one of Block or Unblock, only for another user's comment, and only when the
     * current user is an administrator or higher on the article's channel. The label follows the
     * author's current isBlocked flag.
     */
    override fun addMenuItems(comment: ArticleComment, options: ArrayList<String>) {
        val channelProfile = comment.profile
        if (comment.profile.id != presenter.prefs.getProfileId()) {
            // The cast throws a ClassCastException if embeddable is not an Article.
            if ((embeddable as Article).channel.isAdministratorOrHigher()) {
                options.add(
                    if (channelProfile.isBlocked) getString(R.string.unblock)
                    else getString(R.string.block)
                )
            }
        }
    }

    /**
     * After the first cast, Kotlin smart-casts commentable, so the second check can read channel
     * without casting again. Replying needs commenting enabled and the channel not blocked.
     */
    override fun canReply(commentable: Commentable): Boolean = (commentable as Article).channel.isCommentingEnabled && !commentable.channel.isBlocked

    override fun canDeleteComments(commentable: Commentable): Boolean = (commentable as Article).channel.isAdministratorOrHigher()

    /**
     * Compares against the same string resources that addMenuItems used. Unblock goes straight to
     * onBlockManage with false and no reason, expiry or flags.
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

    @Inject
    lateinit var presenterProvider: Lazy<ArticleCommentsPresenter>

    override val presenter: ArticleCommentsPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * The toast reports a block when managed is true and an unblock when it is false.
     */
    override fun onBlockManaged(managed: Boolean) {
        DialogUtils.showToast(
            context,
            getString(if (managed) R.string.channel_profile_blocked else R.string.channel_profile_unblocked),
            0
        )
    }

    override fun onDialogResult(
        result: Intent,
        requestKey: String?,
        optionText: String
    ): Boolean {
        // The key matches the tag used in onBlock. The result counts as handled even when the id
        // check or the null profile skips the presenter call.
        if (requestKey == "CHANNEL_BLOCK_DIALOG_TAG") {
            val profileId = result.getLongExtra("TARGET_PROFILE_ID_VALUE", 0L)
            val reason = result.getStringExtra("REASON_VALUE")
            val expireDate = result.getLongExtra("EXPIRE_DATE_VALUE", 0L)
            val isReasonShowingEnabled = result.getBooleanExtra("IS_REASON_SHOWING_ENABLED_VALUE", false)
            val isPermBlocked = result.getBooleanExtra("IS_PERM_BLOCKED_VALUE", false)
            if (profileId > 0) {
                // Blocks uiLogic.profile rather than looking up the id from the result, so a null
                // profile means no call is made.
                presenter.uiLogic.profile?.let {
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
     * Because the subscription is sticky, a profile posted before registration is still delivered,
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFetchChannelProfile(onFetchChannelProfile: OnFetchChannelProfile) {
        val profile = onFetchChannelProfile.channelProfile

        // Only update when profile fetching is enabled
        if (!presenter.uiLogic.fetchProfiles)
            return

        presenter.uiLogic.comments.forEach {
            // Comments without a profile are skipped. Unlike the replies screen, there is no
            // parent comment to include, and an empty list simply leaves everything unchanged.
            val channelProfile = it.profile ?: return@forEach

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
     * Prefills the dialog from any existing block. The tag given to show() is the request key that
     * onDialogResult checks.
     */
    override fun onBlock(userId: Long, block: ChannelBlock?) {
        ChannelBlockDialogFragment.newInstance(
            userId,
            block?.reason,
            block?.expireDate,
            block?.isReasonShowingEnabled == true,
            block?.isPermBlocked == true
        ).show(childFragmentManager, "CHANNEL_BLOCK_DIALOG_TAG")
    }

    companion object {
    }

}
