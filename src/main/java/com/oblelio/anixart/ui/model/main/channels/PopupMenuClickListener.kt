/*
 * Handles taps on a profile row's more button by opening the model's popup menu with entries
 * removed based on the model's isEditable and isBlockedByMe flags. The flags are read when the tap
 * happens, not when the listener is created.
 */
package com.oblelio.anixart.ui.model.main.channels

import android.view.View
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemChannelProfileBinding

class PopupMenuClickListener(val model: ChannelProfileModel, val binding: ItemChannelProfileBinding, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0) {
            val profile = model
            profile.showPopupMenu(binding.more) {
                // A profile that is neither editable nor blocked keeps only block among these
                // three; in any other case edit and unblock stay and block is removed.
                if (!profile.isEditable && !profile.isBlockedByMe) {
                    it.removeItem(R.id.edit)
                    it.removeItem(R.id.unblock)
                } else {
                    it.removeItem(R.id.block)
                }
            }
        } else {
            val profile = model
            profile.showPopupMenu(binding.more) {
                if (!profile.isEditable && !profile.isBlockedByMe) {
                    it.removeItem(R.id.edit)
                    it.removeItem(R.id.unblock)
                } else {
                    it.removeItem(R.id.block)
                }
            }
        }
    }
}
