package com.oblelio.anixart.glide.media.loader

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/** A media file to load by its address; the address is also its cache key. */
data class GlideMediaModelKey(val url: String) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(url.toByteArray(Key.CHARSET))
    }
}
