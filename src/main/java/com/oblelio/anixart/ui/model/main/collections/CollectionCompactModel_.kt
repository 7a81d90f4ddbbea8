/*
 * Gives the compact collection row a fluent builder for Epoxy. A controller creates the model,
 * sets an id and the fields through the chained setters, and then adds it. From then on, the bind
 * checks compare the model's current hash with the one taken when it was added. equals and
 * hashCode cover seven display fields but not the listener, so two models that differ only in
 * their listener count as unchanged. Several setters store their value in a field with a different
 * name, as noted at each one.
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
open class CollectionCompactModel_ : CollectionCompactModel(R.layout.item_collection_compact), GeneratedModel<View> {
    /**
     * The base add runs first, and then addWithDebugValidation records the controller and the hash
     * that handlePreBind and handlePostBind later compare against.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): CollectionCompactModel_ {
        super.id(id)
        return this
    }

    /**
     * Epoxy hashes the text key into the numeric id, so the same key always gives the same id.
     */
    override fun id(key: CharSequence?): CollectionCompactModel_ {
        super.id(key)
        return this
    }

    fun title(title: String?): CollectionCompactModel_ {
        onMutation()
        this.title = title
        return this
    }

    fun subtitle(subtitle: String?): CollectionCompactModel_ {
        onMutation()
        this.subtitle = subtitle
        return this
    }

    fun imageUrl(imageUrl: String?): CollectionCompactModel_ {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    /**
     * The comment count is stored in itemCount, and that is the name equals, hashCode and toString
     * report.
     */
    fun commentCount(commentCount: Long): CollectionCompactModel_ {
        onMutation()
        this.itemCount = commentCount
        return this
    }

    /**
     * toInt keeps only the low 32 bits, so counts above Int.MAX_VALUE wrap: 2147483648 becomes
     * -2147483648.
     */
    fun favoriteCount(favoriteCount: Long): CollectionCompactModel_ {
        onMutation()
        this.releaseCount = favoriteCount.toInt()
        return this
    }

    /**
     * The flag is stored in showBadge.
     */
    fun isPrivate(isPrivate: Boolean): CollectionCompactModel_ {
        onMutation()
        this.showBadge = isPrivate
        return this
    }

    fun favorite(favorite: Boolean): CollectionCompactModel_ {
        onMutation()
        this.favorite = favorite
        return this
    }

    /**
     * The listener is outside equals and hashCode, so replacing only the listener is seen neither
     * by diffing nor by the bind checks.
     */
    fun listener(listener: Listener): CollectionCompactModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Runs before bind and throws if the hash no longer matches the one recorded at add time,
     * which happens when a setter ran after the model was added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Runs after bind, so the same check also catches a field changed from inside bind itself.
     */
    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * super.equals runs first, so the base state is compared before the model's own fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CollectionCompactModel_) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imageUrl != other.imageUrl) return false
        if (itemCount != other.itemCount) return false
        if (releaseCount != other.releaseCount) return false
        if (showBadge != other.showBadge) return false
        if (favorite != other.favorite) return false
        return true
    }

    /**
     * Folds the same seven fields as equals, multiplying by 31 at each step and adding 0 for a
     * null string, so equal models hash alike. This hash is also the value the bind checks
     * compare.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + itemCount.hashCode()
        result = 31 * result + releaseCount.hashCode()
        result = 31 * result + showBadge.hashCode()
        result = 31 * result + favorite.hashCode()
        return result
    }

    /**
     * Prints the seven fields and then appends the base class's text.
     */
    override fun toString(): String = "CollectionCompactModel_{" + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "imageUrl=" + imageUrl + ", " + "itemCount=" + itemCount + ", " + "releaseCount=" + releaseCount + ", " + "showBadge=" + showBadge + ", " + "favorite=" + favorite + "}" + super.toString()
}
