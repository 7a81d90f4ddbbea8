/*
 * Builds a Glide target that turns a loaded bitmap into a home-screen shortcut for the release.
 * The shortcut's intent reopens MainActivity with deep-link extras, and pinning is requested only
 * where it is supported. Otherwise, or when the image fails to load, the fragment shows its
 * shortcut error.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.Toast
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.utils.DialogUtils

fun ReleaseShortcutTarget(fragment: ReleaseFragment, release: Release): CustomTarget<Bitmap> {  return object : CustomTarget<Bitmap>() {
      override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          // The label uses the Russian title first, then the original title, then a fixed fallback
          // when both are null or empty.
          val title = if (!release.titleRu.isNullOrEmpty()) release.titleRu else if (!release.titleOriginal.isNullOrEmpty()) release.titleOriginal else "\u0411\u0435\u0437 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u044f"
          val context = fragment.context
          // A detached fragment has no context, so a bitmap that arrives then creates no shortcut
          // and shows nothing.
          if (context != null) {
              val wrapper = context
              // The shortcut id is built from release.id, so pinning the same release again reuses
              // one id; the intent extra carries fragment.releaseId instead.
              val shortcut = ShortcutInfoCompat.Builder(wrapper, "release_${release.id}")
                  .setShortLabel(title.toString())
                  .setIcon(IconCompat.createWithBitmap(resource))
                  .setIntent(Intent(context.applicationContext, MainActivity::class.java).apply {
                      action = Intent.ACTION_VIEW
                      flags = 335560704
                      putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_RELEASE")
                      putExtra("ID_VALUE", fragment.releaseId)
                  })
                  .build()

              if (ShortcutManagerCompat.isRequestPinShortcutSupported(wrapper)) {
                  ShortcutManagerCompat.requestPinShortcut(wrapper, shortcut, null)
                  // Below Android O, a toast reports success right after the pin request.
                  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                      DialogUtils.showToast(fragment.context, fragment.getString(R.string.shortcut_created), Toast.LENGTH_SHORT)
                  }
              } else {
                  fragment.showShortcutError()
              }
          }
      }

      override fun onLoadFailed(errorDrawable: Drawable?) {
          fragment.showShortcutError()
      }

      override fun onLoadCleared(placeholder: Drawable?) {}
  }
}
