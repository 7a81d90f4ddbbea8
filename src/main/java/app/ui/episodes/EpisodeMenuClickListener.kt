/*
 * Handles the episode popup menu by comparing the picked item's title with string resources:
 * either watch-mark title toggles the watched state, and the report title reports the episode's
 * position.
 */
package app.ui.episodes

import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu

import com.oblelio.anixart.R
import com.oblelio.anixart.ui.model.main.episodes.EpisodeModel

class EpisodeMenuClickListener(
    val context: Context,
    val episode: EpisodeModel,
    val kind: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean { with(episode) { with(menuItem) {
        when(title) {
            context.getString(R.string.watch_mark_add), context.getString(R.string.watch_mark_remove) ->
                listener.onWatchedChanged(position, !isWatched)
            context.getString(R.string.report) ->
                listener.onReport(position)
        }

        // True is returned even for unmatched titles, so every item click counts as handled.
        return true
    }}}
}
