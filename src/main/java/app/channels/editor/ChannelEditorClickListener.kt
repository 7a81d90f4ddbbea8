package app.channels.editor

import android.view.View
import com.oblelio.anixart.ui.fragment.main.channels.editor.ChannelEditorFragment
import com.oblelio.anixart.ui.logic.main.channels.editor.ChannelEditorUiLogic

class ChannelEditorClickListener(val filter: ChannelEditorFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Indices 0–1 pick the cover and 2–3 the avatar; any other index asks to confirm exit.
        when (index) {
            0, 1 -> {
                val uiLogic = filter.presenter.uiLogic as ChannelEditorUiLogic
                // The crop settings read this flag when the picked image comes back.
                uiLogic.editingCover = true
                filter.pickImage()
            }
            2, 3 -> {
                val uiLogic = filter.presenter.uiLogic as ChannelEditorUiLogic
                uiLogic.editingCover = false
                filter.pickImage()
            }
            else -> filter.confirmExit()
        }
    }
}
