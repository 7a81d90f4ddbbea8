@file:JvmName("Images")

package com.oblelio.anixart.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.oblelio.anixart.R

/**
 * Loads a url or a file into view. A width and height ask Glide for that size; onLoaded hears
 * whether the image came.
 */
fun loadImage(
    image: Any?,
    view: ImageView,
    placeholder: Int = 0,
    width: Int = 0,
    height: Int = 0,
    onLoaded: ((Boolean) -> Unit)? = null
) {
    var request = Glide.with(view).load(image)
    if (placeholder != 0) request = request.placeholder(placeholder)
    if (width > 0 && height > 0) request = request.override(width, height)
    if (onLoaded != null) {
        request = request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                onLoaded(false)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onLoaded(true)
                return false
            }
        })
    }
    request.into(view)
}

/**
 * Loads an avatar: cut to a circle when circle is set, else with rounded corners; the grey circle
 * shows until it comes and where there is none.
 */
fun loadAvatar(view: ImageView, url: String?, circle: Boolean = true) {
    val shape = if (circle) CircleCrop() else RoundedCorners(Views.dpToPx(view.context, AVATAR_CORNER_DP))
    Glide.with(view).load(url).placeholder(R.drawable.placeholder_circle).error(R.drawable.placeholder_circle)
        .transform(CenterCrop(), shape).into(view)
}

@JvmName("loadAvatarInto")
fun ImageView.loadAvatar(url: String?, circle: Boolean = true) = loadAvatar(this, url, circle)

/** A hidden avatar leaves the view out; otherwise the view shows and loads it. */
fun setAvatar(imageView: ImageView, url: String?, hidden: Boolean) {
    imageView.setVisible(!hidden)
    if (!hidden) loadAvatar(imageView, url)
}

private const val AVATAR_CORNER_DP = 8f
