/*
 * Handles the comment send button on the release page. Guests get the auth prompt. Releases with
 * more than three comments send the user to the full comments screen instead of posting. Otherwise
 * the typed text is length-checked and handed to the presenter.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.databinding.FragmentReleaseBinding
import com.oblelio.anixart.ui.fragment.main.comments.release.ReleaseCommentsFragment
import com.oblelio.anixart.utils.DialogUtils
import com.oblelio.anixart.utils.Keyboard
import io.appmetrica.analytics.AppMetrica

class ReleaseSendCommentClickListener(
    private val fragment: ReleaseFragment,
    private val release: Release
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.presenter.prefs.isGuest) {
            fragment.showAuthRequired()
            return
        }

        // A commentCount of 4 or more navigates away; at 0 to 3 the comment is sent inline.
        if (release.commentCount > 3) {
            AppMetrica.reportEvent("Переход в раздел Комментарии")
            fragment.navigation!!.navigateTo(
                ReleaseCommentsFragment.newInstance(release.id, release)
            )
        } else {
            // Throws if the view binding is gone.
            val text = (fragment.binding!! as FragmentReleaseBinding).comments.commentEditText.text.toString()

            // Same 5 to 720 character range that enables the button; a 4-character text shows the
            // too-short dialog and nothing is sent.
            if (text.length < 5) {
                DialogUtils.showMessage(
                    fragment.context,
                    fragment.getString(R.string.error),
                    fragment.getString(R.string.comment_is_too_short),
                    null
                )
            } else if (text.length > 720) {
                DialogUtils.showMessage(
                    fragment.context,
                    fragment.getString(R.string.error),
                    fragment.getString(R.string.comment_is_too_long),
                    null
                )
            } else {
                fragment.presenter.comment(text)
            }

            // Runs after every inline attempt, whether it was sent or rejected.
            Keyboard.hide(fragment)
        }
    }
}
