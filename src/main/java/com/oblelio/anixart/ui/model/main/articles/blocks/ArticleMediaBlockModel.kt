/*
 * Shows an article media block in one of three preset arrangements chosen by layout: 1 shows a
 * single media view, 2 a two-view row, and any value of 3 or more a three-view group. Each view
 * loads the media file at its own index from media through loadMediaFileGallery. The other two
 * containers are hidden, so only the chosen arrangement is visible. Unbind clears the root click
 * handler and resets all six media views, whichever arrangement was used.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.articles.models.data.MediaFile
import com.oblelio.anixart.databinding.ItemArticleMediaBlockBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show

@EpoxyModelClass
abstract class ArticleMediaBlockModel(layoutRes: Int) : ViewBindingModel<ItemArticleMediaBlockBinding>(layoutRes) {
    @EpoxyAttribute
    @JvmField
    var blockId: Long = 0

    @EpoxyAttribute
    lateinit var media: List<MediaFile>

    // A field, so that no getLayout() clashes with EpoxyModel's own.
    @EpoxyAttribute @JvmField
    var layout: Int = 0

    @EpoxyAttribute
    @JvmField
    var autoPlay: Boolean = false

    @EpoxyAttribute
    @JvmField
    var muted: Boolean = false

    override fun unbind(binding: ItemArticleMediaBlockBinding) = with(binding) {
        root.setOnClickListener(null)

        mediaSizeOneFirst.reset()
        mediaSizeTwoFirst.reset()
        mediaSizeTwoSecond.reset()
        mediaSizeThreeFirst.reset()
        mediaSizeThreeSecond.reset()
        mediaSizeThreeThird.reset()
    }

    override fun bind(binding: ItemArticleMediaBlockBinding) = with(binding) {
        // A layout of 0 leaves the views as they are; negative values fall to the else branch with
        // the same effect.
        if (layout == 0) return@with
        val media = media
        val autoPlay = autoPlay
        val muted = muted

        val viewSizeOneLayout = mediaSizeOneFirst
        val viewSizeTwoLayout = mediaLayoutSizeTwoLayout
        val viewSizeThreeLayout = mediaLayoutSizeThreeLayout

        when (layout) {
            1 -> {
                // require throws IllegalArgumentException when media has fewer files than the
                // arrangement shows; for example, layout 2 with one file fails at its check.
                require(media.isNotEmpty())

                viewSizeOneLayout.show()
                viewSizeTwoLayout.hide()
                viewSizeThreeLayout.hide()

                viewSizeOneLayout.loadMediaFileGallery(0, media, autoPlay, muted, false)
            }

            2 -> {
                require(media.size >= 2)

                viewSizeOneLayout.hide()
                viewSizeTwoLayout.show()
                viewSizeThreeLayout.hide()

                mediaSizeTwoFirst.loadMediaFileGallery(0, media, autoPlay, muted, false)
                mediaSizeTwoSecond.loadMediaFileGallery(1, media, autoPlay, muted, false)
            }

            in 3..Int.MAX_VALUE -> {
                require(media.size >= 3)

                viewSizeOneLayout.hide()
                viewSizeTwoLayout.hide()
                viewSizeThreeLayout.show()

                mediaSizeThreeFirst.loadMediaFileGallery(0, media, autoPlay, muted, false)
                mediaSizeThreeSecond.loadMediaFileGallery(1, media, autoPlay, muted, false)
                // The last argument is true only here, and only when more than three files exist,
                // such as 5 files with layout 3.
                mediaSizeThreeThird.loadMediaFileGallery(2, media, autoPlay, muted, media.size > 3)
            }

            else -> Unit
        }
    }
}
