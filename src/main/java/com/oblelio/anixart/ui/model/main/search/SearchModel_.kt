/*
 * A chainable, Epoxy-ready form of SearchModel for the search field row on item_search. It holds
 * the current query and a SearchUiController.Listener. Only query enters equals and hashCode, so
 * the diff rebinds the row when the query text changes but not when only the listener is replaced.
 * addTo records the hash that the two bind hooks check.
 */
package com.oblelio.anixart.ui.model.main.search

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.search.SearchUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class SearchModel_ : SearchModel(R.layout.item_search), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): SearchModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): SearchModel_ {
        super.id(key)
        return this
    }

    /**
     * Returns this model so span setup can sit in the same chain as query and listener.
     */
    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): SearchModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * A null query is allowed; it adds 0 to the hash and equals another null query.
     */
    fun query(query: String?): SearchModel_ {
        onMutation()
        this.query = query
        return this
    }

    fun listener(listener: SearchUiController.Listener): SearchModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Before binding, compares the current hash with the one recorded in addTo.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchModel_) return false
        if (!super.equals(other)) return false
        if (query != other.query) return false
        return true
    }

    /**
     * With super hash h the result is 31 * h plus the query's hash, so a null query gives exactly
     * 31 * h.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (query?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "SearchModel_{" + "query=" + query + "}" + super.toString()
}
