/*
 * A frame that shows one thumbnail from a list of media files, with a "+N" counter and a tap that
 * opens a swipeable gallery. loadMediaFileGallery resolves the URLs, loads the thumbnail, and
 * wires the tap and play handlers. The ready and opened flags are shared between the load callback
 * and both click handlers, and they decide whether a tap reveals the image, shows play or opens
 * the gallery. reset clears opened, the click listener and the image before reuse, but leaves
 * ready as it was.
 */
package com.oblelio.anixart.ui.view.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.stfalcon.imageviewer.StfalconImageViewer
import com.oblelio.anixart.articles.models.data.MediaFile
import com.oblelio.anixart.databinding.MediaViewBinding
import com.oblelio.anixart.glide.GlideApp
import com.oblelio.anixart.ui.view.ImageOverlayView
import com.oblelio.anixart.utils.Common
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setAnchored
import com.oblelio.anixart.utils.setOnClickAction
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show

/**
 * A unified media view that can display images or start an image gallery on click.
 *
 * - Images are displayed via [MediaViewBinding.media]
 * - A "+N" counter shows how many images follow the displayed one
 * - Click on image — opens a gallery via [StfalconImageViewer]
 */
class MediaView(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {

    /**
     * The inflated layout is attached to this frame directly.
     */
    val binding: MediaViewBinding = MediaViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This holds the latest gallery overlay so the image-change listener can update the one
     * currently shown.
     */
    var overlay: ImageOverlayView? = null
    
    /**
     * ready records whether the thumbnail load succeeded. opened, once true, makes each tap go
     * straight to the gallery.
     */
    var ready: Boolean = false
    var opened: Boolean = false

    fun reset() {
        opened = false
        setOnClickListener(null)

        val media = binding.media

        media.setImageDrawable(null)
    }

    /**
     * Displays the media file at [position] of a list of media files.
     * Shows a "+N" badge for the items after it.
     * Clicking opens a full gallery via [StfalconImageViewer].
     *
     * @param position Initial position in the gallery
     * @param atlas List of media files in the album
     */
    fun loadMediaFileGallery(position: Int, atlas: List<MediaFile>, compact: Boolean, lowTraffic: Boolean, badges: Boolean) {
        // Files whose URL does not resolve are dropped, so indexes in urls can differ from those
        // in atlas.
        val urls = atlas.mapNotNull { Common.resolveUrl(it.url, lowTraffic) }
        // This counts the resolved files before position. For example, if position is 3 and file 1
        // does not resolve, the gallery starts at 2.
        val galleryPosition = atlas.take(position).count { Common.resolveUrl(it.url, lowTraffic) != null }
        val media = atlas[position]
        val url = media.url
        val w = media.width
        val h = media.height
        // The check is case-sensitive; a URL with no dot yields "" and is treated as not a GIF.
        val isGif = url.substringAfterLast('.', "") == "gif"

        // While not opened, a tap first swaps preview for the image when ready, marking a non-GIF
        // opened or showing play for a GIF. It opens the gallery on that same tap only when badges
        // is set.
        val onClickGallery: (View) -> Unit = onClickGallery@{
            if (!opened) {
                if (ready) {
                    hide(binding.preview)
                    show(binding.media)

                    if (!isGif) {
                        opened = true
                    } else {
                        show(binding.play)
                    }
                }
                if (!badges) return@onClickGallery
            }
            val ctx = context
            val builder = StfalconImageViewer.Builder(ctx, urls) { imageView, image -> loadImage(image, imageView) }

            val imageOverlay = ImageOverlayView(ctx)
            val titUrl = urls[galleryPosition]

            // The overlay starts with the start index, the total count and the current URL.
            imageOverlay.update(galleryPosition, urls.size, titUrl)
            overlay = imageOverlay

            builder.withStartPosition(galleryPosition)
                .withTransitionFrom(binding.media)
                .withHiddenStatusBar(false)
                .withOverlayView(imageOverlay)
                .withImageChangeListener { overlay?.update(it, urls.size, urls[it]) }
                .show()
        }
        setOnClickAction(this, onClickGallery)

        val counter = binding.counter
        // This is the number of files after the shown one, e.g. 5 files at position 1 give "+3".
        val len = atlas.size - (position + 1)
        counter.text = "+$len"
        setVisible(counter, badges, gone = false)

        val play = binding.play
        // The animated GIF loads at most once, since opened blocks repeat taps.
        val playToGif: (View) -> Unit = {
            if (!opened) {
                opened = true

                // The GIF is requested at the same thumbnail size as the static image.
                val size = if (compact) 80 else 100
                val (a, b, otherUrl) = Common.thumbnail(url, w, h, lowTraffic, size)

                GlideApp.with(context).asGif().load(otherUrl).into(binding.media)

                hide(binding.play)
            }
        }
        setOnClickAction(play, playToGif)

        val preview = binding.preview
        hide(play)
        setAnchored(binding.indicator, 6, !isGif)

        hide(preview)

        val mediaImage = binding.media
        // After loading, opened is true only for a non-GIF that failed, so taps on it go directly
        // to the gallery.
        val mediaLoaded: (Boolean) -> Unit = { loaded ->
            ready = loaded
            opened = !isGif && !loaded

            setAnchored(binding.play, 6, badges || !isGif || loaded)
            setVisible(binding.preview, loaded, gone = false)
            setAnchored(binding.media, 4, loaded)
        }

        // This repeats MediaImageView.load inline so that the load callback can also run
        // mediaLoaded.
        mediaImage.aspectRatio = w.toFloat() / h.toFloat()
        mediaImage.shimmer?.startShimmer()
        mediaImage.shimmer?.visibility = VISIBLE
        // The destructured a and b are passed to loadImage as the requested width and height.
        val (a, b, otherUrl) = Common.thumbnail(url, w, h, lowTraffic, if (compact) 80 else 100)
        loadImage(otherUrl, mediaImage, width = a, height = b) {
            mediaImage.shimmer?.stopShimmer()
            mediaImage.shimmer?.visibility = GONE

            mediaLoaded(it)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
