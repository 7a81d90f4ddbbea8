package com.oblelio.anixart.utils

import com.airbnb.epoxy.EpoxyModel

/**
 * One model per item, or the given no-data model alone when there are no items, so a model group
 * never gets an empty child list.
 */
fun <T> mapToModels(
    noDataModel: EpoxyModel<*>,
    items: Collection<T>,
    transform: (T) -> EpoxyModel<*>
): List<EpoxyModel<*>> =
    if (items.isEmpty()) listOf(noDataModel) else items.map(transform)
