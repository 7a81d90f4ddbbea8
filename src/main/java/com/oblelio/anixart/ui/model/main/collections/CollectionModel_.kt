/*
 * Provides the fluent builder that Epoxy controllers use for collection cards. collectionId is
 * special because it also becomes the Epoxy id, so a controller that sets it need not call id, and
 * each card's id follows its collection. The other setters only store values that
 * CollectionModel.bind reads. equals and hashCode cover every field except the listener, and the
 * pre-bind and post-bind checks compare the hash recorded at add time with the current one.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class CollectionModel_ : CollectionModel(R.layout.item_collection), GeneratedModel<View> {
    /**
     * The base add runs first, and then the debug step records the hash used by the bind checks.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Epoxy models need a stable id so that the diff can match old and new cards.
     */
    override fun id(id: Long): CollectionModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CollectionModel_ {
        super.id(key)
        return this
    }

    /**
     * Also sets the Epoxy id to the same number. Whichever of collectionId and id is called last
     * decides the id: collectionId(42) followed by id(7) leaves the id at 7.
     */
    fun collectionId(collectionId: Long): CollectionModel_ {
        onMutation()
        this.collectionId = collectionId
        super.id(collectionId)
        return this
    }

    /**
     * This value is part of equals, so moving the selection from 3 to 5 makes every card that
     * carries it unequal to its old model, and each of those cards is rebound.
     */
    fun selectedCollectionId(selectedCollectionId: Long?): CollectionModel_ {
        onMutation()
        this.selectedCollectionId = selectedCollectionId
        return this
    }

    /**
     * Stored as given, and CollectionModel applies it only when it is above 0.
     */
    fun cardHeight(cardHeight: Int): CollectionModel_ {
        onMutation()
        this.cardHeight = cardHeight
        return this
    }

    fun title(title: String?): CollectionModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun image(image: String?): CollectionModel_ {
        onMutation()
        this.image = image
        return this
    }

    /**
     * bind shows the count as plain digits, so 1200 appears as 1200.
     */
    fun commentCount(commentCount: Long): CollectionModel_ {
        onMutation()
        this.commentCount = commentCount
        return this
    }

    fun favoriteCount(favoriteCount: Long): CollectionModel_ {
        onMutation()
        this.favoriteCount = favoriteCount
        return this
    }

    fun isPrivate(isPrivate: Boolean): CollectionModel_ {
        onMutation()
        this.isPrivate = isPrivate
        return this
    }

    /**
     * Switches the card's heart icon between filled and outline.
     */
    fun isFavorite(isFavorite: Boolean): CollectionModel_ {
        onMutation()
        this.isFavorite = isFavorite
        return this
    }

    /**
     * Not compared in equals or hashCode.
     */
    fun listener(listener: Listener?): CollectionModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Throws if a setter ran after the card was added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Throws if bind changed a field.
     */
    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Compares collectionId and selectedCollectionId first, then the display fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CollectionModel_) return false
        if (!super.equals(other)) return false
        if (collectionId != other.collectionId) return false
        if (selectedCollectionId != other.selectedCollectionId) return false
        if (cardHeight != other.cardHeight) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (commentCount != other.commentCount) return false
        if (favoriteCount != other.favoriteCount) return false
        if (isPrivate != other.isPrivate) return false
        if (isFavorite != other.isFavorite) return false
        return true
    }

    /**
     * Nullable fields add 0 when null. The field order matches equals, so equal cards always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + collectionId.hashCode()
        result = 31 * result + (selectedCollectionId?.hashCode() ?: 0)
        result = 31 * result + cardHeight.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + favoriteCount.hashCode()
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + isFavorite.hashCode()
        return result
    }

    /**
     * Lists all nine fields, then the base text.
     */
    override fun toString(): String = "CollectionModel_{" + "collectionId=" + collectionId + ", " + "selectedCollectionId=" + selectedCollectionId + ", " + "cardHeight=" + cardHeight + ", " + "title=" + title + ", " + "image=" + image + ", " + "commentCount=" + commentCount + ", " + "favoriteCount=" + favoriteCount + ", " + "isPrivate=" + isPrivate + ", " + "isFavorite=" + isFavorite + "}" + super.toString()
}
