/*
 * Long-pressing an episode toggles its watched state through the episode's listener.
 */
package app.ui.episodes

import android.view.View

import com.oblelio.anixart.ui.model.main.episodes.EpisodeModel

class EpisodeLongClickListener(val episode: EpisodeModel, val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean { with(episode) {
        listener.onWatchedChanged(position, !isWatched)

        // True consumes the long press, so no click follows.
        return true
    }}
}
