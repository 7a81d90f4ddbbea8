/*
 * Epoxy model that only inflates a separator layout through view binding; it declares no
 * attributes and overrides nothing.
 */
package com.oblelio.anixart.ui.model.main.articles

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.databinding.ItemArticleSeparatorBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

@EpoxyModelClass
abstract class ArticleSeparatorModel(@LayoutRes layoutId: Int) :
    ViewBindingModel<ItemArticleSeparatorBinding>(layoutId)
