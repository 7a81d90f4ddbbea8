/*
 * Epoxy view-binding model that shows a search query as text. On click it passes the matching
 * item's query to the search presenter's view state. The full bind sets both the text and the
 * click handler. The partial and payload binds only refresh the text when the query changed, and
 * unbind clears the root's listeners.
 */
package com.oblelio.anixart.ui.model.main.search

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemSearchBinding
import com.oblelio.anixart.presentation.main.search.SearchPresenterListener
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class SearchModel(layoutRes: Int) : ViewBindingModel<ItemSearchBinding>(layoutRes) {

    @EpoxyAttribute
    @JvmField
    var query: String? = null

    /**
     * Left out of hashing, so a new listener instance alone does not make two models differ.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: SearchUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_search

    override fun bind(binding: ItemSearchBinding) {
        binding.t2.text = query

        with(binding.root) {
            // The query is looked up by this model's id among the presenter's items at click time.
            // If nothing matches, nothing happens. The cast throws unless listener is a
            // SearchPresenterListener.
            onClick {
                (listener as SearchPresenterListener).presenter.run {
                    uiLogic.items.find { it.id == this@SearchModel.id() }?.let { search ->
                        viewState.onSearch(search.query)
                    }
                }
            }
        }
    }

    /**
     * Example: query "a" then "b" updates only the text and keeps the click handler from the
     * earlier bind. An unchanged query falls through to a full bind, which attaches the handler
     * again.
     */
    override fun bind(binding: ItemSearchBinding, previouslyBoundModel: EpoxyModel<*>) {
        if(previouslyBoundModel is SearchModel) {
            val diffs = mutableListOf<Int>()
            if(query != previouslyBoundModel.query) {
                diffs += 0
            }

            if(diffs.isNotEmpty()) {
                if(diffs.contains(0)) {
                    binding.t2.text = query
                }
            } else {
                bind(binding)
            }
        } else {
            bind(binding)
        }
    }

    /**
     * Only payload 0 updates the text; any other payload changes nothing.
     */
    override fun bind(binding: ItemSearchBinding, payloads: List<Any>) {
        if(payloads.contains(0)) {
            binding.t2.text = query
        }
    }

    /**
     * Cleared so that a recycled root does not run this model's lookup.
     */
    override fun unbind(binding: ItemSearchBinding) {
        with(binding.root) {
            setOnClickListener(null)
            setOnLongClickListener(null)
        }
    }
}
