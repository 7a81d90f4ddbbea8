/*
 * Handles a choice from a comment's options list by comparing the tapped item's text with
 * localized menu strings, so the items array must hold those same strings. Copy puts the message
 * on the clipboard, voted opens the votes screen, edit builds an edit dialog, delete, block and
 * unblock go to the ArticlePresenter, and report opens the report screen for signed-in users. Text
 * that matches none of these is ignored. The edit dialog keeps typed text in a shared reference
 * that DialogClickListener receives for saving.
 */
package app.article

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.databinding.DialogEditCommentBinding
import com.oblelio.anixart.presentation.main.articles.ArticlePresenter
import com.oblelio.anixart.presentation.main.articles.ArticleView
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.comments.article.ArticleCommentVotesFragment
import com.oblelio.anixart.utils.DialogUtils
import kotlin.jvm.internal.Ref
import app.ui.dialog.DialogClickHandler

class CommentMenuListener(items: Array<String>, fragment: ArticleFragment, context: Context, comment: ArticleComment, profile: ChannelProfile) : DialogInterface.OnClickListener {
    private val fragment: ArticleFragment
    private val context: Context
    private val comment: ArticleComment
    private val profile: ChannelProfile
    private val items: Array<String>
    override fun onClick(dialog: DialogInterface, which: Int) {
        // which indexes items directly, so it must lie within the array's bounds or this throws.
        val item: String = items[which]
        var string: String
        // The checks run in this fixed order, so if two menu strings were ever equal, the earlier
        // branch in the chain would win.
        if (item != fragment.getString(com.oblelio.anixart.R.string.copy_comment_message)) {
            if (item != fragment.getString(com.oblelio.anixart.R.string.voted)) {
                if (item != fragment.getString(com.oblelio.anixart.R.string.edit)) {
                    if (item != fragment.getString(com.oblelio.anixart.R.string.delete)) {
                        if (item != fragment.getString(com.oblelio.anixart.R.string.block)) {
                            if (item != fragment.getString(com.oblelio.anixart.R.string.unblock)) {
                                if (item != fragment.getString(com.oblelio.anixart.R.string.report)) {
                                    // An item matching no known string falls through to here and
                                    // does nothing.
                                    return
                                }
                                val presenter: ArticlePresenter = fragment.presenter
                                // Guests are sent to the sign-in prompt instead of the report
                                // screen.
                                if (!presenter.prefs.isGuest()) {
                                    (presenter.viewState as ArticleView).showCommentReportFragment(comment)
                                    return
                                }
                                fragment.showNeedAuth()
                            } else {
                                val presenter: ArticlePresenter = fragment.presenter
                                // Unblock calls blockManage directly with fixed false and null
                                // arguments, while block goes through blockManageDialog; both act
                                // on profile rather than the comment.
                                presenter.blockManage(profile, false, null, null, false, false)
                                return
                            }
                        } else {
                            val presenter: ArticlePresenter = fragment.presenter
                            presenter.blockManageDialog(profile)
                            return
                        }
                    } else {
                        val presenter: ArticlePresenter = fragment.presenter
                        presenter.deleteComment(comment)
                        return
                    }
                } else {
                    // The reference starts at the saved message and is replaced on every text
                    // change, so the save handler sees the latest text, including an empty string
                    // if the field is cleared.
                    val messageRef: Ref.ObjectRef<String?> = Ref.ObjectRef<String?>()
                    val currentMessage: String? = comment.message
                    messageRef.element = currentMessage
                    val builder: MaterialAlertDialogBuilder =
                        MaterialAlertDialogBuilder(context, 0)
                    val binding: DialogEditCommentBinding =
                        DialogEditCommentBinding.inflate(fragment.layoutInflater)
                    val originalMessage: String? = comment.message
                    val commentText: TextView = binding.editText
                    commentText.setText(originalMessage)
                    // keep the edited text for the save button
                    commentText.addTextChangedListener(afterTextChanged = { text ->
                        messageRef.element = text.toString()
                    })
                    val checkBox = binding.cbIsSpoiler
                    // The checkbox starts at the comment's current spoiler flag; the binding is
                    // handed to DialogClickListener, so the box's state is available when saving.
                    checkBox.setChecked(comment.isSpoiler)
                    val saveText: String = fragment.getString(com.oblelio.anixart.R.string.save)
                    // Kind 0 of DialogClickListener gets the binding, the message reference, the
                    // fragment and the comment to carry out the save.
                    val clickListener: DialogClickListener = DialogClickListener(
                        binding,
                        messageRef,
                        fragment,
                        comment,
                        0,
                    )
                    builder.setPositiveButton(saveText, clickListener)
                    val cancelText: String = fragment.getString(com.oblelio.anixart.R.string.cancel)
                    // Cancel is handled by DialogClickHandler with kind 4.
                    val cancelListener: DialogClickHandler = DialogClickHandler(4)
                    builder.setNegativeButton(cancelText, cancelListener)
                    val editText: String = fragment.getString(com.oblelio.anixart.R.string.edit)
                    builder.setTitle(editText).setView(binding.root).show()
                }
            } else {
                // This throws if navigation is null. The votes screen is opened for this
                // comment's id.
                val navigation = fragment.navigation!!
                // The votes screen is built for this comment's id.
                val fragmentInstance: ArticleCommentVotesFragment =
                    ArticleCommentVotesFragment.newInstance(comment.id)
                navigation.navigateTo(fragmentInstance)
            }
        } else {
            // The message is copied as plain text with the label "data", then a toast shows the
            // copied string.
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("data", comment.message))
            string = fragment.getString(com.oblelio.anixart.R.string.copied)
            DialogUtils.showToast(context, string, 0)
        }
    }

    init {
        this.fragment = fragment
        this.context = context
        this.comment = comment
        this.profile = profile
        this.items = items
    }
}
