/*
 * Binds one episode row. The title falls back to a numbered label, and the row fades when watched.
 * Taps, long presses and the overflow menu go to handler objects that receive the model itself.
 */
package com.oblelio.anixart.ui.model.main.episodes

import android.widget.PopupMenu
import androidx.annotation.LayoutRes
import app.ui.dialog.DispatchingClickListener
import app.ui.episodes.EpisodeLongClickListener
import app.ui.episodes.EpisodeMenuClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemEpisodeBinding
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenterListener
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * One episode row: a tap plays it, a long press flips its watched mark, its menu marks or reports it.
 */
abstract class EpisodeModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemEpisodeBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_episode

    var position: Int = 0
    var name: String? = null
    var isWatched: Boolean = false
    /**
     * Declared lateinit, so it must be set through the generated setter before anything reads it;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var listener: EpisodesPresenterListener

    override fun bind(binding: ItemEpisodeBinding) {
        // With no name, the label comes from the episode_number string and position; for example,
        // position 4 gives that string formatted with 4.
        binding.primaryText.text = name ?: binding.root.context.getString(R.string.episode_number, position)
        // A watched episode is drawn faded.
        binding.root.alpha = if (isWatched) 0.5f else 1f
        binding.root.setOnClickListener(DispatchingClickListener(this, 26))
        binding.root.setOnLongClickListener(EpisodeLongClickListener(this, 0))
        // The menu is built anew on each tap, so its first item reads isWatched at that moment and
        // offers to add or remove the mark.
        binding.more.setOnClickListener { view ->
            val menu = PopupMenu(view.context, view)
            menu.menu.add(if (isWatched) R.string.watch_mark_remove else R.string.watch_mark_add)
            menu.menu.add(R.string.report)
            menu.setOnMenuItemClickListener(EpisodeMenuClickListener(view.context, this, 0))
            menu.show()
        }
    }

    /**
     * Clearing all three listeners keeps a recycled view from acting on this model.
     */
    override fun unbind(binding: ItemEpisodeBinding) {
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
        binding.more.setOnClickListener(null)
    }
}
