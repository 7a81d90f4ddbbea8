/*
 * Routes clicks from the comment action menus, the comment edit dialogs, an exported-file prompt
 * and a profile status dialog to the matching screen or presenter. Each instance holds four
 * untyped captures and a case index, and onClick casts the captures to the types that case
 * expects, so the index and the objects passed in must be chosen together. The menu cases 1, 3 and
 * 7 read the tapped row's label. For the edit row they build an edit dialog whose save button is
 * another instance of this class, using save case 2, 4 or 8. Text typed in that dialog reaches the
 * save case through a shared Ref.ObjectRef that a text watcher keeps current.
 */
package app.article

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.core.widget.addTextChangedListener
import androidx.documentfile.provider.DocumentFile
import androidx.preference.Preference
import app.ui.dialog.DialogClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.databinding.DialogEditCommentBinding
import com.oblelio.anixart.presentation.main.comments.CommentsPresenter
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesView
import com.oblelio.anixart.presentation.main.release.ReleaseView
import com.oblelio.anixart.ui.dialog.CommentProcessDialogFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.comments.CommentRepliesFragment
import com.oblelio.anixart.ui.fragment.main.comments.CommentsFragment
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentVotesFragment
import com.oblelio.anixart.ui.fragment.main.preference.DataPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.preference.ProfilePreferenceFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.logic.main.profile.ProfilePreferenceUiLogic
import com.oblelio.anixart.utils.DialogUtils
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlin.jvm.internal.Ref

/**
 * Shared dialog button listener; [caseIndex] selects which dialog action is handled
 * and how the captured values are interpreted.
 */
class DialogClickListener(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val caseIndex: Int
) : DialogInterface.OnClickListener {
    /**
     * In the menu cases, which is used as an index into the captured label array, so those
     * instances must be list-item listeners whose rows match that array in order. The save, file
     * and status cases ignore which.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Captures that do not match the cast of the selected case throw ClassCastException. Any
        // index outside 0–7 falls to the last branch, which expects release-comment edit captures.
        when (caseIndex) {
            0 -> {
                // Case 0 saves an edited article comment. Its captures are the edit dialog
                // binding, the Ref holding the current text, the ArticleFragment and the comment
                // being edited.
                val binding = firstCapture as DialogEditCommentBinding
                val message = secondCapture as Ref.ObjectRef<String?>
                val fragment = thirdCapture as ArticleFragment
                val articleComment = fourthCapture as ArticleComment
                // The spoiler checkbox is read once up front, so the same value is stored on the
                // comment and passed to the presenter.
                val isSpoiler = binding.cbIsSpoiler.isChecked
                // The length is counted in UTF-16 chars of the latest text, and both bounds are
                // inclusive. For example, 4 chars shows the too-short message, 5 or 720 chars are
                // saved, and 721 shows the too-long message. The !! throws if the Ref holds null.
                if (message.element!!.length < 5) {
                    DialogUtils.showMessage(binding.root.context, fragment.getString(R.string.error), fragment.getString(R.string.comment_is_too_short), null)
                } else if (message.element!!.length > 720) {
                    DialogUtils.showMessage(binding.root.context, fragment.getString(R.string.error), fragment.getString(R.string.comment_is_too_long), null)
                } else {
                    // dismiss is called only on this accepted path. The comment object gets the
                    // new spoiler flag before the presenter receives the text and flag.
                    dialog.dismiss()
                    articleComment.isSpoiler = isSpoiler
                    fragment.presenter.editComment(articleComment, message.element!!, isSpoiler)
                }
            }
            1 -> {
                // Case 1 handles a tap in the replies screen's comment menu. Rows are matched by
                // comparing the label with localized strings, so the captured array must be built
                // from the same getString results for any branch to match.
                val items = firstCapture as Array<String>
                val fragment = secondCapture as CommentRepliesFragment<*, *, Comment<*>, *>
                val context = thirdCapture as Context
                val comment = fourthCapture as Comment<*>
                val selected = items[which]
                if (selected == fragment.getString(R.string.copy_comment_message)) {
                    // The message is copied as plain text under the clip label "data", then
                    // confirmed with a short toast, since 0 is Toast.LENGTH_SHORT.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("data", comment.message)
                    clipboard.setPrimaryClip(clip)
                    DialogUtils.showToast(context, fragment.getString(R.string.copied), 0)
                } else if (selected == fragment.getString(R.string.voted)) {
                    // navigation!! throws if the fragment has no navigation set.
                    fragment.navigation!!.navigateTo(fragment.createVotesFragment(comment.id))
                } else if (selected == fragment.getString(R.string.edit)) {
                    // The Ref starts with the current message, so saving without typing validates
                    // the unchanged text. The afterTextChanged watcher replaces it after every
                    // edit.
                    val message = Ref.ObjectRef<String?>()
                    message.element = comment.message
                    val builder = MaterialAlertDialogBuilder(context, 0)
                    val binding = DialogEditCommentBinding.inflate(fragment.layoutInflater)
                    binding.editText.setText(comment.message)
                    binding.editText.addTextChangedListener(afterTextChanged = { message.element = it.toString() })
                    binding.cbIsSpoiler.setChecked(comment.isSpoiler)
                    // Save is handled by case 2, which receives this same binding, Ref, fragment
                    // and comment.
                    builder.setPositiveButton(fragment.getString(R.string.save), DialogClickListener(binding, message, fragment, comment, 2))
                    // Cancel gets a separate handler with its own index.
                    builder.setNegativeButton(fragment.getString(R.string.cancel), DialogClickHandler(6))
                    builder.setTitle(fragment.getString(R.string.edit)).setView(binding.getRoot()).show()
                } else if (selected == fragment.getString(R.string.delete)) {
                    // The delete row hands the comment straight to the replies presenter from this
                    // click.
                    fragment.presenter.onDeleteComment(comment)
                } else if (selected == fragment.getString(R.string.report)) {
                    // Guests get the sign-in prompt instead of the report screen.
                    if (!fragment.presenter.prefs.isGuest()) {
                        fragment.openReport(comment)
                    } else {
                        DialogUtils.showNeedAuthDialog(fragment.context)
                    }
                } else if (selected == fragment.getString(R.string.process)) {
                    // The moderation dialog receives the comment's id, text, spoiler and deleted
                    // flags, and its author's ban state, reason and expiry.
                    val dialog = CommentProcessDialogFragment.Companion.newInstance(
                        comment.id, comment.message, comment.profile.banReason, comment.profile.banExpires,
                        comment.isSpoiler, comment.isDeleted, comment.profile.isBanned
                    )
                    // The dialog is attached to the child fragment manager under a fixed tag.
                    dialog.show(fragment.childFragmentManager, "COMMENT_PROCESS_DIALOG_TAG")
                } else {
                    // A label that matches none of the built-in rows is passed to the fragment's
                    // own menu handler together with the comment.
                    fragment.onMenuItemSelected(comment, selected)
                }
            }
            2 -> {
                // Case 2 is the save button created by case 1. It applies the same 5–720 char rule
                // as case 0, then calls onEditComment on the replies presenter.
                val binding = firstCapture as DialogEditCommentBinding
                val message = secondCapture as Ref.ObjectRef<String?>
                val fragment = thirdCapture as CommentRepliesFragment<*, *, Comment<*>, *>
                val comment = fourthCapture as Comment<*>
                val isSpoiler = binding.cbIsSpoiler.isChecked
                if (message.element!!.length < 5) {
                    DialogUtils.showMessage(binding.root.context, fragment.getString(R.string.error), fragment.getString(R.string.comment_is_too_short), null)
                } else if (message.element!!.length > 720) {
                    DialogUtils.showMessage(binding.root.context, fragment.getString(R.string.error), fragment.getString(R.string.comment_is_too_long), null)
                } else {
                    dialog.dismiss()
                    comment.isSpoiler = isSpoiler
                    fragment.presenter.onEditComment(comment, message.element!!, isSpoiler)
                }
            }
            3 -> {
                // Case 3 mirrors case 1 for the main comments list. Here delete goes through the
                // presenter cast to CommentsPresenter, report navigates to createReportFragment,
                // and edit saves through case 4.
                val items = firstCapture as Array<String>
                val fragment = secondCapture as CommentsFragment<*, *, Comment<*>, *>
                val context = thirdCapture as Context
                val comment = fourthCapture as Comment<*>
                val selected = items[which]
                if (selected == fragment.getString(R.string.copy_comment_message)) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("data", comment.message)
                    clipboard.setPrimaryClip(clip)
                    DialogUtils.showToast(context, fragment.getString(R.string.copied), 0)
                } else if (selected == fragment.getString(R.string.voted)) {
                    fragment.navigation!!.navigateTo(fragment.createVotesFragment(comment.id))
                } else if (selected == fragment.getString(R.string.edit)) {
                    val message = Ref.ObjectRef<String?>()
                    message.element = comment.message
                    val builder = MaterialAlertDialogBuilder(context, 0)
                    val binding = DialogEditCommentBinding.inflate(fragment.layoutInflater)
                    binding.editText.setText(comment.message)
                    binding.editText.addTextChangedListener(afterTextChanged = { message.element = it.toString() })
                    binding.cbIsSpoiler.setChecked(comment.isSpoiler)
                    // Save is handled by case 4 with this binding, Ref, fragment and comment.
                    builder.setPositiveButton(fragment.getString(R.string.save), DialogClickListener(binding, message, fragment, comment, 4))
                    builder.setNegativeButton(fragment.getString(R.string.cancel), DialogClickHandler(7))
                    builder.setTitle(fragment.getString(R.string.edit)).setView(binding.getRoot()).show()
                } else if (selected == fragment.getString(R.string.delete)) {
                    (fragment.presenter as CommentsPresenter<*, *, Comment<*>, *>).deleteComment(comment)
                } else if (selected == fragment.getString(R.string.report)) {
                    if (!fragment.presenter.prefs.isGuest()) {
                        // Unlike case 1, which calls openReport, the report screen here is pushed
                        // through the fragment's navigation.
                        fragment.navigation!!.navigateTo(fragment.createReportFragment(comment))
                    } else {
                        DialogUtils.showNeedAuthDialog(fragment.context)
                    }
                } else if (selected == fragment.getString(R.string.process)) {
                    val dialog = CommentProcessDialogFragment.Companion.newInstance(
                        comment.id, comment.message, comment.profile.banReason, comment.profile.banExpires,
                        comment.isSpoiler, comment.isDeleted, comment.profile.isBanned
                    )
                    dialog.show(fragment.childFragmentManager, "COMMENT_PROCESS_DIALOG_TAG")
                } else {
                    // Unmatched labels go to the fragment's own menu handler, as in case 1.
                    fragment.onMenuItemSelected(comment, selected)
                }
            }
            4 -> {
                // Case 4 is the save button created by case 3. It uses the same bounds, then calls
                // editComment through the presenter cast to CommentsPresenter.
                val binding = firstCapture as DialogEditCommentBinding
                val message = secondCapture as Ref.ObjectRef<String?>
                val fragment = thirdCapture as CommentsFragment<*, *, Comment<*>, *>
                val comment = fourthCapture as Comment<*>
                val isSpoiler = binding.cbIsSpoiler.isChecked
                if (message.element!!.length < 5) {
                    DialogUtils.showMessage(binding.root.context, fragment.getString(R.string.error), fragment.getString(R.string.comment_is_too_short), null)
                } else if (message.element!!.length > 720) {
                    DialogUtils.showMessage(binding.root.context, fragment.getString(R.string.error), fragment.getString(R.string.comment_is_too_long), null)
                } else {
                    dialog.dismiss()
                    comment.isSpoiler = isSpoiler
                    (fragment.presenter as CommentsPresenter<*, *, Comment<*>, *>).editComment(comment, message.element!!, isSpoiler)
                }
            }
            5 -> {
                // Case 5 opens a DocumentFile in an external viewer. Its captures are the file, a
                // Ref holding the MIME type (which may be null), the DataPreferenceFragment, and a
                // context used for the error toast.
                val document = firstCapture as DocumentFile
                val mimeType = secondCapture as Ref.ObjectRef<String?>
                val fragment = thirdCapture as DataPreferenceFragment
                val context2 = fourthCapture as Context
                try {
                    // The two grant flags give the receiving app read and write access to the
                    // document URI. NEW_TASK starts the viewer in its own task.
                    val intent = Intent("android.intent.action.VIEW")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setDataAndType(document.getUri(), mimeType.element)
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // If no installed app handles the VIEW intent for this URI and type, a short
                    // toast is shown instead.
                    DialogUtils.showToast(context2, fragment.getString(R.string.error_no_compatible_app_for_viewing_files), 0)
                }
            }
            6 -> {
                // Case 6 saves the profile status held in the UI logic object and mirrors it into
                // the preference summary.
                val logic = firstCapture as ProfilePreferenceUiLogic
                val preference = secondCapture as Preference
                val fragment = thirdCapture as ProfilePreferenceFragment
                val contextWrapper = fourthCapture as FragmentContextWrapper
                // An empty status counts as clearing: the summary shows the not-set text, an empty
                // string is written back, and the save still runs.
                if (logic.status.length == 0) {
                    preference.setSummary(fragment.getString(R.string.status_not_set))
                    dialog.dismiss()
                    logic.status = ""
                    fragment.presenter.saveStatus()
                } else if (logic.status.length > 80) {
                    // The upper bound is inclusive. An 80-char status is saved and an 81-char one
                    // shows the too-long error without dismissing or saving.
                    DialogUtils.showMessage(contextWrapper, fragment.getString(R.string.error), fragment.getString(R.string.error_status_is_too_long), null)
                } else {
                    // The summary displays the new status text before the presenter saves it.
                    preference.setSummary(logic.status)
                    dialog.dismiss()
                    fragment.presenter.saveStatus()
                }
            }
            7 -> {
                // Case 7 is the release-screen comment menu. Its captures are the labels, the
                // ReleaseFragment, a FragmentContextWrapper used for the clipboard, toast and edit
                // dialog, and a ReleaseComment.
                val items = firstCapture as Array<String>
                val fragment = secondCapture as ReleaseFragment
                val context = thirdCapture as FragmentContextWrapper
                val comment = fourthCapture as ReleaseComment
                // This is the release variant of the comment menu. Votes open
                // ReleaseCommentVotesFragment directly, and the guest check goes through the
                // presenter's prefs. A row matching no branch does nothing.
                val selected = items[which]
                if (selected == fragment.getString(R.string.copy_comment_message)) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("data", comment.message)
                    clipboard.setPrimaryClip(clip)
                    DialogUtils.showToast(context, fragment.getString(R.string.copied), 0)
                } else if (selected == fragment.getString(R.string.voted)) {
                    fragment.navigation!!.navigateTo(ReleaseCommentVotesFragment.newInstance(comment.id))
                } else if (selected == fragment.getString(R.string.edit)) {
                    val message = Ref.ObjectRef<String?>()
                    message.element = comment.message
                    val builder = MaterialAlertDialogBuilder(context, 0)
                    val binding = DialogEditCommentBinding.inflate(fragment.layoutInflater)
                    binding.editText.setText(comment.message)
                    binding.editText.addTextChangedListener(afterTextChanged = { message.element = it.toString() })
                    binding.cbIsSpoiler.setChecked(comment.isSpoiler)
                    // Save is handled by the last branch, reached through index 8.
                    builder.setPositiveButton(fragment.getString(R.string.save), DialogClickListener(binding, message, fragment, comment, 8))
                    builder.setNegativeButton(fragment.getString(R.string.cancel), DialogClickHandler(29))
                    builder.setTitle(fragment.getString(R.string.edit)).setView(binding.getRoot()).show()
                } else if (selected == fragment.getString(R.string.delete)) {
                    // The delete row calls the release presenter's delete with the comment.
                    fragment.presenter.delete(comment)
                } else if (selected == fragment.getString(R.string.report)) {
                    // The report screen is opened through the presenter's viewState, cast to
                    // ReleaseView.
                    if (!fragment.presenter.prefs.isGuest()) {
                        (fragment.presenter.viewState as ReleaseView).openReport(comment)
                    } else {
                        DialogUtils.showNeedAuthDialog(fragment.context)
                    }
                } else if (selected == fragment.getString(R.string.process)) {
                    val dialog = CommentProcessDialogFragment.Companion.newInstance(
                        comment.id, comment.message, comment.profile.banReason, comment.profile.banExpires,
                        comment.isSpoiler, comment.isDeleted, comment.profile.isBanned
                    )
                    dialog.show(fragment.childFragmentManager, "COMMENT_PROCESS_DIALOG_TAG")
                }
            }
            else -> {
                // This branch handles index 8 and every other unmatched index as the save button
                // created by case 7. It uses the same 5–720 char rule, but its error texts are
                // inline literals rather than string resources.
                val binding = firstCapture as DialogEditCommentBinding
                val message = secondCapture as Ref.ObjectRef<String?>
                val fragment = thirdCapture as ReleaseFragment
                val comment = fourthCapture as ReleaseComment
                val isSpoiler = binding.cbIsSpoiler.isChecked
                if (message.element!!.length < 5) {
                    DialogUtils.showMessage(binding.root.context, fragment.getString(R.string.error), "Ваш комментарий слишком короткий. Дайте свободу мысли!", null)
                } else if (message.element!!.length > 720) {
                    DialogUtils.showMessage(binding.root.context, fragment.getString(R.string.error), "Ваш комментарий слишком длинный. Краткость – сестра таланта!", null)
                } else {
                    dialog.dismiss()
                    comment.isSpoiler = isSpoiler
                    // The checkbox is read again here. It returns the same value as isSpoiler,
                    // because nothing runs between the two reads.
                    fragment.presenter.editComment(comment, message.element!!, binding.cbIsSpoiler.isChecked)
                }
            }
        }
    }
}
