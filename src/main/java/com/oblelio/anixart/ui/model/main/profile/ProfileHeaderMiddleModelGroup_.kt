/*
 * Concrete Epoxy group model over ProfileHeaderMiddleModelGroup; the caller supplies both the
 * layout and the child models, as there is no default layout. It adds a selected index, two
 * section flags, a show-more flag and a nullable listener, and only the four non-listener values
 * are compared, hashed and printed.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.airbnb.epoxy.ModelGroupHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.ui.controller.main.profile.ProfileUiController

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ProfileHeaderMiddleModelGroup_(layoutRes: Int, models: List<EpoxyModel<*>>) : ProfileHeaderMiddleModelGroup(layoutRes, models), GeneratedModel<ModelGroupHolder> {
    /**
     * Records the group's hash at add time; the pre- and post-bind checks compare against it, so
     * all setters must run before this call.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ProfileHeaderMiddleModelGroup_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ProfileHeaderMiddleModelGroup_ {
        super.id(key)
        return this
    }

    /**
     * Stored as given, with no range check against the sections or the child models.
     */
    fun selectedIndex(selectedIndex: Int): ProfileHeaderMiddleModelGroup_ {
        onMutation()
        this.selectedIndex = selectedIndex
        return this
    }

    /**
     * showFirstSection and showSecondSection are stored independently; nothing here ties them to
     * each other or to selectedIndex.
     */
    fun showFirstSection(showFirstSection: Boolean): ProfileHeaderMiddleModelGroup_ {
        onMutation()
        this.showFirstSection = showFirstSection
        return this
    }

    fun showSecondSection(showSecondSection: Boolean): ProfileHeaderMiddleModelGroup_ {
        onMutation()
        this.showSecondSection = showSecondSection
        return this
    }

    fun showMore(showMore: Boolean): ProfileHeaderMiddleModelGroup_ {
        onMutation()
        this.showMore = showMore
        return this
    }

    /**
     * Nullable and left out of equals and hashCode, so a new listener instance alone does not
     * change the group for diffing.
     */
    fun listener(listener: ProfileUiController.Listener?): ProfileHeaderMiddleModelGroup_ {
        onMutation()
        this.listener = listener
        return this
    }

    /**
     * Same rule as the single-view models, checked on a ModelGroupHolder instead of a View: no
     * compared field may change once the group is added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ModelGroupHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: ModelGroupHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProfileHeaderMiddleModelGroup_) return false
        // super.equals runs before the own fields, so whatever the parent group compares must
        // match too.
        if (!super.equals(other)) return false
        if (selectedIndex != other.selectedIndex) return false
        if (showFirstSection != other.showFirstSection) return false
        if (showSecondSection != other.showSecondSection) return false
        if (showMore != other.showMore) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + selectedIndex.hashCode()
        result = 31 * result + showFirstSection.hashCode()
        result = 31 * result + showSecondSection.hashCode()
        result = 31 * result + showMore.hashCode()
        return result
    }

    override fun toString(): String = "ProfileHeaderMiddleModelGroup_{" + "selectedIndex=" + selectedIndex + ", " + "showFirstSection=" + showFirstSection + ", " + "showSecondSection=" + showSecondSection + ", " + "showMore=" + showMore + "}" + super.toString()
}
