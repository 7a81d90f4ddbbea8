/*
 * Shows the number of article suggestions in a list row and forwards taps on that row to the
 * channel controller's listener. A full bind writes the count and attaches the click handler. A
 * rebind against a previous model of the same class compares the counts. Only when they differ
 * does it pass a SUGGESTION_COUNT_CHANGED payload to the partial bind, which updates the count
 * text and nothing else.
 */
package com.oblelio.anixart.ui.model.main.articles.suggestions

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.databinding.ItemArticleSuggestionsNavigateBinding
import com.oblelio.anixart.ui.controller.main.channels.ChannelUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class ArticleSuggestionsNavigateModel(layoutRes: Int) : ViewBindingModel<ItemArticleSuggestionsNavigateBinding>(layoutRes) {
    @EpoxyAttribute @JvmField var suggestionCount: Long = 0
    @EpoxyAttribute lateinit var listener: ChannelUiController.Listener

    /**
     * Clearing the handler stops a recycled view from still calling this model's listener.
     */
    override fun unbind(binding: ItemArticleSuggestionsNavigateBinding) {
        binding.suggestions.setOnClickListener(null)
    }

    override fun bind(binding: ItemArticleSuggestionsNavigateBinding, payloads: List<Any>) {
        if (payloads.contains("SUGGESTION_COUNT_CHANGED")) {
            binding.suggestionCount.text = suggestionCount.toString()
        }
    }

    override fun bind(binding: ItemArticleSuggestionsNavigateBinding): Unit = with(binding) {
        suggestionCount.text = this@ArticleSuggestionsNavigateModel.suggestionCount.toString()

        suggestions.onClick { listener.onSuggestionsClick() }
    }

    override fun bind(binding: ItemArticleSuggestionsNavigateBinding, previouslyBoundModel: EpoxyModel<*>) {
        val changes = mutableListOf<Any>()
        // A previous model of another type gives nothing to compare, so the view is left as it is.
        if (previouslyBoundModel !is ArticleSuggestionsNavigateModel) return

        if (suggestionCount != previouslyBoundModel.suggestionCount) {
            changes.add("SUGGESTION_COUNT_CHANGED")
        }

        if (changes.isNotEmpty()) {
            bind(binding, changes)
        }
    }

}
