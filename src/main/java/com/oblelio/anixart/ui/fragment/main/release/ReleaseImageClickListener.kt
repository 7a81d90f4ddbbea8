/*
 * Builds a click handler that opens the release poster full-screen in StfalconImageViewer,
 * animating from the poster view. A fresh ImageOverlayView is stored on fragment.imageOverlay on
 * each click, and the viewer's image-change listener updates that stored overlay.
 */
package com.oblelio.anixart.ui.fragment.main.release

import android.view.View
import com.stfalcon.imageviewer.StfalconImageViewer
import com.oblelio.anixart.ui.view.ImageOverlayView
import com.oblelio.anixart.utils.loadImage

fun ReleaseImageClickListener(posterUrl: String, fragment: ReleaseFragment): (View) -> Unit {  return object : (View) -> Unit {
      override fun invoke(it: View) {
          val imageList = ArrayList<String>()
          imageList.add(posterUrl)
          val viewer = StfalconImageViewer.Builder<String>(fragment.context, imageList) { imageView, url ->
              loadImage(url, imageView)
          }

          val overlay = ImageOverlayView(fragment.requireContext())
          overlay.update(0, 0, imageList[0])
          fragment.imageOverlay = overlay
          viewer.apply {
              withStartPosition(0)
              withTransitionFrom(fragment.binding!!.poster)
              withHiddenStatusBar(false)
              withOverlayView(fragment.imageOverlay)
              // With a one-item list the position can only be 0, so imageList[position] stays in
              // range.
              withImageChangeListener { position -> fragment.imageOverlay?.update(position, 0, imageList[position]) }
          }
          viewer.show()
      }
  }
}
