/*
 * Pairs a decoded bitmap with whether its image is marked explicit.
 */
package com.oblelio.anixart.glide.media.cache

import android.graphics.Bitmap

data class GlideMediaBitmapModel(
    val bitmap: Bitmap,
    val isExplicit: Boolean
)
