/*
 * Routes a dialog button click to the screen or dialog that owns it; kind picks the type that
 * target is cast to and the action that runs. The chooser dialogs build a result Intent from their
 * current selection and close only after it is delivered. Confirm dialogs forward to a presenter
 * or fragment handler, the editor and social screens navigate back, and the list preference
 * applies the clicked entry. A kind and target that do not match throw ClassCastException.
 */
package app.ui.callback

import android.content.DialogInterface
import android.content.Intent
import com.oblelio.anixart.databinding.DialogChooseDownloadBinding
import com.oblelio.anixart.databinding.DialogChoosePlayerBinding
import com.oblelio.anixart.databinding.DialogChooseQualityBinding
import com.oblelio.anixart.ui.dialog.ChangeCustomFilterTabNameDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseAvatarTypeDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseChannelCoverDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseDownloaderDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseEpisodeQualityDialogFragment
import com.oblelio.anixart.ui.dialog.ChoosePlayerDialogFragment
import com.oblelio.anixart.ui.dialog.ChooseTypeDialogFragment
import com.oblelio.anixart.ui.dialog.KodikVideoQualityDialogFragment
import com.oblelio.anixart.ui.dialog.PermissionDeniedDialogFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.ui.fragment.main.collection.CollectionEditorFragment
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.fragment.main.notifications.NotificationsFragment
import com.oblelio.anixart.ui.fragment.main.preference.NotificationsPreferenceFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileFragment
import com.oblelio.anixart.ui.fragment.main.profile.ProfileSocialFragment
import com.oblelio.anixart.utils.CustomListPreference
import com.oblelio.anixart.utils.DialogUtils

/**
 * Nothing ties target to kind at construction, so a mismatch only surfaces as a ClassCastException
 * on the first click.
 */
class DialogClickListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> (target as ChangeCustomFilterTabNameDialogFragment).dismiss()
            2 -> (target as ChooseAvatarTypeDialogFragment).dismiss()
            3 -> (target as ChooseChannelCoverDialogFragment).dismiss()
            4 -> {
                val frag = target as ChooseDownloaderDialogFragment
                // -1 marks no selection; the dialog then shows an error message and stays open, so
                // the user can pick and press again.
                if (frag.selectedDownloader == -1) {
                    DialogUtils.showMessage(frag.context, "Ошибка", "Вы не выбрали плеер", null)
                } else {
                    val answer = Intent()
                    answer.putExtra("EPISODE_VALUE", frag.episode)
                    answer.putExtra("SELECTED_DOWNLOADER_VALUE", frag.selectedDownloader)
                    // binding!! throws if the dialog's view binding has already been cleared.
                    answer.putExtra("CB_ASK_ALWAYS_VALUE", (frag.binding!! as DialogChooseDownloadBinding).cbAskAlways.isChecked)
                    // dispatchResult decides whether the dialog closes; if it returns false, the
                    // dialog stays open with its selection unchanged.
                    if (frag.dispatchResult(answer, "CHOOSE_DOWNLOADER_CONTINUE_BUTTON")) {
                        frag.dismiss()
                    }
                }
            }
            5 -> {
                val frag = target as ChooseEpisodeQualityDialogFragment
                if (frag.selectedQuality == -1) {
                    DialogUtils.showMessage(frag.context, "Ошибка", "Вы не выбрали плеер", null)
                } else {
                    val answer = Intent()
                    // urls holds the referer first and the quality URLs after it, so the quality
                    // index is shifted by one: selectedQuality 0 reads urls[1], and
                    // selectedQuality 2 reads urls[3].
                    answer.putExtra("REFERER_STRING_VALUE", frag.urls[0])
                    answer.putExtra("URI_STRING_VALUE", frag.urls[frag.selectedQuality + 1])
                    // Optional values are put only when present, so the receiver sees a missing
                    // key rather than a null extra.
                    if (frag.cookie != null) {
                        answer.putExtra("COOKIE", frag.cookie)
                    }
                    if (frag.releaseTitle != null) {
                        answer.putExtra("RELEASE_TITLE_VALUE", frag.releaseTitle)
                    }
                    if (frag.episodeTitle != null) {
                        answer.putExtra("EPISODE_TITLE_VALUE", frag.episodeTitle)
                    }
                    answer.putExtra("SELECTED_QUALITY_VALUE", frag.selectedQuality)
                    // The downloader is passed along only if one was chosen; -1 leaves the key
                    // out.
                    if (frag.selectedDownloader != -1) {
                        answer.putExtra("SELECTED_DOWNLOADER_VALUE", frag.selectedDownloader)
                    }
                    answer.putExtra("CB_ASK_ALWAYS_VALUE", (frag.binding!! as DialogChooseQualityBinding).cbAskAlways.isChecked)
                    if (frag.dispatchResult(answer, "CHOOSE_EPISODE_QUALITY_BUTTON")) {
                        frag.dismiss()
                    }
                }
            }
            6 -> {
                val frag = target as ChoosePlayerDialogFragment
                if (frag.selectedPlayer == -1) {
                    DialogUtils.showMessage(frag.context, "Ошибка", "Вы не выбрали плеер", null)
                } else {
                    val answer = Intent()
                    answer.putExtra("EPISODE_VALUE", frag.episode)
                    answer.putExtra("SELECTED_PLAYER_VALUE", frag.selectedPlayer)
                    answer.putExtra("CB_ASK_ALWAYS_VALUE", (frag.binding!! as DialogChoosePlayerBinding).cbAskAlways.isChecked)
                    answer.putExtra("SHOW_MORE_PLAYERS_VALUE", frag.showMorePlayers)
                    if (frag.dispatchResult(answer, "CHOOSE_PLAYER_CONTINUE_BUTTON")) {
                        frag.dismiss()
                    }
                }
            }
            // ChooseTypeDialogFragment handles its own result through submit(), unlike the other
            // chooser dialogs, which build the Intent here.
            7 -> (target as ChooseTypeDialogFragment).submit()
            8 -> {
                val frag = target as KodikVideoQualityDialogFragment
                val answer = Intent()
                // This branch has no -1 check, so the quality is sent as it stands.
                answer.putExtra("SELECTED_KODIK_VIDEO_QUALITY_VALUE", frag.selectedQuality)
                if (frag.dispatchResult(answer, "CHOOSE_VIDEO_QUALITY_CONTINUE_BUTTON")) {
                    frag.dismiss()
                }
            }
            9 -> (target as PermissionDeniedDialogFragment).dismiss()
            10 -> (target as ArticleFragment).presenter.deleteArticle()
            // navigation!! throws if navigation is not set.
            11 -> (target as ChannelEditorFragment).navigation!!.navigateBack()
            12 -> (target as CollectionEditorFragment).navigation!!.navigateBack()
            13 -> (target as CollectionFragment).presenter.deleteCollection()
            // which is the clicked list index: for which 2, the change listener receives
            // entryValues[2] as a string, and the preference stores index 2 only if the listener
            // accepts it. The dialog is dismissed whether or not the change was accepted.
            14 -> {
                val pref = target as CustomListPreference
                if (pref.callChangeListener(pref.entryValues[which].toString())) {
                    pref.setValueIndex(which)
                }
                dialog.dismiss()
            }
            // Confirmation for the notifications screen goes through its presenter, while the
            // preference screen at kind 17 handles it on the fragment itself.
            15 -> (target as NotificationsFragment).presenter.onDialogConfirmed()
            17 -> (target as NotificationsPreferenceFragment).onDialogConfirmed()
            19 -> (target as ProfileFragment).presenter.onDialogConfirmed()
            // Any other kind falls through to ProfileSocialFragment.
            else -> (target as ProfileSocialFragment).navigation!!.navigateBack()
        }
    }
}
