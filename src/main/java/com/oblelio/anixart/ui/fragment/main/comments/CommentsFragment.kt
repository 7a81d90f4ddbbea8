/*
 * Base screen for listing and posting comments on a Commentable, generic over the presenter,
 * commentable, comment and view types. onCreate reads the target from the arguments, marks
 * presenter.uiLogic ready and starts the first load. onCreateView then wires the list, paging
 * listener, pull-to-refresh, error panel and send controls. The presenter calls back through the
 * CommentsView methods, most of which toggle progress bars, the send button and dialogs on the
 * binding. Sticky OnFetchComment events from EventBus patch uiLogic.comments and push the list to
 * presenter.controller, while subclasses supply the report, replies and votes fragments and may
 * widen reply, delete and menu behavior.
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
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.collection.listener.ListenerDispatcher
import app.comments.ui.CommentsClickListener
import app.article.DialogClickListener
import app.helpers.AppHelpers
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.comment.Commentable
import com.oblelio.anixart.databinding.FragmentCommentsBinding
import com.oblelio.anixart.presentation.main.comments.CommentsPresenter
import com.oblelio.anixart.presentation.main.comments.CommentsView
import com.oblelio.anixart.presentation.main.comments.loadComments
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.fragment.BaseFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment
import com.oblelio.anixart.utils.AnimUtil
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.OnBottomNavigation
import com.oblelio.anixart.utils.OnCommentingRules
import com.oblelio.anixart.utils.OnFetchComment
import com.oblelio.anixart.utils.OnSnackbar
import com.oblelio.anixart.utils.OnSoftInputMode
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.registerEventBus
import com.oblelio.anixart.utils.resolveColor
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.unregisterEventBus
import io.appmetrica.analytics.AppMetrica
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CommentsFragment<T : CommentsPresenter<*, U, V, W>, U : Commentable, V : Comment<*>, W : CommentsView<V>> :
    BaseFragment<FragmentCommentsBinding>(FragmentCommentsBinding::class),
    CommentsView<V>,
    BaseDialogFragment.BaseDialogListener {

    /**
     * Taken from the ID_VALUE argument and stays 0 when that key is absent; onCreate copies it
     * into uiLogic.targetId.
     */
    var embeddableId: Long = 0L
    /**
     * Set only when the arguments contain COMMENT_ID_VALUE, so an explicit id of 0 still counts;
     * when non-null, onCreate opens the replies screen for it straight away.
     */
    var commentId: Long? = null
    /**
     * Assigned in onCreateView; refreshList and hideEditor reset it, so they must not run before
     * the view exists.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener
    /**
     * Must arrive as the EMBEDDABLE_VALUE argument; onCreateView, the menu and navigation read it,
     * and reading a lateinit before assignment throws.
     */
    lateinit var embeddable: Commentable

    /**
     * The loading dialog is built on first access by showBlockLoading or hideBlockLoading and
     * reused after that.
     */
    private val dialog: Lazy<AlertDialog?> = lazy {
        DialogUtils.createLoadingDialog(context)
    }
    /**
     * Main-thread handler used only to debounce the send-button state in registerTextWatcher.
     */
    private val handler = Handler(Looper.getMainLooper())
    abstract val presenter: T

    /**
     * If presenter.isSpoilerHidden() is true, it shows the error dialog through showKeyboard and
     * stops; otherwise it reports the analytics event and opens the replies fragment for
     * comment.id with the flag true.
     */
    override fun onCommentDeleted(comment: V) {
        if (presenter.isSpoilerHidden()) {
            showKeyboard()
            return
        }
        AppMetrica.reportEvent("Переход в раздел Ответы")
        navigation!!.navigateTo(newEmbeddableFragment(this, embeddable, comment.id, true))
    }

    /**
     * Defaults to allowing replies; when an override returns false, onCreateView hides
     * sendMsgView.
     */
    open fun canReply(commentable: Commentable): Boolean {
        return true
    }

    open val errorMessageId: Int
        get() = R.string.error_comment_in_block_list

    /**
     * Gates the Delete menu entry for comments written by other profiles; the author always gets
     * Delete.
     */
    open fun canDeleteComments(commentable: Commentable): Boolean {
        return false
    }

    /**
     * Lets subclasses append entries between Delete and Report in the comment menu.
     */
    open fun addMenuItems(comment: V, items: ArrayList<String>) {
    }

    open fun onMenuItemSelected(comment: V, menuItem: String) {
    }

    override fun onCommentEdited(comment: V) {
        navigation!!.navigateTo(createReportFragment(comment))
    }

    /**
     * Hides the send button and shows the send progress bar; hideSendProgress, hideSending,
     * showRetry, showEmptyState and showList reverse this.
     */
    override fun hideProgress() {
        val sendButton = binding!!.sendButton
        hide(sendButton)
        show(binding!!.sendProgressBar)
    }

    /**
     * Builds the comment menu, for example: voted, copy, edit, delete, then subclass items for the
     * author's own comment, or voted, copy, subclass items, report for someone else's comment.
     * Deleted comments get no menu.
     */
    override fun onCommentVoted(comment: V) {
        if (comment.isDeleted) return

        // A comment is treated as the viewer's own when its author id equals the stored profile
        // id.
        val isCommentMine = comment.profile.id == presenter.prefs.getProfileId()

        context?.let {
            val builder = MaterialAlertDialogBuilder(it)
            val items = ArrayList<String>().apply {
                add(getString(R.string.voted))
                add(getString(R.string.copy_comment_message))
                if (isCommentMine) {
                    add(getString(R.string.edit))
                }
                if (isCommentMine || canDeleteComments(embeddable)) {
                    add(getString(R.string.delete))
                }
                addMenuItems(comment, this)
                if (!isCommentMine) {
                    add(getString(R.string.report))
                }
                // Process appears only when the viewer's level is 3 or higher and the author's is
                // 1 or lower; a level 3 viewer on a level 2 author gets no entry.
                if (presenter.prefs.getPrivilegeLevel() >= 3 && comment.profile.privilegeLevel <= 1) {
                    add(getString(R.string.process))
                }
            }.toTypedArray()

            // The same array serves as the dialog labels and is handed to DialogClickListener
            // together with this fragment and the comment.
            builder.setItems(items as Array<CharSequence>, DialogClickListener(items, this, it, comment, 3))
            builder.create().show()
        }
    }


    /**
     * Reports the analytics event and opens the replies fragment for comment.id with the flag
     * false.
     */
    override fun onCommentAdded(comment: V) {
        AppMetrica.reportEvent("Переход в раздел Ответы")
        navigation!!.navigateTo(newEmbeddableFragment(this, embeddable, comment.id, false))
    }

    /**
     * Restores the send button and shows the comment-limit error dialog.
     */
    override fun showEmptyState() {
        hide(binding!!.sendProgressBar)
        show(binding!!.sendButton)
        DialogUtils.showMessage(context, getString(R.string.error), getString(R.string.error_comment_limit_reached), null)
    }

    /**
     * Makes the list visible, scrolls it to the top and resets the paging listener so page
     * counting restarts.
     */
    fun refreshList() {
        show(binding!!.recyclerView)
        binding!!.recyclerView.smoothScrollToPosition(0)
        endlessRecyclerViewScrollListener.resetState()

        // Reloads only after onCreate has set isReady, calling reset() before loadComments.
        presenter.let {
            if (it.uiLogic.isReady) {
                it.uiLogic.reset()
                it.loadComments(1)
            }
        }
    }

    /**
     * Clears the input, scrolls to the top when uiLogic.page is 1, 2 or 3 and posts the
     * comment_sent snackbar; any other page value keeps the scroll position.
     */
    override fun showLoading() {
        binding!!.commentEditText.text.clear()

        when (presenter.uiLogic.page) {
            1, 2, 3 -> binding!!.recyclerView.scrollToPosition(0)
        }
        EventBus.getDefault().post(OnSnackbar(getString(R.string.comment_sent)))
    }

    override fun hideSendProgress() {
        val sendProgressBar = binding!!.sendProgressBar
        hide(sendProgressBar)
        show(binding!!.sendButton)
    }

    override fun showRefreshing() {
        EventBus.getDefault().post(OnSnackbar(getString(R.string.comment_deleted)))
    }

    /**
     * Restores the send button and shows the message from errorMessageId, which subclasses may
     * override.
     */
    override fun showRetry() {
        hide(binding!!.sendProgressBar)
        show(binding!!.sendButton)
        DialogUtils.showMessage(context, getString(R.string.error), getString(errorMessageId), null)
    }

    /**
     * Shows the main progress bar; showContent and hideLoading hide it again.
     */
    override fun clearComments() {
        show(binding!!.progressBar)
    }

    override fun showContent() {
        hide(binding!!.progressBar)
    }

    override fun hideLoading() {
        hide(binding!!.progressBar)
    }

    override fun hideRefreshing() {
        binding!!.refreshLayout.isRefreshing = false
    }

    override fun hideSending() {
        hide(binding!!.sendProgressBar)
        show(binding!!.sendButton)
    }

    override fun showError() {
        DialogUtils.showErrorDialog(context)
    }

    /**
     * Both stop the pull-to-refresh spinner; showSendProgress below starts it.
     */
    override fun showNoConnection() {
        binding!!.refreshLayout.isRefreshing = false
    }

    override fun showSendProgress() {
        binding!!.refreshLayout.isRefreshing = true
    }

    override fun hideComment(profileId: Long) {
        navigation!!.navigateTo(ProfileFragment.newInstance(profileId))
    }

    override fun showBlockLoading() {
        dialog.value?.show()
    }

    override fun hideBlockLoading() {
        dialog.value?.dismiss()
    }

    /**
     * Shows the generic error dialog; onCommentDeleted and the send button call this when the
     * spoiler is hidden.
     */
    override fun showKeyboard() {
        DialogUtils.showErrorDialog(context)
    }

    override fun showEditor() {
        DialogUtils.showToast(context, getString(R.string.error_vote_banned), 0)
    }

    /**
     * Handles only the COMMENT_PROCESS_DIALOG_TAG result by unpacking the moderation extras; every
     * other tag returns false.
     */
    override fun onDialogResult(
        data: Intent,
        requestCode: String?,
        resultCode: String
    ): Boolean {
        if (requestCode == "COMMENT_PROCESS_DIALOG_TAG") {
            val commentId = data.getLongExtra("COMMENT_ID_VALUE", 0L)
            val message = data.getStringExtra("COMMENT_MESSAGE_VALUE")
            val reason = data.getStringExtra("BAN_REASON_VALUE")
            val banExpires = data.getLongExtra("BAN_EXPIRES_VALUE", 0L)
            val isSpoiler = data.getBooleanExtra("IS_SPOILER_VALUE", false)
            val isDeleted = data.getBooleanExtra("IS_DELETED_VALUE", false)
            val isBanned = data.getBooleanExtra("IS_BANNED_VALUE", false)

            // Processing is skipped when the id is missing (0) or no message came back, yet the
            // result is still reported as handled.
            if (commentId > 0 && message != null) {
                presenter.processComment(
                    commentId,
                    message,
                    reason,
                    banExpires,
                    isSpoiler,
                    isDeleted,
                    isBanned
                )
            }
            return true
        }
        return false
    }

    /**
     * Works like refreshList without touching list visibility or scroll position, and loads with a
     * different argument.
     */
    override fun hideEditor() {
        endlessRecyclerViewScrollListener.resetState()

        presenter.let {
            if (it.uiLogic.isReady) {
                it.uiLogic.reset()
                it.loadComments(4)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes here and unsubscribes in onDestroy, so sticky OnFetchComment events are
        // received for the whole fragment lifetime, including while it is hidden.
        registerEventBus(this)

        arguments?.let {
            embeddableId = it.getLong("ID_VALUE")
            if (it.containsKey("COMMENT_ID_VALUE")) {
                commentId = it.getLong("COMMENT_ID_VALUE")
            }
            embeddable = it.getSerializable("EMBEDDABLE_VALUE") as Commentable
        }

        // onHiddenChanged posts the same two events again, so they are reapplied whenever
        // visibility changes.
        EventBus.getDefault().post(OnSoftInputMode(16))
        EventBus.getDefault().post(AppHelpers.postAdVisible(OnBottomNavigation(false), false))

        // Needs navigation to be non-null already during onCreate whenever a comment id was
        // passed.
        commentId?.let { id ->
            AppMetrica.reportEvent("Переход в раздел Ответы")
            navigation!!.navigateTo(newEmbeddableFragment(this, embeddable, id, false))
        }

        // Readiness is set before the first load; refreshList, hideEditor and onFetchComment all
        // check isReady first.
        presenter.uiLogic.apply {
            this@apply.targetId = this@CommentsFragment.embeddableId
            this@apply.commentable = this@CommentsFragment.embeddable
            this@apply.isReady = true
        }
        presenter.loadComments(7)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding!!.backButton.setOnClickListener(CommentsClickListener(this, 0))

        binding!!.recyclerView.apply {
            // Each scroll-triggered load first increments uiLogic.commentCount.
            val scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore() {
                    presenter.let {
                        it.uiLogic.commentCount++
                        it.loadComments(7)
                    }
                }
            }
            // Kept so refreshList and hideEditor can reset paging later.
            this@CommentsFragment.endlessRecyclerViewScrollListener = scrollListener
            addOnScrollListener(scrollListener)
            setController(presenter.controller)
        }

        binding!!.refreshLayout.apply {
            setColorSchemeResources(R.color.refresh_progress)
            setProgressBackgroundColorSchemeResource(R.color.refresh_background)
            setOnRefreshListener(ListenerDispatcher(this@CommentsFragment, 5))
        }

        binding!!.errorBinding.helpButton.onClick {
            AppHelpers.postNoConnection(it, "it")
        }

        // Undoes onFailed: re-enables pull-to-refresh, hides the error panel and reloads from the
        // top.
        binding!!.errorBinding.repeatButton.onClick {
            binding!!.refreshLayout.isEnabled = true
            hide(binding!!.errorBinding.container)
            refreshList()
        }

        binding!!.sendMsgView.setVisible(canReply(embeddable), false)
        binding!!.spoilerPanel.setOnClickListener(CommentsClickListener(this, 1))

        binding!!.rulesLayout.onClick {
            postEvent(OnCommentingRules())
        }

        if (presenter.isSpoilerHidden()) {
            binding!!.commentEditText.setInputType(0)
        }
        binding!!.commentEditText.registerTextWatcher()
        binding!!.commentEditText.setOnClickListener(CommentsClickListener(this, 2))

        // For example, 4 characters shows the too-short dialog, 721 shows the too-long dialog, and
        // 5 to 720 are sent to the presenter.
        binding!!.sendButton.onClick {
            if (presenter.isSpoilerHidden()) {
                showKeyboard()
                return@onClick
            }
            val commentText = binding!!.commentEditText.text.toString()
            val context = context

            when {
                commentText.length < 5 -> DialogUtils.showMessage(context, getString(R.string.error), getString(R.string.comment_is_too_short), null)
                commentText.length > 720 -> DialogUtils.showMessage(context, getString(R.string.error), getString(R.string.comment_is_too_long), null)
                else -> presenter.addComment(commentText)
            }

            // The keyboard is hidden whether or not the comment was sent.
            Keyboard.hide(this@CommentsFragment)
        }

        return binding!!.root
    }

    /**
     * Debounces the send-button state: typing "hello" quickly cancels each pending update, so only
     * the run 100 ms after the last keystroke applies and finds 5 valid characters.
     */
    private fun EditText.registerTextWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val handler = this@CommentsFragment.handler
                // Drops every pending callback on this handler, which only this watcher posts to.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    binding!!.sendButton.let {
                        val isValid = text.length in 5..720
                        val color = if (isValid) {
                            it.resolveColor(R.attr.iconAltTintColor)
                        } else {
                            it.resources.getColor(R.color.light_grey)
                        }
                        AnimUtil.animateIconTint(it, color)
                        // Besides tinting, the button stops taking clicks while the length is
                        // outside 5 to 720.
                        it.isClickable = isValid
                    }
                }, 100)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Disables pull-to-refresh and swaps the list for the error panel until the repeat button is
     * pressed.
     */
    override fun onFailed() {
        binding!!.refreshLayout.isEnabled = false
        hide(binding!!.recyclerView)
        show(binding!!.errorBinding.container)
    }

    /**
     * Delivered on the main thread; being sticky, the last event is also replayed right after
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFetchComment(event: OnFetchComment<V>) {
        presenter.let {
            val comment = event.comment
            val uiLogic = it.uiLogic
            // Sticky events are dropped until onCreate marks the presenter ready. Only top-level
            // comments whose getCommentableId matches this embeddable's id are applied; replies, which
            // have a parentCommentId, never change this list.
            if (!uiLogic.isReady || uiLogic.commentable!!.id != it.getCommentableId(comment) || comment.parentCommentId != null) {
                // Events for another target, replies, or events arriving before readiness leave
                // the list untouched.
                return@let
            }

            val comments = uiLogic.comments
            val isAdded = event.isAdded
            var index = -1

            if (!isAdded) {
                if (comment.isDeleted) {
                    index = comments.indexOfFirst { c -> c.id == comment.id }
                    if (index >= 0) {
                        // Deletion decrements lastCommentId and copies it into commentCount, e.g.
                        // 10 becomes 9 and the commentable shows 9.
                        uiLogic.commentable!!.commentCount = --uiLogic.lastCommentId
                        comments.removeAt(index)
                    }
                    // A deleted comment that is not in the loaded list causes no controller
                    // update.
                    if (index < 0) return@let
                } else {
                    index = comments.indexOfFirst { c -> c.id == comment.id }
                    if (index >= 0) {
                        comments[index] = comment
                    }
                    // An edited comment is replaced in place only if it is already loaded.
                    if (index < 0) return@let
                }
            } else {
                // New comments go to the top on pages 1 and 3 and to the end on page 2; any other
                // page inserts nothing.
                when (uiLogic.page) {
                    1 -> comments.add(0, comment)
                    2 -> comments.add(comment)
                    3 -> comments.add(0, comment)
                }
                // The counter grows on every add, even when no insertion happened.
                uiLogic.lastCommentId++
            }

            // Reached only after a removal, a replacement or an add; it pushes the list, counter
            // and page to the controller.
            it.controller.setData(
                comments,
                uiLogic.lastCommentId,
                uiLogic.page,
                false,
                it.listener
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        EventBus.getDefault().post(OnSoftInputMode(16))
        EventBus.getDefault().post(AppHelpers.postAdVisible(OnBottomNavigation(false), false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Restores the send button and shows the comment_banned dialog with a single OK button.
     */
    override fun showList() {
        hide(binding!!.sendProgressBar)
        show(binding!!.sendButton)
        context?.let {
            val builder = MaterialAlertDialogBuilder(it)
            builder.setTitle(R.string.error)
            builder.setMessage(getString(R.string.comment_banned))
            builder.setPositiveButton(getString(R.string.ok), null)
            builder.show()
        }
    }

    override fun showEditorError() {
        DialogUtils.showToast(context, getString(R.string.error_vote_negative_limit_reached), 0)
    }

    abstract fun createReportFragment(comment: V): ReportFragment
    /**
     * Receives the flag passed to newEmbeddableFragment: true from onCommentDeleted, false from
     * onCommentAdded and from onCreate.
     */
    abstract fun createRepliesFragment(commentable: Commentable, parentCommentId: Long, isReply: Boolean): Fragment
    abstract fun createVotesFragment(commentId: Long): Fragment

    companion object {
        /**
         * hide defaults to false. The concrete fragment type is chosen by the instance's
         * createRepliesFragment.
         */
        fun newEmbeddableFragment(
            fragment: CommentsFragment<*, *, *, *>,
            embeddable: Commentable,
            commentId: Long,
            hide: Boolean = false
        ): Fragment {
            return fragment.createRepliesFragment(embeddable, commentId, hide)
        }
    }
}
