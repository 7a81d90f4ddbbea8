/*
 * Handles clicks for several unrelated screens with one listener, choosing the action by the
 * integer kind given at construction. The three untyped values owner, extra and arg are cast to
 * the types that branch expects, so a caller must pair each kind with matching objects or the
 * click throws ClassCastException. The confirm branches (0, 2, 12) turn a fragment's boolean
 * selection array into a list of values and then commit it, or show an error when nothing is
 * checked. The spoiler branches flip a shared Ref.BooleanRef, and the feed branches parse a string
 * action code to show, copy or navigate.
 */
package app.listeners2

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.stfalcon.imageviewer.StfalconImageViewer
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.DialogCacheSizeBinding
import com.oblelio.anixart.databinding.ItemCommentBinding
import com.oblelio.anixart.databinding.ItemDiscoverCommentBinding
import com.oblelio.anixart.databinding.ItemNotificationBinding
import com.oblelio.anixart.databinding.ItemProfileCommentBinding
import com.oblelio.anixart.databinding.ItemProfileHeaderTopBinding
import com.oblelio.anixart.ui.dialog.BookmarksExportDialogFragment
import com.oblelio.anixart.ui.dialog.CacheSizeDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseTypeDialogFragment
import com.oblelio.anixart.ui.fragment.main.bookmarks.BookmarkTabsFragment
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.fragment.main.preference.NotificationsPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.model.main.profile.ProfileHeaderTopModelGroup
import com.oblelio.anixart.ui.view.ImageOverlayView
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Shared View.OnClickListener dispatcher for many fragments/dialogs.
 *
 * Behaviour is selected at runtime by a kind tag.
 */
class DispatchClickListener(
    private val owner: Any?,
    private val extra: Any?,
    private val arg: Any?,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * The clicked view v is used only by the feed action branches, for haptic feedback. Every
     * other branch works only on the objects passed to the constructor.
     */
    override fun onClick(v: View) {
        // Because kind is fixed for the life of the instance, a listener always runs the same
        // branch. Any kind not listed, including negatives, falls to the else branch and must be
        // given a ProfileFragment as extra.
        when (kind) {
            // kind tags:
            // 0 = bookmarks export confirmation
            // 1 = cache size save
            // 2 = notification type selection
            // 3, 4, 5, 8 = comment/notification spoiler toggle
            // 6, 9, 11, else = feed action of a fragment
            // 7 = profile avatar viewer
            // 10 = date picker
            // 12 = profile status notification selection
            0 -> {
                // owner=fragment extra=dialog arg=button
                val fragment = owner as BookmarksExportDialogFragment
                val dialogInterface = extra as DialogInterface
                val button = arg as Button
                // If no entry is true, or the array is empty, any returns false. The error branch
                // then runs, and no list is cleared or sent.
                val wasSelection = fragment.selectionProfileLists.any { it }
                if (wasSelection) {
                    // Clearing first makes a repeated click rebuild the list from scratch rather
                    // than append duplicates to the previous result.
                    fragment.selectionProfileListsValues.clear()
                    // selectionProfileLists and profileListsValues are parallel arrays: a true at
                    // index i adds profileListsValues[i] as an Int. For example, [true, false,
                    // true] over values 10, 20, 30 gives [10, 30]. The values array must be at
                    // least as long as the selection array.
                    fragment.selectionProfileLists.forEachIndexed { index, b ->
                        if (b)
                            fragment.selectionProfileListsValues.add(
                                fragment.profileListsValues[index].toInt()
                            )
                    }

                    // binding!! throws if the dialog's view binding is already null, so this
                    // branch must only run while the dialog's views exist.
                    val selectionOriginalTitle = fragment.binding!!.originalTitleBox.isChecked
                    val selectionAlternativeTitle = fragment.binding!!.altTitleBox.isChecked
                    val selectionListStatus = fragment.binding!!.profileListStatusBox.isChecked
                    val selectionYourVote = fragment.binding!!.yourVoteBox.isChecked

                    // The extra fields are encoded by fixed codes in checkbox order: original
                    // title 0, alternative title 1, list status 2, your vote 3. For example,
                    // ticking only the alternative title and vote boxes yields [1, 3].
                    fragment.selectionExtraFields.clear()
                    if (selectionOriginalTitle) fragment.selectionExtraFields.add(0)
                    if (selectionAlternativeTitle) fragment.selectionExtraFields.add(1)
                    if (selectionListStatus) fragment.selectionExtraFields.add(2)
                    if (selectionYourVote) fragment.selectionExtraFields.add(3)

                    // The four values travel under string keys, and whoever receives this intent
                    // must read them back with exactly the same key names.
                    val resultIntent = Intent().apply {
                        putExtra(
                            "BOOKMARKS_EXPORT_TYPE_VALUE",
                            fragment.exportType
                        )
                        putExtra(
                            "BOOKMARKS_SELECTED_SORT_VALUE",
                            fragment.selectedSort
                        )
                        putExtra(
                            "BOOKMARKS_EXPORT_PROFILE_LISTS_VALUE",
                            fragment.selectionProfileListsValues
                        )
                        putExtra(
                            "BOOKMARKS_EXTRA_FIELDS_VALUE",
                            fragment.selectionExtraFields
                        )
                    }

                    // dispatchResult reports success as a Boolean, and the fragment is dismissed
                    // only when it returns true. The DialogInterface passed in is dismissed on the
                    // next line in either case.
                    val success = fragment.dispatchResult(
                        resultIntent,
                        "CHOOSE_TYPE_CONTINUE_BUTTON"
                    )
                    if (success) fragment.dismiss()
                    dialogInterface.dismiss()
                } else {
                    // When nothing is selected, an error message is shown with the button's
                    // context, and neither the fragment nor the dialog is dismissed here.
                    DialogUtils.showMessage(
                        button.context,
                        fragment.getString(R.string.error),
                        fragment.getString(R.string.bookmarks_no_list_selected),
                        null
                    )
                }
            }

            1 -> {
                // owner=binding extra=fragment arg=dialog
                val binding = owner as DialogCacheSizeBinding
                val fragment = extra as CacheSizeDialogFragment
                val dialog = arg as AlertDialog
                // The slider's float value is truncated to an index, so 2.0f selects
                // cacheSizeOptions[2]. The slider's range must stay within the bounds of that
                // array.
                val position = binding.cacheSizeSlider.value.toInt()
                val result = CacheSizeDialogFragment.cacheSizeOptions[position]
                // The chosen option is sent under CACHE_SIZE_VALUE and tagged with the SAVE_BUTTON
                // source name passed to dispatchResult.
                val resultIntent = Intent().apply { putExtra("CACHE_SIZE_VALUE", result) }
                val dispatched = fragment.dispatchResult(resultIntent, "SAVE_BUTTON")
                // The dialog closes only when dispatchResult returns true; otherwise it stays open
                // with the slider where the user left it.
                if (dispatched) dialog.dismiss()
            }

            2 -> {
                // owner=fragment extra=dialog arg=button
                val fragment = owner as ChooseTypeDialogFragment
                val dialog = extra as AlertDialog
                val button = arg as Button
                // This follows the same pattern as kind 0. With no type checked it shows the
                // notifications error and leaves the dialog open.
                val wasSelection = fragment.selectionTypes.any { it }
                if (wasSelection) {
                    fragment.profileTypeNotificationPreferences.clear()
                    // selectionTypes and typesValues are parallel, and each checked index adds its
                    // value as a Long. For example, [false, true] over values 7 and 9 gives [9].
                    fragment.selectionTypes.forEachIndexed { index, b ->
                        if (b)
                            fragment.profileTypeNotificationPreferences.add(
                                fragment.typesValues[index].toLong()
                            )
                    }
                    // Equal sizes mean every type was checked, so the all label is shown;
                    // otherwise the selected label is shown. The nothing label is hidden in both
                    // cases, because this point is reached only after at least one box was
                    // checked.
                    if (fragment.profileTypeNotificationPreferences.size == fragment.typesValues.size) {
                        fragment.binding!!.nothing.hide()
                        fragment.binding!!.all.show()
                        fragment.binding!!.selected.hide()
                    } else {
                        fragment.binding!!.nothing.hide()
                        fragment.binding!!.all.hide()
                        fragment.binding!!.selected.show()
                    }
                    // The dialog is dismissed before onSelectionSaved runs, so that callback runs
                    // after the dialog has been dismissed.
                    dialog.dismiss()
                    fragment.onSelectionSaved()
                } else {
                    DialogUtils.showMessage(
                        button.context,
                        fragment.getString(R.string.error),
                        fragment.getString(R.string.notifications_no_list_selected),
                        null
                    )
                }
            }
            // Comment spoiler toggle
            3 -> {
                // The shared BooleanRef is false while the spoiler is collapsed. A click from
                // false sets it true, hides the hint, shows the message and switches the action
                // text to the hide string. The next click reverses all three, so repeated clicks
                // alternate.
                val isSpoilerExpanded =
                    owner as Ref.BooleanRef
                val binding = extra as ItemCommentBinding
                val context = arg as Context
                if (!isSpoilerExpanded.element) {
                    isSpoilerExpanded.element = true
                    binding.tvSpoilerHint.hide()
                    binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_hide)
                    binding.message.show()
                } else {
                    isSpoilerExpanded.element = false
                    binding.tvSpoilerHint.show()
                    binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_show)
                    binding.message.hide()
                }
            }
            // Discover comment spoiler toggle
            4 -> {
                // This is the same toggle as kind 3, but for a discover comment row. The binding
                // class differs, so it needs its own cast.
                val isSpoilerExpanded =
                    owner as Ref.BooleanRef
                val binding = extra as ItemDiscoverCommentBinding
                val context = arg as Context
                if (!isSpoilerExpanded.element) {
                    isSpoilerExpanded.element = true
                    binding.tvSpoilerHint.hide()
                    binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_hide)
                    binding.message.show()
                } else {
                    isSpoilerExpanded.element = false
                    binding.tvSpoilerHint.show()
                    binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_show)
                    binding.message.hide()
                }
            }

            // Notification spoiler toggle
            5 -> {
                // This is the same toggle as kind 3, applied to a notification row's hint, action
                // text and message views.
                val isSpoilerExpanded =
                    owner as Ref.BooleanRef
                val binding = extra as ItemNotificationBinding
                val context = arg as Context
                if (!isSpoilerExpanded.element) {
                    isSpoilerExpanded.element = true
                    binding.tvSpoilerHint.hide()
                    binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_hide)
                    binding.message.show()
                } else {
                    isSpoilerExpanded.element = false
                    binding.tvSpoilerHint.show()
                    binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_show)
                    binding.message.hide()
                }
            }
            // Kinds 6, 9, 11 and the else branch run identical action handling. They differ only
            // in the fragment type extra is cast to, which supplies the context and navigation.
            6 -> {
                // owner=actionType extra=fragment arg=actionValue
                val actionType = owner as String
                val fragment = extra as BookmarkTabsFragment
                val actionValue = arg as String
                // The haptic tick fires before the action code is parsed, so it also fires for
                // codes that match no case below.
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // Action codes are 1 info dialog, 2 toast, 3 open release, 4 open collection and 5
                // copy. A non-numeric string such as "abc" becomes 0, which matches no case, so
                // nothing happens.
                when (actionType.toIntOrNull() ?: 0) {
                    // information dialog
                    1 -> {
                        val context = fragment.requireContext()
                        // The close button gets a null listener, so pressing it only dismisses the
                        // dialog.
                        val dialog = MaterialAlertDialogBuilder(context)
                            .setTitle(R.string.information)
                            .setMessage(actionValue)
                            .setPositiveButton(fragment.getString(R.string.close), null)
                        dialog.show()
                    }

                    2 -> {
                        val context = fragment.requireContext()
                        DialogUtils.showToast(context, actionValue, 0)
                    }

                    5 -> {
                        // An empty action value is skipped, so nothing is written to the
                        // clipboard.
                        if (actionValue.isNotEmpty()) {
                            val context = fragment.requireContext()
                            Common.copyToClipboard(context, actionValue)
                        }
                    }

                    // open release
                    3 -> {
                        // A value that is not a valid Long, such as "12a", skips navigation
                        // silently. navigation!! throws if the fragment has no navigation set.
                        actionValue.toLongOrNull()?.let { releaseId ->
                            fragment.navigation!!
                                .navigateTo(ReleaseFragment.newInstance(releaseId))
                        }
                    }

                    // open collection
                    4 -> {
                        // This parses the value as for releases, but opens the collection screen
                        // with the parsed id instead.
                        actionValue.toLongOrNull()?.let { collectionId ->
                            fragment.navigation!!
                                .navigateTo(CollectionFragment.newInstance(collectionId))
                        }
                    }
                }
            }
            // Profile avatar viewer
            7 -> {
                // owner=model extra=context arg=binding
                val model = owner as ProfileHeaderTopModelGroup
                // The avatar binding supplies the view that the viewer's opening transition
                // animates from.
                val binding = arg as ItemProfileHeaderTopBinding
                val images = mutableListOf<String>()
                // The viewer is given a one-item list holding only the model's avatar, so start
                // position 0 is always its only image.
                images.add(model.avatar)
                // extra is cast to a nullable Context, but the overlay constructor below uses
                // context!!, which throws when no context was supplied.
                val context = extra as Context?
                val viewer = StfalconImageViewer.Builder<String>(context, images) { imageView, image ->
                    loadImage(image, imageView)
                }
                val overlay = ImageOverlayView(context!!)
                overlay.update(0, 0, images[0])
                // The overlay is stored on the model, so the model keeps a reference to the
                // overlay of the viewer opened last.
                model.overlayView = overlay
                // Zooming is turned off, and the overlay is attached before show so it appears
                // together with the image.
                viewer.withStartPosition(0)
                    .withTransitionFrom(binding.avatar)
                    .withImageChangeListener { position ->
                    }
                    .allowZooming(false)
                    .withOverlayView(overlay)
                    .show()
            }

            // Profile comment spoiler toggle
            8 -> {
                // This is the same toggle as kind 3, applied to a comment row on a profile page.
                val isSpoilerExpanded = owner as Ref.BooleanRef
                val binding = extra as ItemProfileCommentBinding
                val context = arg as Context
                if (!isSpoilerExpanded.element) {
                    isSpoilerExpanded.element = true
                    binding.tvSpoilerHint.hide()
                    binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_hide)
                    binding.message.show()
                } else {
                    isSpoilerExpanded.element = false
                    binding.tvSpoilerHint.show()
                    binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_show)
                    binding.message.hide()
                }
            }
            // DiscoverFragment
            9 -> {
                // owner=actionType extra=fragment arg=actionValue
                val actionType = owner as String
                // This handles the same action codes as kind 6, with a DiscoverFragment supplying
                // the context and navigation.
                val fragment = extra as DiscoverFragment
                val actionValue = arg as String
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                when (actionType.toIntOrNull() ?: 0) {
                    // information dialog
                    1 -> {
                        val context = fragment.requireContext()
                        val dialog = MaterialAlertDialogBuilder(context)
                            .setTitle(R.string.information)
                            .setMessage(actionValue)
                            .setPositiveButton(fragment.getString(R.string.close), null)
                        dialog.show()
                    }

                    2 -> {
                        val context = fragment.requireContext()
                        DialogUtils.showToast(context, actionValue, 0)
                    }

                    5 -> {
                        if (actionValue.isNotEmpty()) {
                            val context = fragment.requireContext()
                            Common.copyToClipboard(context, actionValue)
                        }
                    }

                    // open release
                    3 -> {
                        actionValue.toLongOrNull()?.let { releaseId ->
                            fragment.navigation!!
                                .navigateTo(ReleaseFragment.newInstance(releaseId))
                        }
                    }

                    // open collection
                    4 -> {
                        actionValue.toLongOrNull()?.let { collectionId ->
                            fragment.navigation!!
                                .navigateTo(CollectionFragment.newInstance(collectionId))
                        }
                    }
                }
            }
            // Date picker
            10 -> {
                // owner=editText extra=dateListener arg=calendar
                val editText = owner as TextInputEditText
                // The chosen date goes only to dateListener. The edit text supplies just the
                // dialog's context and is not read or written here.
                val dateListener = extra as DatePickerDialog.OnDateSetListener
                val view = editText
                val calendar = arg as Calendar
                // The picker opens on the date held in the passed Calendar. Calendar.MONTH is
                // zero-based, as DatePickerDialog expects, so March is read as 2 and passed on
                // unchanged.
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(view.context, dateListener, year, month, day).show()
            }
            // HomeFragment
            11 -> {
                // owner=actionType extra=fragment arg=actionValue
                val actionType = owner as String
                // This handles the same action codes as kind 6, with a HomeFragment supplying the
                // context and navigation.
                val fragment = extra as HomeFragment
                val actionValue = arg as String
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                when (actionType.toIntOrNull() ?: 0) {
                    // information dialog
                    1 -> {
                        val context = fragment.requireContext()
                        val dialog = MaterialAlertDialogBuilder(context)
                            .setTitle(R.string.information)
                            .setMessage(actionValue)
                            .setPositiveButton(fragment.getString(R.string.close), null)
                        dialog.show()
                    }

                    2 -> {
                        val context = fragment.requireContext()
                        DialogUtils.showToast(context, actionValue, 0)
                    }

                    5 -> {
                        if (actionValue.isNotEmpty()) {
                            val context = fragment.requireContext()
                            Common.copyToClipboard(context, actionValue)
                        }
                    }

                    // open release
                    3 -> {
                        actionValue.toLongOrNull()?.let { releaseId ->
                            fragment.navigation!!
                                .navigateTo(ReleaseFragment.newInstance(releaseId))
                        }
                    }

                    // open collection
                    4 -> {
                        actionValue.toLongOrNull()?.let { collectionId ->
                            fragment.navigation!!
                                .navigateTo(CollectionFragment.newInstance(collectionId))
                        }
                    }
                }
            }
            // Profile status notification selection
            12 -> {
                // owner=fragment extra=dialog arg=ctx
                val fragment = owner as NotificationsPreferenceFragment
                val dialog = extra as AlertDialog
                val ctx = arg as FragmentContextWrapper
                // This follows the same pattern as kind 2, but it stores the checked indices
                // themselves rather than mapped values. For example, [false, true, true] gives [1,
                // 2].
                val wasSelection = fragment.selectionProfileLists.any { it }
                if (wasSelection) {
                    fragment.profileStatusNotificationPreferences.clear()
                    fragment.selectionProfileLists.forEachIndexed { index, b ->
                        if (b)
                            fragment.profileStatusNotificationPreferences.add(
                                index
                            )
                    }
                    // The count equals profileLists.size only when every list was checked, which
                    // sets selectedStatus to 1; any partial selection sets it to 2. The status is
                    // assigned before buildSummary is called, and notifyChanged follows the
                    // summary update.
                    if (fragment.profileStatusNotificationPreferences.size == fragment.profileLists.size) {
                        fragment.profileMainNotificationPreference.selectedStatus = 1
                        fragment.profileMainNotificationPreference.summary =
                            fragment.profileMainNotificationPreference.buildSummary()
                        fragment.profileMainNotificationPreference.notifyChanged()
                    } else {
                        fragment.profileMainNotificationPreference.selectedStatus = 2
                        fragment.profileMainNotificationPreference.summary =
                            fragment.profileMainNotificationPreference.buildSummary()
                        fragment.profileMainNotificationPreference.notifyChanged()
                    }

                    // The new index list is saved before the dialog is dismissed, and the
                    // preference row has already been updated above.
                    fragment.saveStatusNotifications(fragment.profileStatusNotificationPreferences, false)
                    dialog.dismiss()
                } else {
                    // The error message uses the FragmentContextWrapper passed as arg rather than
                    // a button's context, and the dialog stays open.
                    DialogUtils.showMessage(
                        ctx,
                        fragment.getString(R.string.error),
                        fragment.getString(R.string.notifications_no_list_selected),
                        null
                    )
                }
            }
            // ProfileFragment
            else -> {
                // owner=actionType extra=fragment arg=actionValue
                val actionType = owner as String
                // This handles the same action codes as kind 6, with a ProfileFragment supplying
                // the context and navigation.
                val fragment = extra as ProfileFragment
                val actionValue = arg as String
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                when (actionType.toIntOrNull() ?: 0) {
                    // information dialog
                    1 -> {
                        val context = fragment.requireContext()
                        val dialog = MaterialAlertDialogBuilder(context)
                            .setTitle(R.string.information)
                            .setMessage(actionValue)
                            .setPositiveButton(fragment.getString(R.string.close), null)
                        dialog.show()
                    }

                    2 -> {
                        val context = fragment.requireContext()
                        DialogUtils.showToast(context, actionValue, 0)
                    }

                    5 -> {
                        if (actionValue.isNotEmpty()) {
                            val context = fragment.requireContext()
                            Common.copyToClipboard(context, actionValue)
                        }
                    }

                    // open release
                    3 -> {
                        actionValue.toLongOrNull()?.let { releaseId ->
                            fragment.navigation!!
                                .navigateTo(ReleaseFragment.newInstance(releaseId))
                        }
                    }

                    // open collection
                    4 -> {
                        actionValue.toLongOrNull()?.let { collectionId ->
                            fragment.navigation!!
                                .navigateTo(CollectionFragment.newInstance(collectionId))
                        }
                    }
                }
            }
        }
    }
}
