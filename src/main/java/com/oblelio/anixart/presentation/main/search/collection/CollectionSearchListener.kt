package com.oblelio.anixart.presentation.main.search.collection

import com.oblelio.anixart.ui.model.main.collections.CollectionModel

/**
 * Taps on a found collection.
 */
interface CollectionSearchListener : CollectionModel.Listener
