/*
 * Shows a single article and its comment box. The fragment acts as the Moxy view for
 * ArticlePresenter and turns presenter callbacks into visibility changes, popup menus, dialogs and
 * navigation. The article, its channel and the loaded comments are held in the presenter's
 * ArticleUiLogic, which this fragment reads and patches. onCreate reads the article id and
 * registers for EventBus, onCreateView wires the list, refresh, retry and comment input, and
 * onViewCreated either reuses attached logic or stores the id, marks the logic attached and starts
 * loading. Sticky EventBus subscribers apply updates from other screens to that shared logic and
 * ask the presenter to redraw, while dialog results for blocking and comment processing return
 * through onDialogResult.
 */
package com.oblelio.anixart.ui.fragment.main.articles

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.compat2.FragmentRefreshListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.databinding.FragmentArticleBinding
import com.oblelio.anixart.presentation.main.articles.ArticlePresenter
import com.oblelio.anixart.presentation.main.articles.ArticleView
import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.ui.bottom.ArticleRepostBottomFragment
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.dialog.ChannelBlockDialogFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentsFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment
import com.oblelio.anixart.ui.fragment.main.search.FeedSearchFragment
import com.oblelio.anixart.ui.logic.main.articles.ArticleUiLogic
import com.oblelio.anixart.utils.AnimUtil
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.OnAdVisible
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnCommentingRules
import com.oblelio.anixart.utils.OnContentPaddings
import com.oblelio.anixart.utils.OnExternalLink
import com.oblelio.anixart.utils.OnFetchArticle
import com.oblelio.anixart.utils.OnFetchChannel
import com.oblelio.anixart.utils.OnFetchChannelProfile
import com.oblelio.anixart.utils.OnFetchComment
import com.oblelio.anixart.utils.OnSnackbar
import com.oblelio.anixart.utils.OnSoftInputMode
import com.oblelio.anixart.utils.getThemeColor
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import com.oblelio.anixart.utils.postEvent
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import app.article.ArticleFragmentClickListener
import app.article.CommentMenuListener
import app.article.ArticleMenuClickListener
import app.actions.ClickHandler
import moxy.ktx.moxyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt injects presenterProvider, and moxyPresenter creates the presenter through it the first
 * time it is needed, so the provider must be injected before presenter is first read.
 */
@AndroidEntryPoint
class ArticleFragment : Hilt_ArticleFragment<FragmentArticleBinding>(FragmentArticleBinding::class), ArticleView, BaseDialogFragment.BaseDialogListener {
    @Inject
    lateinit var presenterProvider: Lazy<ArticlePresenter>
    /**
     * Stays 0 until onCreate reads ARTICLE_ID_VALUE from the arguments. It is copied into
     * ArticleUiLogic only on the first attach in onViewCreated.
     */
    private var articleId: Long = 0

    /**
     * Built on first use and shared by showLoadingView and hideLoadingView; the nullable type is
     * why both calls use a safe call.
     */
    private val dialog: AlertDialog? by lazy { DialogUtils.createLoadingDialog(context) }

    val presenter: ArticlePresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Main-thread handler used only to delay the comment length check. All of its pending
     * callbacks are cleared on every text change.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Turns off pull-to-refresh, hides the comment input and detaches the more menu, so no article
     * action can be started for an article that is not there.
     */
    override fun showInvalidArticle() {
        with(binding!!) {
            refreshLayout.isEnabled = false
            hide(sendMsgView)
            show(articleNotFound)
            moreButton.setOnClickListener(null)
        }
    }

    override fun showSendingCommentProgressView() {
        with(binding!!) {
            hide(sendButton)
            show(sendProgress)
        }
    }

    /**
     * Builds a new overflow menu for each loaded article. For example, a channel administrator
     * viewing a deleted article loses delete and report but keeps edit, while a non-administrator
     * loses edit and delete but keeps report. The process item stays only when
     * prefs.privilegeLevel is 3 or more.
     */
    override fun showLoadedArticle(article: Article) {
        val ctx = requireContext()
        val channel = article.channel
        val newMore = PopupMenu(ctx, binding!!.moreButton, 0)
        with(newMore) {
            gravity = Gravity.END
            setForceShowIcon(true)
            inflate(R.menu.article_more)

            if (article.isDeleted) {
                menu.removeItem(R.id.article_delete)
            }

            if (!channel.isAdministratorOrHigher()) {
                menu.removeItem(R.id.article_edit)
                menu.removeItem(R.id.article_delete)
            } else {
                menu.removeItem(R.id.article_report)
            }

            if (presenter.prefs.privilegeLevel < 3) {
                menu.removeItem(R.id.article_process)
            }

            setOnMenuItemClickListener(ClickHandler(this@ArticleFragment, article, this))
        }
        // Rebinding the button makes it open the menu built for this article rather than an older
        // one.
        binding!!.moreButton.setOnClickListener(ArticleMenuClickListener(newMore, 0))

        // The comment input is visible only when the channel has commenting enabled and its
        // isBlocked flag is false.
        setVisible(binding!!.sendMsgView,
            (channel.isCommentingEnabled && !channel.isBlocked),
            false
        )
        hide(binding!!.articleNotFound)
    }

    /**
     * Puts the send button back in place of the progress indicator before explaining why the
     * comment was refused.
     */
    override fun showCommentLimitReached() {
        with(binding!!) {
            hide(sendProgress)
            show(sendButton)
        }
        DialogUtils.showMessage(context, getString(R.string.error), getString(R.string.error_comment_limit_reached), null)
    }

    override fun showCommentSent() {
        // Clearing the field also fires the text listener, whose delayed length check then greys
        // out the send button for the empty text.
        binding!!.commentEditText.text.clear()
        EventBus.getDefault().post(OnSnackbar(getString(R.string.comment_sent)))
    }

    /**
     * Does nothing until the article is loaded. Guests get the auth dialog instead of the replies
     * screen.
     */
    override fun showReply(comment: ArticleComment) {
        val article = (presenter.uiLogic as ArticleUiLogic).article ?: return
        
        if (presenter.prefs.isGuest) {
            showNeedAuth()
            return
        }
        
        AppMetrica.reportEvent("Переход в раздел Ответы")
        navigation!!.navigateTo(ArticleCommentRepliesFragment.newInstance(article.id, comment.id, null, true, false))
    }

    override fun hideSendingCommentProgressView() {
        with(binding!!) {
            hide(sendProgress)
            show(sendButton)
        }
    }

    override fun showCommentDeleted() {
        binding!!.commentEditText.text.clear()
        EventBus.getDefault().post(OnSnackbar(getString(R.string.comment_deleted)))
    }

    /**
     * Builds the option list for each comment and passes the same strings to CommentMenuListener
     * as the dialog click listener, so the order of the adds below fixes which entry each clicked
     * index means. For example, another user's comment whose author has privilegeLevel 1, opened
     * by a channel administrator with prefs.privilegeLevel 3, gives voted, copy, delete, block or
     * unblock, report and process.
     */
    override fun showComment(comment: ArticleComment) {
        if (comment.isDeleted) return
        val article = (presenter.uiLogic as ArticleUiLogic).article ?: return
        val channel = article.channel

        // This is a hard cast, so comment.profile has to be a ChannelProfile here.
        val profile = comment.profile as ChannelProfile
        val isMine = profile.id == presenter.prefs.profileId
        val mContext = context ?: return
        val dialog = MaterialAlertDialogBuilder(mContext)
        val options = mutableListOf<String>()
        options.add(getString(R.string.voted))
        options.add(getString(R.string.copy_comment_message))
        if (isMine) options.add(getString(R.string.edit))
        if (isMine || channel.isAdministratorOrHigher()) options.add(getString(R.string.delete))
        if (!isMine && channel.isAdministratorOrHigher()) options.add(getString(if (profile.isBlocked) R.string.unblock else R.string.block))
        if (!isMine) options.add(getString(R.string.report))
        if (presenter.prefs.privilegeLevel >= 3 && profile.privilegeLevel <= 1) options.add(getString(R.string.process))
        dialog.setItems(options.toTypedArray(), CommentMenuListener(options.toTypedArray(), this, mContext, comment, profile))
        dialog.show()
    }

    /**
     * Restores the send button before telling the user they are on the channel's block list.
     */
    override fun showInBlockList() {
        with(binding!!) {
            hide(sendProgress)
            show(sendButton)
        }
        DialogUtils.showMessage(context, getString(R.string.error), getString(R.string.error_channel_comment_in_block_list), null)
    }

    override fun showProgressView() { show(binding!!.progressBar) }

    override fun hideProgressView() { hide(binding!!.progressBar) }

    override fun hideRefreshView() {
        binding!!.refreshLayout.isRefreshing = false
    }

    override fun showRefreshView() {
        binding!!.refreshLayout.isRefreshing = true
    }

    /**
     * Passes the article to the comments screen twice: as its id under ID_VALUE and as the
     * serialized object under EMBEDDABLE_VALUE.
     */
    override fun showComments() {
        val article = (presenter.uiLogic as ArticleUiLogic).article ?: return
        val fragment = ArticleCommentsFragment()
        val args = Bundle()
        args.putLong("ID_VALUE", article.id)
        args.putSerializable("EMBEDDABLE_VALUE", article)
        fragment.arguments = args
        navigation!!.navigateTo(fragment)
    }

    override fun showProfile(profileId: Long) {
        navigation!!.navigateTo(ProfileFragment.newInstance(profileId))
    }

    /**
     * Same navigation as showReply, but with no guest check.
     */
    override fun showReplies(comment: ArticleComment) {
        val article = (presenter.uiLogic as ArticleUiLogic).article ?: return
        
        AppMetrica.reportEvent("Переход в раздел Ответы")
        navigation!!.navigateTo(ArticleCommentRepliesFragment.newInstance(article.id, comment.id, null, true, false))
    }

    override fun showLoadingView() {
        this.dialog?.show()
    }

    override fun hideLoadingView() {
        this.dialog?.dismiss()
    }

    /**
     * The toast text reflects the block state the profile ended up in.
     */
    override fun setBlockManaged(blocked: Boolean) {
        val messageId = if (blocked) {
            R.string.channel_profile_blocked
        } else {
            R.string.channel_profile_unblocked
        }
        DialogUtils.showToast(context, getString(messageId), 0)
    }

    /**
     * Pushes a new ArticleFragment for another article on top of this one.
     */
    override fun showArticle(articleId: Long) {
        navigation!!.navigateTo(newInstance(articleId))
    }

    override fun showNeedAuth() {
        DialogUtils.showNeedAuthDialog(context)
    }

    /**
     * Returns true for the two dialog tags handled here, even when the extras are incomplete, and
     * false for any other tag. The block request uses the profile stored in
     * ArticleUiLogic.channelProfile. The profile id from the intent only decides whether the call
     * is made.
     */
    override fun onDialogResult(data: Intent, dialogTag: String?, dialogId: String): Boolean {
        if (dialogTag == "CHANNEL_BLOCK_DIALOG_TAG") {
            val profileId =
                data!!.getLongExtra("TARGET_PROFILE_ID_VALUE", 0)
            val reason = data.getStringExtra("REASON_VALUE")
            val expireDate = data.getLongExtra("EXPIRE_DATE_VALUE", 0)
            val isReasonShowingEnabled =
                data.getBooleanExtra("IS_REASON_SHOWING_ENABLED_VALUE", false)
            val isPermanentBlock =
                data.getBooleanExtra("IS_PERM_BLOCKED_VALUE", false)
            // A missing TARGET_PROFILE_ID_VALUE reads as 0 and skips the call. The result is still
            // reported as handled.
            if (profileId > 0) {
                val profile = (presenter.uiLogic as ArticleUiLogic).channelProfile
                if (profile != null) {
                    presenter.blockManage(
                        profile,
                        true,
                        reason,
                        expireDate,
                        isReasonShowingEnabled,
                        isPermanentBlock
                    )
                    return true
                }
            }
            return true
        } else if (dialogTag == "COMMENT_PROCESS_DIALOG_TAG") {
            val commentId = data!!.getLongExtra("COMMENT_ID_VALUE", 0)
            val commentMessage = data.getStringExtra("COMMENT_MESSAGE_VALUE")
            val banReason = data.getStringExtra("BAN_REASON_VALUE")
            val banExpires = data.getLongExtra("BAN_EXPIRES_VALUE", 0)
            val isSpoiler = data.getBooleanExtra("IS_SPOILER_VALUE", false)
            val isDeleted = data.getBooleanExtra("IS_DELETED_VALUE", false)
            val isBanned = data.getBooleanExtra("IS_BANNED_VALUE", false)

            // Processing needs a positive comment id and a message. The ban reason may be null,
            // and missing flags default to false.
            if (commentId > 0 && commentMessage != null) {
                presenter.processComment(commentId, commentMessage, banReason, banExpires, isSpoiler, isDeleted, isBanned)
            }
            return true
        }
        return false
    }

    override fun showChannel(channelId: Long) { navigation!!.navigateTo(ChannelFragment.newInstance(channelId)) }

    override fun showTag(tag: String) { navigation!!.navigateTo(FeedSearchFragment.newInstance(tag)) }

    /**
     * Leaves the screen once the article has been deleted.
     */
    override fun showArticleDeleted() { navigation!!.navigateBack() }

    /**
     * With embed data, EmbedActivity is started with the service and embed extras. Without it, the
     * plain url is posted as an OnExternalLink event for whichever subscriber opens links.
     */
    override fun showEmbed(url: String, service: String, embed: String?) {
        val mContext = context ?: return
        if (embed != null) {
            val i = Intent(mContext, EmbedActivity::class.java)
            i.flags = 335560704
            i.putExtra("SERVICE_VALUE", service)
            i.putExtra("EMBED_VALUE", embed)
            startActivity(i)
        } else {
            EventBus.getDefault().post(OnExternalLink(url, null, null))
        }
    }

    /**
     * Opens the repost sheet as a child of this fragment, under the tag ARTICLE_REPOST_TAG.
     */
    override fun showRepost(repostId: Long) {
        ArticleRepostBottomFragment.newInstance(repostId)
            .show(childFragmentManager, "ARTICLE_REPOST_TAG")
    }

    /**
     * Registers with EventBus before any view exists, so sticky events delivered now only reach
     * ArticleUiLogic, and the subscribers return early until it is attached. The three posts ask
     * the host to resize for the soft keyboard, hide bottom navigation and hide ads;
     * onHiddenChanged repeats them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
        if (arguments != null) {
            articleId = requireArguments().getLong("ARTICLE_ID_VALUE")
        }
        EventBus.getDefault().post(OnSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE))
        EventBus.getDefault().post(OnBottomNavigation(false))
        EventBus.getDefault().post(OnAdVisible(false))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call sets up binding, which everything below uses. Saved presenter state is
        // restored before any listener can start a load.
        super.onCreateView(inflater, container, savedInstanceState)

        savedInstanceState?.let { presenter.restoreState(it) }

        binding!!.backButton.setOnClickListener(ArticleFragmentClickListener(this, 0))

        // The list has no item animator, and its rows come from the presenter's
        // articleUiController.
        with(binding!!.articleRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            setController(presenter.articleUiController)
        }

        binding!!.refreshLayout.setColorSchemeResources(R.color.refresh_progress)
        binding!!.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        binding!!.refreshLayout.setOnRefreshListener(FragmentRefreshListener(this, 2))

        binding!!.errorBinding.helpButton.onClick { }
        // Turns refresh back on, hides the error panel and reloads from scratch by clearing the
        // loaded flag and the cached comments. The reload happens only if onViewCreated has
        // already attached the logic.
        binding!!.errorBinding.repeatButton.onClick {
            binding!!.refreshLayout.isEnabled = true
            hide(binding!!.errorBinding.container)
            val logic = presenter.uiLogic as ArticleUiLogic
            if (logic.isAttached) {
                logic.isLoaded = false
                logic.comments.clear()
                ArticlePresenter.loadArticle(presenter)
            }
        }
        binding!!.spoilerPanel.setOnClickListener(ArticleFragmentClickListener(this, 1))
        binding!!.textViewRules.onClick {
            postEvent(OnCommentingRules())
        }

        // Guests get a non-editable input type, and pressing send still shows the auth dialog
        // below.
        if (presenter.prefs.isGuest) {
            binding!!.commentEditText.inputType = InputType.TYPE_NULL
        }
        binding!!.commentEditText.addTextChangedListener(afterTextChanged = { editable ->
            val text = editable.toString()
            // Re-check the comment length shortly after typing stops
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                val length = text.length
                // Valid lengths are 5 to 720 inclusive. For example, 4 characters tint the button
                // light grey and make it unclickable, while 5 tint it with iconAltTintColor and
                // make it clickable. The text checked is the one captured when the check was
                // scheduled.
                val isValid = length in 5..720
                val send = binding!!.sendButton
                AnimUtil.animateTint(
                    send,
                    if (isValid) getThemeColor(send, R.attr.iconAltTintColor)
                    else send.resources.getColor(R.color.light_grey)
                )
                send.isClickable = isValid
            }, 100L)
        })
        binding!!.commentEditText.setOnClickListener(ArticleFragmentClickListener(this, 2))
        // Checks the same 5 to 720 bounds again when send is pressed: shorter or longer text shows
        // an error dialog, and only in-range text reaches presenter.addComment. For non-guests the
        // keyboard is hidden in every case.
        binding!!.sendButton.onClick {
            if (presenter.prefs.isGuest) {
                showNeedAuth()
            } else {
                val message = binding!!.commentEditText.text.toString()
                if (message.length < 5) {
                    DialogUtils.showMessage(
                        context,
                        getString(R.string.error),
                        getString(R.string.comment_is_too_short),
                        null
                    )
                } else if (message.length > 720) {
                    DialogUtils.showMessage(
                        context,
                        getString(R.string.error),
                        getString(R.string.comment_is_too_long),
                        null
                    )
                } else {
                    presenter.addComment(message)
                }
                Keyboard.hide(this)
            }
        }

        // Hands the list to the host so it can apply content paddings.
        EventBus.getDefault().post(OnContentPaddings(binding!!.articleRecyclerView, 0))
        return binding!!.root
    }

    /**
     * Registration runs from onCreate to onDestroy, so subscribers can fire while no view exists.
     * They work on presenter.uiLogic, not binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onDestroyView() {
        // Detaches the list adapter before the base view teardown runs.
        binding!!.articleRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Failure state: refresh is off, the error panel is shown and the more menu is detached. The
     * repeat button undoes the first two.
     */
    override fun onFailed() {
        with(binding!!) {
            refreshLayout.isEnabled = false
            show(errorBinding.container)
            moreButton.setOnClickListener(null)
        }
    }

    /**
     * Being sticky, this also receives the last posted article as soon as the fragment registers.
     * The event is ignored until the logic is attached and unless its id matches the shown
     * article; otherwise it replaces the stored article and redraws.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchArticle(event: OnFetchArticle) {
        val incomingArticle = event.article
        val logic = presenter.uiLogic as ArticleUiLogic

        if (!logic.isAttached) return
        if (incomingArticle.id != logic.articleId) return
        logic.article = incomingArticle
        presenter.refreshView()
    }

    /**
     * When the ids match, the article's channel is replaced, so later menus and permission checks
     * read the updated channel.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchChannel(event: OnFetchChannel) {
        val incomingChannel = event.channel
        val logic = presenter.uiLogic as ArticleUiLogic
        val currentArticle = logic.article ?: return

        if (!logic.isAttached) return
        if (incomingChannel.id == currentArticle.channel.id) {
            currentArticle.channel = incomingChannel
            presenter.refreshView()
        }
    }

    /**
     * Copies the permission and block fields onto every loaded comment profile that matches both
     * the channel id and the profile id. Profiles that are not ChannelProfile are skipped. Nothing
     * is redrawn here, so the changes appear on the next refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchChannelProfile(updatedEvent: OnFetchChannelProfile) {
        val updatedProfile = updatedEvent.channelProfile
        val logic = presenter.uiLogic as ArticleUiLogic

        if (!logic.isAttached) return

        val channelId = updatedProfile.channelId
        val profileId = updatedProfile.id

        for (comment in logic.comments) {
            val commentProfile = comment.profile as? ChannelProfile ?: continue

            if (channelId == commentProfile.channelId &&
                profileId == commentProfile.id
            ) {
                commentProfile.permission = updatedProfile.permission
                commentProfile.permissionCreationDate = updatedProfile.permissionCreationDate
                commentProfile.isBlocked = updatedProfile.isBlocked
                commentProfile.blockReason = updatedProfile.blockReason
                commentProfile.blockExpireDate = updatedProfile.blockExpireDate
                commentProfile.isPermBlocked = updatedProfile.isPermBlocked
            }
        }
    }

    /**
     * Handles only comments of the article being shown. An added reply increases its parent's
     * replyCount, and redraws only if the parent is loaded. An added top-level comment is inserted
     * at index 0 and increases the article's commentCount. An edit replaces the comment in place
     * when it is found. A deletion redraws only when logic.removeComment reports a change.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchComment(event: OnFetchComment<ArticleComment>) {
        val incomingComment = event.comment
        val logic = presenter.uiLogic as ArticleUiLogic

        if (!logic.isAttached) return
        if (logic.articleId != incomingComment.article.id) return

        var shouldUpdate = true

        if (event.isAdded) {
            val article = logic.article
            val replyCommentId = incomingComment.parentCommentId
            val comments = logic.comments

            if (replyCommentId != null) {
                shouldUpdate = comments.find { it.id == replyCommentId }?.let { parent ->
                    parent.replyCount++
                    true
                } ?: false
            } else {
                comments.add(0, incomingComment)
                article?.apply { commentCount++ }
                shouldUpdate = true
            }
        } else if (!incomingComment.isDeleted) {
            val comments = logic.comments
            val index = comments.indexOfFirst { it.id == incomingComment.id }
            if (index >= 0) {
                comments[index] = incomingComment
            }
        } else {
            shouldUpdate = logic.removeComment(incomingComment)
        }

        if (shouldUpdate) {
            presenter.refreshView()
        }
    }

    /**
     * Runs both on hide and on show, and posts the same host settings as onCreate each time.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        EventBus.getDefault().post(OnSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE))
        EventBus.getDefault().post(OnBottomNavigation(false))
        EventBus.getDefault().post(OnAdVisible(false))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Presenter state goes into the bundle before the base call, and onCreateView restores it
        // from there.
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * If the logic is already attached and holds an article, the screen is redrawn and the menu
     * rebuilt without reloading. Otherwise the id read in onCreate is stored, the logic is marked
     * attached and loading starts. The attached flag is what the EventBus subscribers and the
     * retry button wait for.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val logic = presenter.uiLogic as ArticleUiLogic
        val article = logic.article
        if (logic.isAttached && article != null) {
            presenter.refreshView()
            presenter.viewState.showLoadedArticle(article)
            return
        }
        logic.articleId = articleId
        logic.isAttached = true
        ArticlePresenter.loadArticle(presenter)
    }

    override fun showVoteNegativeLimitReached() {
        DialogUtils.showToast(context, getString(R.string.error_vote_negative_limit_reached), 0)
    }

    override fun showVoteBanned() {
        DialogUtils.showToast(context, getString(R.string.error_vote_banned), 0)
    }

    override fun showBanned() {
        // Shows nothing if the fragment has no context.
        context?.let { MaterialAlertDialogBuilder(it)
            .setTitle(R.string.error)
            .setMessage(R.string.comment_banned)
            .setPositiveButton(R.string.ok, null)
            .show()
        }
    }

    override fun showCommentReportFragment(comment: ArticleComment) {
        navigation!!.navigateTo(ReportFragment.newInstance(8, comment))
    }

    /**
     * With no existing block, the dialog gets null reason and expiry and false flags. Its tag
     * matches the one onDialogResult checks.
     */
    override fun showBlock(channelId: Long, block: ChannelBlock?) {
        ChannelBlockDialogFragment.newInstance(
            channelId,
            block?.reason,
            block?.expireDate,
            block?.isReasonShowingEnabled ?: false,
            block?.isPermBlocked ?: false
        ).show(childFragmentManager, "CHANNEL_BLOCK_DIALOG_TAG")
    }

    companion object {
        /**
         * Puts the id under ARTICLE_ID_VALUE, the key onCreate reads. A fragment built without
         * these arguments keeps articleId at 0.
         */
        fun newInstance(articleId: Long): ArticleFragment {
            val fragment = ArticleFragment()
            val args = Bundle()
            args.putLong("ARTICLE_ID_VALUE", articleId)
            fragment.arguments = args
            return fragment
        }
    }
}
