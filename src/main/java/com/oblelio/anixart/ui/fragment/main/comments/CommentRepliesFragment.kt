/*
 * Shows a comment's reply thread with a form to answer it, as an abstract screen that subclasses
 * complete by supplying the presenter, the report type and the fragments to open. onCreate reads
 * the arguments, copies them into the presenter's uiLogic, marks it initialized and asks the
 * presenter for the first load. onCreateView then attaches the presenter's uiController to the
 * list and routes the back, reply panel, rules, text field and send clicks through one shared
 * listener. The presenter reports back through the CommentRepliesView methods, and sticky
 * OnFetchComment events patch uiLogic's replies in place before updateUiData redraws. Reloads and
 * event patches do nothing until uiLogic is initialized.
 */
package com.oblelio.anixart.ui.fragment.main.comments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.article.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.databinding.FragmentRepliesBinding
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesPresenter
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.fragment.BaseFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment
import com.oblelio.anixart.ui.logic.main.comments.CommentRepliesUiLogic
import com.oblelio.anixart.utils.AnimUtil
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.OnAdVisible
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnCommentingRules
import com.oblelio.anixart.utils.OnFetchComment
import com.oblelio.anixart.utils.OnSnackbar
import com.oblelio.anixart.utils.OnSoftInputMode
import com.oblelio.anixart.utils.getColorFromAttr
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.unregisterEventBus
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.visibleIf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The type parameters tie the ui logic, presenter, comment kind and view together, so
 * uiLogic.replies and every callback carry the same T.
 */
abstract class CommentRepliesFragment<U : CommentRepliesUiLogic<T>, P : CommentRepliesPresenter<U, T, V>, T : Comment<*>, V : CommentRepliesView<T>> :
    BaseFragment<FragmentRepliesBinding>(FragmentRepliesBinding::class), CommentRepliesView<T>, BaseDialogFragment.BaseDialogListener {

    /**
     * Read from the arguments in onCreate and copied into uiLogic there; Bundle.getLong gives 0
     * when the key is absent.
     */
    protected var targetId: Long = 0
    var parentCommentId: Long = 0
    /**
     * Stays null unless COMMENT_ID_VALUE is present; showParentComment uses it to pick which reply
     * to answer and which row to scroll to.
     */
    var commentId: Long? = null
    /**
     * A one-shot request: showParentComment clears it after opening the reply form once.
     */
    var isReply = false
    var isDirectLoad = false
    /**
     * Stops the scroll to commentId from repeating on later showParentComment calls.
     */
    var scrollHandled = false

    /**
     * Built on the first show or dismiss of the deleting progress, so screens that never delete
     * build no dialog.
     */
    private val dialog by lazy { DialogUtils.createLoadingDialog(context) }
    /**
     * Main-thread handler, used only to debounce the send-button tint in the text watcher.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onCreateView; it is reset before each reload so paging starts over.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener

    abstract val presenter: P
    abstract val reportType: Int
    /**
     * Defaults to the block-list message, and onCommentBlocked shows whatever a subclass returns
     * here.
     */
    open val errorMessageRes: Int get() = commentBlockedMessageRes

    override fun openCommentable(commentableId: Long) { navigation.navigateTo(createParentFragment(commentableId)) }
    override fun openProfile(userId: Long) { navigation!!.navigateTo(ProfileFragment.newInstance(userId)) }
    fun goBack() { navigation!!.navigateBack() }
    fun openReport(comment: Comment<*>) { navigation!!.navigateTo(ReportFragment.newInstance(reportType, comment)) }
    /**
     * Serves pull-to-refresh, sort changes and the retry button: it shows the list, scrolls to the
     * top, resets the scroll listener and, only once uiLogic is initialized, clears it and asks
     * the presenter for a fresh load.
     */
    fun reloadReplies() {
        val binding = binding!!
        binding.recyclerView.setVisible()
        binding.recyclerView.smoothScrollToPosition(0)
        endlessRecyclerViewScrollListener.resetState()
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            uiLogic.reset()
            presenter.onReplies(1)
        }
    }
    override fun onSortChanged() { reloadReplies() }
    /**
     * The controller already holds the new list; a list hidden by an earlier failure shows again.
     */
    override fun onRepliesUpdated() { binding?.recyclerView?.setVisible() }
    /**
     * Turns pull-to-refresh off while the error view is up; the retry button turns it back on
     * before reloading.
     */
    override fun onFailed() {
        val binding = binding!!
        binding.refreshLayout.isEnabled = false
        binding.recyclerView.hide()
        binding.error.container.setVisible()
    }
    override fun onCommentBlocked() {
        val binding = binding!!
        binding.sendProgress.hide()
        binding.sendButton.setVisible()
        DialogUtils.showMessage(context, getString(R.string.error), getString(errorMessageRes), null)
    }
    /**
     * How many reply screens this thread nests: past the screen's limit, a reply's own thread opens
     * no deeper and the reply is answered here instead.
     */
    var depth = 1
    open fun getMaxDepth(): Int = Int.MAX_VALUE
    /**
     * Example: with getMaxDepth of 3, a screen at depth 3 answers the comment in place, while a
     * screen at depth 2 opens a new one at depth 3. The depth carries over only when the created
     * fragment is itself a replies screen.
     */
    override fun openComment(comment: T) {
        if (depth >= getMaxDepth()) return replyTo(comment)
        val fragment = createRepliesFragment(comment.id)
        (fragment as? CommentRepliesFragment<*, *, *, *>)?.depth = depth + 1
        navigation!!.navigateTo(fragment)
    }
    override fun onVoteBanned() { DialogUtils.showToast(context, getString(R.string.error_vote_banned), 0) }
    override fun onVoteNotAllowed() { DialogUtils.showToast(context, getString(R.string.error_vote_negative_limit_reached), 0) }
    /**
     * Restores the send button the same way hideSendingProgress does, then explains that the
     * comment limit was reached.
     */
    override fun onCommentNotAllowed() { val binding = binding!!; binding.sendProgress.hide(); binding.sendButton.setVisible(); DialogUtils.showMessage(context, getString(R.string.error), getString(R.string.error_comment_limit_reached), null) }
    override fun hideSendingProgress() { val binding = binding!!; binding.sendProgress.hide(); binding.sendButton.setVisible() }
    /**
     * Deleted comments get no menu. A comment counts as the user's own when its author id equals
     * the stored profile id, which unlocks edit and delete.
     */
    override fun showCommentMenu(comment: T) { if (comment.isDeleted) return; val isOwn = comment.profile.id == presenter.prefs.getProfileId(); showMenu(comment, isOwn) }
    override fun showLoading() { binding!!.progressBar.setVisible() }
    override fun hideLoading() { binding!!.progressBar.hide() }
    override fun showRefreshing() { binding!!.refreshLayout.isRefreshing = true }
    override fun hideRefreshing() { binding!!.refreshLayout.isRefreshing = false }
    /**
     * Clears the reply target and the text field. Sort types 1 and 3 insert new replies at the top
     * (see onFetchComment), so only those scroll there to show the new reply.
     */
    override fun onCommentSent() { val binding = binding!!; binding.replyText.text = null; binding.replyPanel.hide(); presenter.uiLogic.lastReplyId = null; binding.commentEditText.text.clear(); if (presenter.uiLogic.sortType == 1 || presenter.uiLogic.sortType == 3) {binding.recyclerView.smoothScrollToPosition(0)} ; postEvent(OnSnackbar(getString(R.string.comment_sent))) }
    override fun showSendingProgress() { val binding = binding!!; binding.sendButton.hide(); binding.sendProgress.setVisible() }
    /**
     * Like reloadReplies, but it leaves visibility and scroll position alone and passes 4 instead
     * of 1 to onReplies.
     */
    override fun onRepliesReload() {
        endlessRecyclerViewScrollListener.resetState()
        val uiLogic = presenter.uiLogic
        if (uiLogic.isInitialized) {
            uiLogic.reset()
            presenter.onReplies(4)
        }
    }
    /**
     * When isOptionEnabled reports true, the auth dialog shows instead. Otherwise the author's id
     * becomes the reply target and the panel shows the login. The field is prefilled with the
     * login and a comma, and the cursor is placed at its end, so typing continues after the
     * address.
     */
    override fun replyTo(comment: T) {
        if (presenter.isOptionEnabled()) { onAuthRequired(); return }
        presenter.uiLogic.parentComment
        val profile = comment.profile
        presenter.uiLogic.lastReplyId = profile.id
        val binding = binding!!
        binding.replyText.text = profile.login
        binding.replyPanel.setVisible()
        binding.commentEditText.isFocusableInTouchMode = true
        binding.commentEditText.requestFocus()
        binding.commentEditText.setText("${profile.login}, ")
        binding.commentEditText.setSelection(binding.commentEditText.text.length)
    }
    override fun onCommentDeleted() { postEvent(OnSnackbar(getString(R.string.comment_deleted))) }

    abstract fun createRepliesFragment(commentId: Long): Fragment
    abstract fun createParentFragment(commentId: Long): Fragment
    abstract fun createVotesFragment(commentId: Long): Fragment

    /**
     * Handles only the processing dialog and returns true for its tag even when the data is
     * incomplete, so the result counts as consumed. The presenter is called only for a positive id
     * with a message, and every other tag returns false.
     */
    override fun onDialogResult(data: Intent, tag: String?, action: String): Boolean {
        if (tag == "COMMENT_PROCESS_DIALOG_TAG") {
            val id = data.getLongExtra("COMMENT_ID_VALUE", 0)
            val message = data.getStringExtra("COMMENT_MESSAGE_VALUE")
            val reason = data.getStringExtra("BAN_REASON_VALUE")
            val banExpires = data.getLongExtra("BAN_EXPIRES_VALUE", 0)
            val isSpoiler = data.getBooleanExtra("IS_SPOILER_VALUE", false)
            val isDeleted = data.getBooleanExtra("IS_DELETED_VALUE", false)
            val isBanned = data.getBooleanExtra("IS_BANNED_VALUE", false)
            if (id > 0 && message != null) {
                presenter.onProcessComment(id, message, reason, banExpires, isSpoiler, isDeleted, isBanned)
            }
            return true
        }
        return false
    }

    /**
     * Item order: voted and copy always come first. Then edit for the user's own comments, delete
     * for own or deletable ones, subclass items, report for other users' comments, and process
     * when the user's privilege level is at least 3 and the author's at most 1. The label array
     * goes to DialogClickListener together with this fragment and the comment.
     */
    private fun showMenu(comment: T, isOwn: Boolean) {
        val context = context ?: return
        val builder = MaterialAlertDialogBuilder(context, 0)

        val items = arrayListOf(
            getString(R.string.voted),
            getString(R.string.copy_comment_message)
        )

        if (isOwn)
            items.add(getString(R.string.edit))

        if (isOwn || canDelete(comment))
            items.add(getString(R.string.delete))

        addMenuItems(comment, items)

        if (!isOwn)
            items.add(getString(R.string.report))

        if (presenter.prefs.getPrivilegeLevel() >= 3 && comment.profile.privilegeLevel <= 1)
            items.add(getString(R.string.process))

        val itemsArray = items.toTypedArray()
        builder.setItems(itemsArray, DialogClickListener(itemsArray, this, context, comment, 1))
        builder.create().show()
    }

    /**
     * Called between delete and report, so subclass items land in that slot.
     */
    open fun addMenuItems(comment: T, items: ArrayList<String>) {}

    /**
     * Lets a subclass offer delete on other users' comments.
     */
    open fun canDelete(comment: T): Boolean = false

    /**
     * Called when a menu item is selected. Override in subclasses to handle specific actions.
     */
    open fun onMenuItemSelected(comment: T, menuItem: String) {}

    override fun onAuthRequired() { DialogUtils.showNeedAuthDialog(context) }

    override fun showDeletingProgress() { dialog?.show() }

    override fun hideDeletingProgress() { dialog?.dismiss() }

    /**
     * Returns without showing anything when the fragment has no context.
     */
    override fun onBanned() {
        val context = context ?: return
        val builder = MaterialAlertDialogBuilder(context, 0)
        builder.setTitle(R.string.error)
        builder.setMessage(getString(R.string.comment_banned))
        builder.setPositiveButton(getString(R.string.ok), null)
        builder.show()
    }

    /**
     * Registers for events first, so sticky OnFetchComment events reach onFetchComment. The
     * arguments are copied into uiLogic, and isInitialized is set, before onReplies(7) starts the
     * first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
        arguments?.apply {
            targetId = getLong("ID_VALUE")
            parentCommentId = getLong("PARENT_COMMENT_ID_VALUE")
            if (containsKey("COMMENT_ID_VALUE")) commentId = getLong("COMMENT_ID_VALUE")
            isReply = getBoolean("IS_REPLY_VALUE")
            isDirectLoad = getBoolean("IS_DIRECT_LOAD")
        }
        // Asks the host to resize for the keyboard and to hide bottom navigation and ads while
        // this screen is up; onHiddenChanged repeats these requests.
        postEvent(OnSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE))
        postEvent(OnBottomNavigation(false))
        postEvent(OnAdVisible(false))

        val uiLogic = presenter.uiLogic
        uiLogic.targetId = targetId
        uiLogic.parentId = parentCommentId
        uiLogic.isDirectLoad = isDirectLoad
        uiLogic.isInitialized = true
        presenter.onReplies(7)
    }

    /**
     * Read by the default errorMessageRes.
     */
    val commentBlockedMessageRes = R.string.error_comment_in_block_list

    /**
     * One listener shared by the back button, reply panel, retry, rules, text field and send,
     * matched on the clicked view. Tapping the reply panel cancels the reply by clearing the field
     * and the target.
     */
    private var onCommentClickListener = View.OnClickListener {
        val binding = binding!!
        when (it) {
            binding.backButton -> goBack()
            binding.replyPanel -> { binding.commentEditText.setText(""); binding.replyPanel.hide(); presenter.uiLogic.lastReplyId = null }
            binding.error.repeatButton -> { binding.refreshLayout.isEnabled = true; binding.error.container.hide(); reloadReplies() }
            binding.rulesLayout -> postEvent(OnCommentingRules())
            binding.commentEditText -> binding.recyclerView.smoothScrollToPosition(0)
            binding.sendButton -> {
                if (presenter.isOptionEnabled()) {
                    onAuthRequired()
                } else {
                    val commentText = binding.commentEditText.text.toString()
                    // Example: a 2-character text and a 721-character text are both refused with a
                    // message, while 5 to 720 characters go to the presenter. The keyboard is
                    // hidden in all three cases.
                    if (commentText.length < 5) {
                        DialogUtils.showMessage(context, getString(R.string.error), getString(R.string.comment_is_too_short), null)
                    } else if (commentText.length > 720) {
                        DialogUtils.showMessage(context, getString(R.string.error), getString(R.string.comment_is_too_long), null)
                    } else {
                        presenter.onAddComment(commentText)
                    }

                    Keyboard.hide(this)
                }
            }
        }
    }

    /**
     * Wires the views after super.onCreateView and attaches the presenter's uiController to the
     * list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = binding!!
        binding.backButton.setOnClickListener(onCommentClickListener)

        val layoutManager = binding.recyclerView.layoutManager

        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {}
        }

        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)

        binding.recyclerView.setController(presenter.uiController)

        binding.refreshLayout.setColorSchemeResources(R.color.refresh_progress)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background)
        // Pull-to-refresh takes the same path as sort changes.
        binding.refreshLayout.setOnRefreshListener(::reloadReplies)

        binding.error.helpButton.onClick { }

        binding.error.repeatButton.onClick {
            binding.refreshLayout.isEnabled = true
            binding.error.container.hide()
            reloadReplies()
        }

        binding.replyPanel.setOnClickListener(onCommentClickListener)
        binding.error.repeatButton.setOnClickListener(onCommentClickListener)

        binding.rulesLayout.onClick { onCommentClickListener.onClick(it) }

        if(presenter.isOptionEnabled()) {
            // No keyboard on focus
            binding.commentEditText.inputType = 0
        }

        // Send button is enabled only for a valid comment length
        binding.commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Dropping pending posts debounces the check: only the text from the last edit
                // within 100 ms updates the button.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    // Uses the same 5 to 720 range as the send check; for example, 4 characters
                    // turn the button grey and unclickable.
                    val isValid = text.length in 5..720
                    // The delayed task may run after the view is gone, so the binding is read only
                    // while it is still available.
                    if (isViewAvailable()) {
                        val send = this@CommentRepliesFragment.binding!!.sendButton
                        AnimUtil.animateTint(
                            send,
                            if (isValid)
                                send.getColorFromAttr(R.attr.iconAltTintColor)
                            else
                                send.resources.getColor(R.color.light_grey)
                        )
                        send.isClickable = isValid
                    }
                }, 100)
            }

        })

        binding.commentEditText.setOnClickListener(onCommentClickListener)
        binding.sendButton.onClick { onCommentClickListener.onClick(it) }

        return binding.root
    }

    /**
     * Registration spans onCreate to onDestroy, so events also arrive while the view is being torn
     * down and rebuilt.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Sticky, so the latest event is also delivered on registration. Only this thread's events
     * count: a reply whose parent is the thread's parent, or that parent itself. Additions go to
     * the top for sort types 1 and 3 and to the end for 2, and they raise replyCount. Edits
     * replace the matching comment, and deleting a reply removes it. A deleted parent is either
     * shown as deleted when canShowDeleted allows it, or the screen closes. The UI redraws only
     * when something changed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchComment(event: OnFetchComment<T>) {
        val updatedComment = event.comment
        val wasAdded = event.isAdded

        val uiLogic = presenter.uiLogic
        if (!uiLogic.isInitialized) return
        if (updatedComment.parentCommentId != uiLogic.parentId && updatedComment.id != uiLogic.parentId) return

        val replies = uiLogic.replies
        var changed = true
        if (wasAdded) {
            when (uiLogic.sortType) {
                1 -> replies.add(0, updatedComment)
                2 -> replies.add(updatedComment)
                3 -> replies.add(0, updatedComment)
            }
            uiLogic.replyCount += 1
        } else if (!updatedComment.isDeleted || updatedComment.id != uiLogic.parentId) {
            if (!updatedComment.isDeleted) {
                changed = uiLogic.replaceComment(updatedComment)
            } else {
                val index = replies.indexOfFirst { it.id == updatedComment.id }
                if (index >= 0) {
                    // Lowers uiLogic's count and copies it onto the parent; for example, 5 becomes
                    // 4 on both.
                    uiLogic.parentComment.replyCount = --uiLogic.replyCount
                    replies.removeAt(index)
                }
                if (index < 0) {
                    changed = false
                }
            }
        } else if (uiLogic.canShowDeleted) {
            changed = uiLogic.replaceComment(updatedComment)
        } else {
            goBack()
            changed = false
        }

        if (changed) {
            presenter.updateUiData()
        }
    }

    /**
     * The input stays hidden when the parent is deleted or when isReplyAllowed refuses.
     */
    override fun showParentComment(parentComment: T) {
        // Show or hide the input layout
        binding!!.sendMsgView.visibleIf(!parentComment.isDeleted && isReplyAllowed(parentComment), false)

        // Open the reply form once when requested
        if (isReply) {
            isReply = false
            println("commentId: $commentId vs $parentCommentId")

            // With a commentId, the form targets that reply only if it is already among the loaded
            // replies, and otherwise no form opens. Without a commentId, the parent is answered.
            if (commentId != null) {
                val targetComment = presenter.uiLogic.replies.find { it.id == commentId }
                if (targetComment != null) {
                    replyTo(targetComment)
                }
            } else {
                replyTo(parentComment)
            }
        }

        // Scroll to specific comment
        if (!scrollHandled) {
            scrollHandled = true
            if (parentComment.id == commentId || commentId == null) {
                return  // Parent comment, no need to scroll
            }

            // Example: a target at index 3 scrolls to row 5, or to row 6 when isDirectLoad adds
            // one. A target that isn't loaded gives index -1, and so row 1 or 2.
            val index = presenter.uiLogic.replies.indexOfFirst { it.id == commentId }
            val offset = if (isDirectLoad) index + 1 else index
            binding!!.recyclerView.scrollToPosition(offset + 2)
        }
    }

    /**
     * Override to customize whether replying to the parent comment is allowed.
     */
    open fun isReplyAllowed(parentComment: T): Boolean {
        return true
    }

    /**
     * Repeats the host requests from onCreate on every visibility change, whether the screen is
     * hidden or shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        postEvent(OnSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE))
        postEvent(OnBottomNavigation(false))
        postEvent(OnAdVisible(false))
    }
}
