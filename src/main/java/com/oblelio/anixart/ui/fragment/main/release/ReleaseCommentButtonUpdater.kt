package com.oblelio.anixart.ui.fragment.main.release

import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentReleaseBinding
import com.oblelio.anixart.utils.AnimUtil
import com.oblelio.anixart.utils.getAttrColor

/**
 * A Runnable that recolours the send button and sets its clickable state to match the typed text's
 * length.
 */
class ReleaseCommentButtonUpdater(
    private val text: String,
    private val fragment: ReleaseFragment
) : Runnable {
    override fun run() {
        // Sending is only allowed for comments of 5 to 720 characters
        val canSend = text.length in 5..720

        // Posted from a text change, it may run once the page's view is gone (left at once).
        with((fragment.binding as FragmentReleaseBinding? ?: return).comments.send) {
            AnimUtil.setTint(
                this,
                if (canSend) getAttrColor(R.attr.iconAltTintColor)
                else resources.getColor(R.color.light_grey)
            )

            // Keep these limits in step with the length checks in ReleaseSendCommentClickListener.
            isClickable = canSend
        }
    }
}
