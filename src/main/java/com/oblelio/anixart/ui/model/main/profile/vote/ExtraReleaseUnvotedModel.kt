/*
 * Renders the unvoted-releases entry and sends taps on either the whole layout or its button to
 * the same listener callback, while unbind clears both handlers.
 */
package com.oblelio.anixart.ui.model.main.profile.vote

import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemReleaseUnvotedBinding
import com.oblelio.anixart.ui.controller.main.profile.vote.ProfileSyvaVexUiController
import com.oblelio.anixart.ui.model.ViewBindingModel

abstract class ExtraReleaseUnvotedModel(layoutRes: Int) : ViewBindingModel<ItemReleaseUnvotedBinding>(layoutRes) {

    /**
     * Must be set before the user taps, because the click lambdas read it only when a click fires.
     */
    lateinit var listener: ProfileSyvaVexUiController.Listener

    final override fun getDefaultLayout(): Int = R.layout.item_release_unvoted

    final override fun bind(binding: ItemReleaseUnvotedBinding) {
        binding.unvotedLayout.setOnClickListener {
            listener.onReleaseUnvotedClick()
        }

        binding.btnUnvoted.setOnClickListener {
            listener.onReleaseUnvotedClick()
        }
    }

    /**
     * Dropping both handlers keeps a recycled view from calling this model's listener.
     */
    final override fun unbind(binding: ItemReleaseUnvotedBinding) {
        binding.unvotedLayout.setOnClickListener(null)
        binding.btnUnvoted.setOnClickListener(null)
    }
}
