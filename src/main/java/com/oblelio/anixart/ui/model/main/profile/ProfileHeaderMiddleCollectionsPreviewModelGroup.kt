/*
 * Wraps child models in the collections-preview layout. The group's own bind does nothing, so all
 * shown content comes from the child models.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.databinding.ItemProfileHeaderMiddleCollectionsPreviewBinding
import com.oblelio.anixart.ui.model.ViewBindingModelGroup

open class ProfileHeaderMiddleCollectionsPreviewModelGroup(
    layout: Int,
    models: List<EpoxyModel<*>>,
) : ViewBindingModelGroup<ItemProfileHeaderMiddleCollectionsPreviewBinding>(layout, models) {

    override fun bind(binding: ItemProfileHeaderMiddleCollectionsPreviewBinding) = Unit
}
