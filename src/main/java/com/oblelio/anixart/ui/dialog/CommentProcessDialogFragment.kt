/*
 * Fills the form from the arguments and turns the ban end from Unix seconds into a dd.MM.yyyy
 * string. save is bound after the dialog shows. save clears the three field errors and checks each
 * field on its own, so every failing field is marked in one pass. Only then does it build the
 * result Intent, converting the date back to seconds. The return value of dispatchResult decides
 * whether the dialog closes. Formatting and parsing both use a new strict formatter from
 * dateFormat, so both directions share one pattern.
 */
package com.oblelio.anixart.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogCommentProcessBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A moderator's edit of a comment: its text, the spoiler and deleted marks, and a ban of its
 * author with reason and end date. Saving hands everything to the host under
 * "COMMENT_PROCESS_DIALOG_TAG"'s extras.
 */
class CommentProcessDialogFragment : BaseDialogFragment<DialogCommentProcessBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = MaterialAlertDialogBuilder(requireContext())
        val binding = DialogCommentProcessBinding.inflate(layoutInflater).also { this.binding = it }
        binding.message.setText(args.getString("COMMENT_MESSAGE_VALUE"))
        binding.banReason.setText(args.getString("BAN_REASON_VALUE"))
        // A missing key reads as 0, the same value newInstance stores for a null end, and the
        // field stays empty.
        val banExpires = args.getLong("BAN_EXPIRES_VALUE")
        // The value is multiplied by 1000 because format takes milliseconds: 86400 becomes
        // 86400000, one day after the epoch, shown in the device's time zone.
        if (banExpires > 0) binding.banExpires.setText(dateFormat().format(banExpires * 1000))
        binding.cbIsSpoiler.isChecked = args.getBoolean("IS_SPOILER_VALUE")
        binding.cbIsDeleted.isChecked = args.getBoolean("IS_DELETED_VALUE")
        binding.cbIsBanned.isChecked = args.getBoolean("IS_BANNED_VALUE")

        builder.setView(binding.root)
        builder.setPositiveButton(R.string.save, null)
        builder.setNegativeButton(R.string.cancel, null)
        val dialog = builder.create()
        // The button is wired after show so that a failed check keeps the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { save(args.getLong("COMMENT_ID_VALUE")) }
        }
        return dialog
    }

    private fun save(commentId: Long) {
        // A null binding means the view is gone, so the click does nothing.
        val binding = binding ?: return
        binding.messageLayout.error = null
        binding.banReasonLayout.error = null
        binding.banExpiresLayout.error = null
        val message = binding.message.text?.toString().orEmpty()
        val isBanned = binding.cbIsBanned.isChecked
        // A blank reason becomes null. It then fails the ban check below, and when not banned it
        // is sent as a null extra.
        val reason = binding.banReason.text?.toString()?.takeIf { it.isNotBlank() }
        val expires = parseDate(binding.banExpires.text?.toString())
        // Each check runs even after an earlier one fails, so all invalid fields show their errors
        // together.
        var proceed = true
        if (message.isBlank()) {
            binding.messageLayout.error = getString(R.string.error_comment_process_message)
            proceed = false
        }
        // Reason and date are checked only when banned. Without a ban, an empty or unreadable date
        // is no error and goes out as 0.
        if (isBanned && reason == null) {
            binding.banReasonLayout.error = getString(R.string.error_invalid_ban_reason)
            proceed = false
        }
        if (isBanned && expires == null) {
            binding.banExpiresLayout.error = getString(R.string.error_invalid_ban_expires)
            proceed = false
        }
        if (!proceed) return
        val data = Intent()
            .putExtra("COMMENT_ID_VALUE", commentId)
            .putExtra("COMMENT_MESSAGE_VALUE", message)
            .putExtra("BAN_REASON_VALUE", reason)
            .putExtra("BAN_EXPIRES_VALUE", expires ?: 0L)
            .putExtra("IS_SPOILER_VALUE", binding.cbIsSpoiler.isChecked)
            .putExtra("IS_DELETED_VALUE", binding.cbIsDeleted.isChecked)
            .putExtra("IS_BANNED_VALUE", isBanned)
        // When dispatchResult returns false, the form stays open with its input.
        if (dispatchResult(data, "COMMENT_PROCESS_BUTTON")) dismiss()
    }

    /** A "dd.MM.yyyy" date as Unix seconds, or null for an empty or unreadable one. */
    private fun parseDate(text: String?): Long? {
        if (text.isNullOrBlank()) return null
        return try {
            // The parse gives midnight in the default time zone, so the seconds value shifts with
            // that zone. Integer division drops any leftover milliseconds.
            dateFormat().parse(text.trim())?.time?.div(1000)
        } catch (e: ParseException) {
            // Unreadable text gives null, which the ban check reports as an invalid end date.
            null
        }
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat keeps mutable state.
     * Non-lenient mode rejects out-of-range fields, such as day 32 or month 13, instead of rolling
     * them over.
     */
    private fun dateFormat() = SimpleDateFormat("dd.MM.yyyy", Locale.US).apply { isLenient = false }

    companion object {
        @JvmStatic
        fun newInstance(
            commentId: Long,
            message: String?,
            banReason: String?,
            banExpires: Long?,
            isSpoiler: Boolean,
            isDeleted: Boolean,
            isBanned: Boolean
        ) = CommentProcessDialogFragment().apply {
            // A null message or reason is stored as a null entry, which setText shows as empty.
            arguments = bundleOf(
                "COMMENT_ID_VALUE" to commentId,
                "COMMENT_MESSAGE_VALUE" to message,
                "BAN_REASON_VALUE" to banReason,
                "BAN_EXPIRES_VALUE" to (banExpires ?: 0L),
                "IS_SPOILER_VALUE" to isSpoiler,
                "IS_DELETED_VALUE" to isDeleted,
                "IS_BANNED_VALUE" to isBanned
            )
        }
    }
}
