/*
 * Handles the buttons of the streaming-platform prompt. Every branch opens EpisodesFragment for
 * the fragment's release, and the branches differ in which preferences they write. caseId, fixed
 * at construction, picks the branch, and the dialog and button index passed to onClick are not
 * read.
 */
package app.ui.dialog

import android.content.DialogInterface
import app.helpers.AppHelpers
import com.oblelio.anixart.ui.fragment.main.episodes.EpisodesFragment
import com.oblelio.anixart.ui.fragment.main.streaming.ReleaseStreamingPlatformFragment

/**
 * Button handler for the streaming platform dialog; [caseId] selects which button was pressed.
 */
class StreamingPlatformClickListener(
    val fragment: ReleaseStreamingPlatformFragment,
    val caseId: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when(caseId) {
            0 -> {
                // Sets both skipStreaming and SEARCH_VIDEO_TPP before navigating.
                fragment.presenter.prefs.skipStreaming = true
                AppHelpers.putBooleanPref(fragment.presenter.prefs.preferences, "SEARCH_VIDEO_TPP", true)
                fragment.navigation!!.navigateTo(
                    EpisodesFragment.newInstance(
                        fragment.release.id,
                        fragment.release
                    )
                )
            }

            // Navigates without writing any preference.
            1 -> {
                fragment.navigation!!.navigateTo(
                    EpisodesFragment.newInstance(
                        fragment.release.id,
                        fragment.release
                    )
                )
            }

            else -> {
                AppHelpers.putBooleanPref(fragment.presenter.prefs.preferences, "SEARCH_VIDEO_TPP", true)
                fragment.navigation!!.navigateTo(
                    EpisodesFragment.newInstance(
                        fragment.release.id,
                        fragment.release
                    )
                )
                val prefs = fragment.presenter.prefs
                // Counts these presses: the stored count, 0 if absent, is read, raised by one and
                // written back, so the first press stores 1.
                var count = prefs.preferences.getInt("COUNT_SKIP_STREAMING_PLATFORM", 0)
                count++
                AppHelpers.putIntPref(prefs.preferences, "COUNT_SKIP_STREAMING_PLATFORM", count)
            }
        }
    }

}
