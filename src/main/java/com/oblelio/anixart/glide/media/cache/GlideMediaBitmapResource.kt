/*
 * Glide resource that wraps a bitmap resource and the explicit flag, leaving recycling to the
 * inner resource.
 */
package com.oblelio.anixart.glide.media.cache

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.Resource

class GlideMediaBitmapResource(
    private val bitmapResource: Resource<Bitmap>,
    private val isExplicit: Boolean
) : Resource<GlideMediaBitmapModel> {

    override fun recycle() {
        bitmapResource.recycle()
    }

    override fun getSize(): Int {
        // The extra byte counts the stored flag.
        return bitmapResource.getSize() + 1
    }

    override fun getResourceClass(): Class<GlideMediaBitmapModel> {
        return GlideMediaBitmapModel::class.java
    }

    /**
     * Each call builds a new model around the same bitmap.
     */
    override fun get(): GlideMediaBitmapModel {
        return GlideMediaBitmapModel(
            bitmapResource.get(),
            isExplicit
        )
    }
}
