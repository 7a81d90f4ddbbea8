/*
 * Handles clicks on a channel screen, with the constructor's mode picking the action: mode 0
 * navigates back, and every other mode pushes an article search screen through the fragment's
 * navigation. The search screen gets its whole setup from an arguments bundle built at click time,
 * so it reads the fragment's current channelId rather than the value at construction.
 */
package app.channel.click

import android.os.Bundle
import android.view.View
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.search.ArticleSearchFragment

class ChannelFragmentClickListener(private val fragment: ChannelFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Mode 0 goes back. navigation must be set by now, or the !! throws.
                fragment.navigation!!.navigateBack()
            }

            else -> {
                fragment.navigation!!.navigateTo(ArticleSearchFragment().apply {
                    arguments =
                        Bundle().apply {
                            // The search starts with an empty query and search-by 0, scoped to the
                            // collections section with no inner tab selected.
                            putString("SEARCH_QUERY", "")
                            putInt(
                                "SEARCH_BY",
                                0
                            )
                            putString(
                                "SELECTED_TAB_VALUE",
                                "SECTION_COLLECTIONS"
                            )
                            putString(
                                "SELECTED_INNER_TAB_VALUE",
                                "INNER_TAB_NONE"
                            )
                            putLong(
                                "CHANNEL_ID_VALUE",
                                fragment.channelId
                            )
                        }
                })
            }
        }
    }
}
