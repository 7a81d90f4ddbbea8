/*
 * Shows an embedded link card in an article. Bind copies the site name, title and subtitle into
 * text views and loads a preview image when its size and address are known. It then shows the
 * preview area and a play marker according to which of imageUrl and linkUrl are set. A tap on the
 * card passes url, service and linkUrl to listener. Unbind clears the image and the click handler
 * before the view is reused.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.databinding.ItemArticleEmbedBlockBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible

@EpoxyModelClass
abstract class ArticleEmbedBlockModel(layoutRes: Int) : ViewBindingModel<ItemArticleEmbedBlockBinding>(layoutRes) {
    @EpoxyAttribute
    @JvmField
    var blockId: Long = 0

    @EpoxyAttribute
    lateinit var url: String

    @EpoxyAttribute
    lateinit var service: String

    @EpoxyAttribute
    lateinit var siteName: String

    @EpoxyAttribute
    @JvmField
    var title: String? = null

    @EpoxyAttribute
    @JvmField
    var subtitle: String? = null

    @EpoxyAttribute
    @JvmField
    var width: Int? = null

    @EpoxyAttribute
    @JvmField
    var height: Int? = null

    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var linkUrl: String? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: ArticleBlockModelsListener

    override fun unbind(binding: ItemArticleEmbedBlockBinding) = with(binding) {
        previewImage.setImageDrawable(null)
        root.setOnClickListener(null)
    }

    override fun bind(binding: ItemArticleEmbedBlockBinding) = with(binding) {
        // The nullable attributes are copied into local vals so the null checks below can
        // smart-cast them.
        val imageWidth = width
        val imageHeight = height
        val imageUrl = imageUrl
        val videoUrl = linkUrl

        siteName.text = this@ArticleEmbedBlockModel.siteName
        title.text = this@ArticleEmbedBlockModel.title
        description.text = subtitle

        // The preview is loaded only when width, height and imageUrl are all non-null; otherwise
        // nothing is loaded into previewImage.
        if (imageWidth != null && imageHeight != null && imageUrl != null) {
            val gif = imageUrl.substringAfterLast('.', "").equals("gif")
            loadImage(imageUrl, previewImage, width = imageWidth, height = imageHeight)
        }

        root.onClick { listener.onEmbedClick(url, service, videoUrl) }
        // For example, a null imageUrl with a set linkUrl shows the container and the play marker
        // but loads no image.
        previewContainer.setVisible(imageUrl != null || videoUrl != null, false)
        play.setVisible(videoUrl != null, false)

        // Makes Unit the value of the with block, which the override returns.
        Unit
    }

    interface Listener {
        fun onEmbedClick(url: String, service: String, videoUrl: String?)
    }
}
