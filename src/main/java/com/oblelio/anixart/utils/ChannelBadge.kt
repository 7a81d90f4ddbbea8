package com.oblelio.anixart.utils

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.oblelio.anixart.R

/**
 * Draws a channel's avatar into this view; showBadge lays the channel badge over it.
 */
fun ImageView.setChannelBadge(avatarUrl: String?, showBadge: Boolean) {
    loadImage(avatarUrl, this, R.drawable.placeholder_circle)
    foreground = if (showBadge) AppCompatResources.getDrawable(context, R.drawable.badge_channel) else null
}
