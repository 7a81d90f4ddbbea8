package com.oblelio.anixart.glide

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * The entry Glide's annotation processor writes for an app module, kept by hand: Glide hands out
 * GlideRequests through GeneratedAppGlideModuleImpl's factory.
 */
object GlideApp {
    @JvmStatic
    fun with(context: Context): GlideRequests = Glide.with(context) as GlideRequests

    @JvmStatic
    fun with(view: View): GlideRequests = Glide.with(view) as GlideRequests

    @JvmStatic
    fun with(fragment: Fragment): GlideRequests = Glide.with(fragment) as GlideRequests
}
