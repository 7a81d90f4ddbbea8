/*
 * Concrete model over ExtraProfileVotesModel with settable pluralOne, pluralMany, count, sortIndex
 * and listener, on the extra-row layout. Equality and hash cover the first four plus base state.
 * The hash taken in addTo is rechecked around each bind, so those four are what Epoxy treats as
 * this row's state.
 */
package com.oblelio.anixart.ui.model.main.comments

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ExtraProfileVotesModel_ : ExtraProfileVotesModel(R.layout.item_extra_model), GeneratedModel<View> {
    /**
     * Called after super.addTo; it saves the hash that the bind checks compare against.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ExtraProfileVotesModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ExtraProfileVotesModel_ {
        super.id(key)
        return this
    }

    fun pluralOne(pluralOne: Int): ExtraProfileVotesModel_ {
        onMutation()
        this.pluralOne = pluralOne
        return this
    }

    fun pluralMany(pluralMany: Int): ExtraProfileVotesModel_ {
        onMutation()
        this.pluralMany = pluralMany
        return this
    }

    /**
     * count is a Long whose hash is the value xor its upper 32 bits, so 5 adds 5 and 4294967296
     * adds 1.
     */
    fun count(count: Long): ExtraProfileVotesModel_ {
        onMutation()
        this.count = count
        return this
    }

    fun sortIndex(sortIndex: Int): ExtraProfileVotesModel_ {
        onMutation()
        this.sortIndex = sortIndex
        return this
    }

    /**
     * Neither compared nor hashed, so replacing it leaves equality and the add-time hash
     * unchanged.
     */
    fun listener(listener: Listener): ExtraProfileVotesModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Fails when pluralOne, pluralMany, count or sortIndex changed after addTo.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtraProfileVotesModel_) return false
        if (!super.equals(other)) return false
        if (pluralOne != other.pluralOne) return false
        if (pluralMany != other.pluralMany) return false
        if (count != other.count) return false
        if (sortIndex != other.sortIndex) return false
        return true
    }

    /**
     * Field order matters: swapping the values of pluralOne and pluralMany generally changes the
     * hash, since the earlier field is multiplied by 31 once more.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + pluralOne.hashCode()
        result = 31 * result + pluralMany.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + sortIndex.hashCode()
        return result
    }

    override fun toString(): String = "ExtraProfileVotesModel_{" + "pluralOne=" + pluralOne + ", " + "pluralMany=" + pluralMany + ", " + "count=" + count + ", " + "sortIndex=" + sortIndex + "}" + super.toString()
}
