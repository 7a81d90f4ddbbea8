package com.oblelio.anixart.ui.model.common

import com.oblelio.anixart.databinding.ItemCategoryHeaderBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * A list's category title; StickyHeaderItemDecoration keeps the current one pinned on top.
 */
abstract class CategoryHeaderModel(layoutRes: Int) : ViewBindingModel<ItemCategoryHeaderBinding>(layoutRes) {
    var title: String? = null

    override fun bind(binding: ItemCategoryHeaderBinding) {
        binding.categoryHeader.text = title
    }
}
