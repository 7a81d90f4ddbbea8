/*
 * Handles clicks in the channel editor by the index fixed at construction: 0 and 1 flag the cover
 * for editing, 2 and 3 the avatar, both then open the fragment's image picker, and any other index
 * asks to confirm exit.
 */
package app.channels.editor

import android.view.View
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.ui.logic.main.channels.editor.ChannelEditorUiLogic

class ChannelEditorClickListener(val filter: ChannelEditorFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0, 1 -> {
                // The cast throws if the presenter's uiLogic is of another type.
                val uiLogic = filter.presenter.uiLogic as ChannelEditorUiLogic
                // The two flags are always set as opposites before the picker opens.
                uiLogic.editingCover = true
                uiLogic.editingAvatar = false
                filter.pickImage()
            }
            2, 3 -> {
                val uiLogic = filter.presenter.uiLogic as ChannelEditorUiLogic
                uiLogic.editingCover = false
                uiLogic.editingAvatar = true
                filter.pickImage()
            }
            else -> filter.confirmExit()
        }
    }
}
