package com.oblelio.anixart.ui.model.common

import com.oblelio.anixart.databinding.ItemLoadingBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * The progress row at the end of a list while the next page loads; it binds nothing.
 */
abstract class LoadingModel(layoutRes: Int) : ViewBindingModel<ItemLoadingBinding>(layoutRes)
