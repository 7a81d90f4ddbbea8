/*
 * Handles clicks on the comments screen, and kind chooses the action: 0 navigates back, 1 opens
 * the spoiler bottom sheet, and any other value only warns guests that sign-in is needed. The
 * sheet reads presenter.uiLogic.isSpoiler to pre-check its radios. Its two rows get
 * CommentsSpoilerListener instances that write the choice back to that same flag, so this flag is
 * the state the two classes share.
 */
package app.comments.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblelio.anixart.databinding.BottomSheetSpoilerBinding
import com.oblelio.anixart.ui.fragment.main.comments.CommentsFragment
import com.oblelio.anixart.utils.DialogUtils

/**
 * {@link View.OnClickListener} for the comments screen, chosen by [kind].
 */
class CommentsClickListener(
    val fragment: CommentsFragment<*, *, *, *>,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Throws if the fragment's navigation is null.
            0 -> fragment.navigation!!.navigateBack()
            1 -> {
                // Guests get the sign-in dialog and no sheet.
                if (fragment.presenter.prefs.isGuest()) {
                    DialogUtils.showNeedAuthDialog(fragment.context)
                } else {
                    // With no context, as for a detached fragment, nothing is shown.
                    val context = fragment.context ?: return
                    val sheetBinding = BottomSheetSpoilerBinding.inflate(fragment.layoutInflater)
                    val isSpoiler = fragment.presenter.uiLogic.isSpoiler
                    val notSpoilerRadio = sheetBinding.rbIsNotSpoiler
                    val spoilerRadio = sheetBinding.rbIsSpoiler
                    // The sheet is inflated fresh on each click, so both radios are set from the
                    // stored flag. For example, isSpoiler true checks rbIsSpoiler and unchecks
                    // rbIsNotSpoiler.
                    if (isSpoiler) {
                        spoilerRadio.isChecked = true
                        notSpoilerRadio.isChecked = false
                    } else if (!isSpoiler) {
                        notSpoilerRadio.isChecked = true
                        spoilerRadio.isChecked = false
                    }
                    val bottomSheetDialog = BottomSheetDialog(context)
                    bottomSheetDialog.setContentView(sheetBinding.root)
                    bottomSheetDialog.show()
                    // The isSpoiler row gets kind 0, which sets the flag, and the isNotSpoiler row
                    // gets kind 1, which clears it.
                    sheetBinding.isSpoiler.setOnClickListener(CommentsSpoilerListener(fragment, sheetBinding, bottomSheetDialog, 0))
                    sheetBinding.isNotSpoiler.setOnClickListener(CommentsSpoilerListener(fragment, sheetBinding, bottomSheetDialog, 1))
                }
            }
            else -> {
                if (fragment.presenter.prefs.isGuest()) {
                    DialogUtils.showNeedAuthDialog(fragment.context)
                }
            }
        }
    }
}
