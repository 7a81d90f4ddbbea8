/*
 * One View.OnClickListener serves many screens, and kind decides how target and extra are cast and
 * used. Some kinds open a dialog or a bottom sheet, and others toggle spoiler text or change the
 * genre or radio selections. In the spoiler and dialog cases, the Ref objects carry state that the
 * click must read or change across calls.
 */
package app.listeners2

import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.DialogClickHandler
import app.ui.editor.ClearDraftDialogListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.databinding.ItemCommentBinding
import com.oblelio.anixart.databinding.ItemDiscoverCommentBinding
import com.oblelio.anixart.databinding.ItemProfileCommentBinding
import com.oblelio.anixart.databinding.ItemProfileHeaderTopBinding
import com.oblelio.anixart.ui.bottom.ChannelMoreBottomFragment
import com.oblelio.anixart.ui.dialog.BlogCreateDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseEpisodeQualityDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseGenresDialogFragment
import com.oblelio.anixart.ui.fragment.main.articles.editor.ArticleEditorFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderTopModelGroup
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioButton
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import kotlin.jvm.internal.Ref

// Shared click listener; kind selects which handler runs on target and extra.
class MultiClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The casts assume that kind matches the types of target and extra. A mismatch throws a
        // ClassCastException, and a kind with no branch does nothing.
        when (kind) {
            0 -> {
                val fragment = target as BlogCreateDialogFragment
                // The ObjectRef lets this listener exist before the dialog does. Its element must
                // hold the dialog by the time of a click.
                val dialogRef = extra as Ref.ObjectRef<AlertDialog>
                val result = Intent()
                // The dialog is only dismissed when dispatchResult reports success; otherwise it
                // stays open.
                if (fragment.dispatchResult(result, "CREATE_BLOG_BUTTON")) {
                    dialogRef.element.dismiss()
                }
            }

            // The checkbox is used only for its context; the click just shows the always-ask hint.
            1 -> {
                val askAction = target as CheckBox
                val fragment = extra as ChooseEpisodeQualityDialogFragment
                DialogUtils.showToast(
                    askAction.context,
                    fragment.getString(R.string.hint_ask_always),
                    0
                )
            }

            // This toggles between selecting all genres and selecting none, and both paths end by
            // refreshing the select-all label.
            2 -> {
                val fragment = target as ChooseGenresDialogFragment
                val titleView = extra as TextView
                // When every genre is already selected, the selection is emptied.
                if (fragment.presenter.uiLogic.isAllSelected()) {
                    val presenter = fragment.presenter
                    presenter.uiLogic.selectedGenres.clear()
                    presenter.updateSelection()
                } else {
                    val presenter = fragment.presenter
                    val uiLogic = presenter.uiLogic
                    uiLogic.selectedGenres.clear()
                    for ((i, genre) in uiLogic.genres.withIndex()) {
                        if (!genre.contains("@")) uiLogic.selectedGenres[i] = genre
                    }
                    presenter.updateSelection()
                }
                // This runs after either branch, so the title view always matches the new
                // selection.
                fragment.updateSelectAllView(titleView)
            }

            // The BooleanRef holds the item's spoiler state from one click to the next. A click
            // flips it and swaps which of the hint and the message is visible.
            3 -> {
                val isShown = target as Ref.BooleanRef
                val binding = extra as ItemCommentBinding
                if (!isShown.element) {
                    isShown.element = true
                    hide(binding.tvSpoilerHint)
                    // The label now offers to hide the spoiler, the reverse of the action it
                    // offered before.
                    binding.tvSpoilerAction.text = "Нажмите, чтобы скрыть"
                    show(binding.message)
                } else {
                    isShown.element = false
                    show(binding.tvSpoilerHint)
                    binding.tvSpoilerAction.text = "Нажмите, чтобы увидеть"
                    hide(binding.message)
                }
            }

            // Same toggle as kind 3, but for the discover comment binding.
            4 -> {
                val isShown = target as Ref.BooleanRef
                val binding = extra as ItemDiscoverCommentBinding
                if (!isShown.element) {
                    isShown.element = true
                    hide(binding.tvSpoilerHint)
                    binding.tvSpoilerAction.text = "Нажмите, чтобы скрыть"
                    show(binding.message)
                } else {
                    isShown.element = false
                    show(binding.tvSpoilerHint)
                    binding.tvSpoilerAction.text = "Нажмите, чтобы увидеть"
                    hide(binding.message)
                }
            }

            // This asks for confirmation before the editor is cleared; the text depends on whether
            // an existing article is being edited.
            5 -> {
                val fragment = target as ArticleEditorFragment
                val clearButton = extra as android.widget.ImageButton
                val isEditMode = fragment.isEditMode()
                val titleRes = if (isEditMode) R.string.editor_clear_title_edit_mode else R.string.editor_clear_title_clear
                val messageRes = if (isEditMode) R.string.editor_clear_message_edit_mode else R.string.editor_clear_message_clear
                // The dialog's context comes from the clear button.
                MaterialAlertDialogBuilder(clearButton.context, 0)
                    .setTitle(titleRes)
                    .setMessage(messageRes)
                    .setPositiveButton(fragment.getString(R.string.confirm), ClearDraftDialogListener(fragment, 0))
                    .setNegativeButton(fragment.getString(R.string.cancel), DialogClickHandler(5))
                    .show()
            }

            // This opens the channel options sheet for the clicked channel.
            6 -> {
                val channel = target as Channel
                val fragment = extra as ChannelFragment
                val channelMoreBottomFragment = ChannelMoreBottomFragment()
                val bundle = Bundle()
                // Passing the channel through the arguments bundle lets the sheet read it back
                // under CHANNEL_VALUE, even after the fragment is recreated.
                bundle.putSerializable("CHANNEL_VALUE", channel)
                channelMoreBottomFragment.arguments = bundle
                // Using the channel fragment's child manager ties the sheet to that fragment's
                // lifecycle.
                channelMoreBottomFragment.show(
                    fragment.childFragmentManager,
                    "CHANNEL_TAG"
                )
            }

            7 -> {
                val binding = target as ItemProfileHeaderTopBinding
                val groupModel = extra as ProfileHeaderTopModelGroup
                // The haptic feedback fires before the presenter is told.
                binding.social.btnSocialAdd.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY
                )
                // The profile group's listener handles the actual social-link action.
                groupModel.listener.onSocialClick()
            }

            // Same toggle as kind 3, but for the profile comment binding.
            9 -> {
                val isShown = target as Ref.BooleanRef
                val binding = extra as ItemProfileCommentBinding
                if (!isShown.element) {
                    isShown.element = true
                    hide(binding.tvSpoilerHint)
                    binding.tvSpoilerAction.text = "Нажмите, чтобы скрыть"
                    show(binding.message)
                } else {
                    isShown.element = false
                    show(binding.tvSpoilerHint)
                    binding.tvSpoilerAction.text = "Нажмите, чтобы увидеть"
                    hide(binding.message)
                }
            }

            // This gives radio behaviour to custom buttons: every button is cleared, then only the
            // clicked one is marked as selected.
            10 -> {
                val group = target as CustomRadioGroup
                val view = extra as View
                group.resetSelection()
                // The clicked view must be a CustomRadioButton or this cast throws.
                group.setSelectedButtonToSelectedState(view as CustomRadioButton)
                // The group's listener is told only after the state is updated. Nothing is
                // forwarded when no listener is set.
                group.listener?.onClick(view)
            }

        }
    }
}
