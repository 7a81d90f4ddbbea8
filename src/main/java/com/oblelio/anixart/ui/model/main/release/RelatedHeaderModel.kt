/*
 * Binds the header above related releases: an optional image, a title, and an expandable
 * description with a button that toggles it. Spacing and padding depend on whether the image URL
 * is blank and whether the title or description is blank. The expand button's visibility is
 * decided only after layout, once the description's line count is known. The expand listener is
 * kept in the description's tag so each bind can remove the one attached earlier.
 */
package com.oblelio.anixart.ui.model.main.release

import at.blogc.android.views.ExpandableTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemRelatedHeaderBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.dpToPx
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setExtraSpacing
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show

abstract class RelatedHeaderModel(layout: Int) :
    ViewBindingModel<ItemRelatedHeaderBinding>(layout) {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    @JvmField
    var description: String? = null

    @EpoxyAttribute
    lateinit var imageUrl: String

    override fun getDefaultLayout(): Int = R.layout.item_related_header

    override fun bind(binding: ItemRelatedHeaderBinding) {
        val context = binding.root.context
        val imageIsEmpty = imageUrl.isBlank()
        // True when either text is missing, for example a non-blank title with a null description.
        // The same value drives the extra spacing of all three views.
        val isSingleLine = title.isBlank() || description.isNullOrBlank()
        binding.run {
            imageContainer.apply {
                if (imageIsEmpty) hide()
                else {
                    show()
                    loadImage(imageUrl, image)
                }
            }
            title.setExtraSpacing(6, isSingleLine)
            description.setExtraSpacing(6, isSingleLine)
            expandButton.setExtraSpacing(6, isSingleLine)
            title.text = this@RelatedHeaderModel.title
            description.text = this@RelatedHeaderModel.description

            (description.tag as? ExpandableTextView.SimpleOnExpandListener)?.let {
                description.removeOnExpandListener(it)
            }
            val expandListener = object : ExpandableTextView.SimpleOnExpandListener() {
                override fun onExpand(expandableTextView: ExpandableTextView) {
                    expandButton.setText(R.string.expand_hide)
                }

                override fun onCollapse(expandableTextView: ExpandableTextView) {
                    expandButton.setText(R.string.expand_show_more)
                }
            }
            description.addOnExpandListener(expandListener)
            description.tag = expandListener

            expandButton.onClick { description.toggle() }

            // The expand button is only needed when the description does not fit
            description.post {
                if (description.lineCount > description.maxLines) {
                    expandButton.show()
                } else {
                    expandButton.hide()
                }
            }

            content.apply {
                // Equivalent to imageIsEmpty && isSingleLine. For example, a blank image URL with
                // a null description drops all padding; any other case gets 16dp top and 24dp
                // bottom.
                if (imageIsEmpty && (this@RelatedHeaderModel.title.isBlank() || this@RelatedHeaderModel.description.isNullOrBlank())) {
                    setPadding(0, 0, 0, 0)
                } else {
                    setPadding(
                        0,
                        context.dpToPx(16),
                        0,
                        context.dpToPx(24),
                    )
                }
            }
        }
    }
}
