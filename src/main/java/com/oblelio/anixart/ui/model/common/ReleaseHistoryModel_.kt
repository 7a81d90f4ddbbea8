/*
 * Makes ReleaseHistoryModel concrete with the compact history layout and gives each field a
 * chainable setter, plus aliases under the names the bookmarks list uses. A controller builds the
 * model, sets its id and fields, and adds it; Epoxy then binds it through
 * ReleaseHistoryModel.bind. The pre- and post-bind hooks check that the state seen by hashCode is
 * unchanged since adding. equals compares every data field but only the presence of a listener, so
 * a fresh listener object on each build does not force a rebind, while any data change does.
 */
package com.oblelio.anixart.ui.model.common

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.oblelio.anixart.R

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
open class ReleaseHistoryModel_ : ReleaseHistoryModel(R.layout.item_release_history_compact), GeneratedModel<View> {
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun id(id: Long): ReleaseHistoryModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ReleaseHistoryModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): ReleaseHistoryModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun titleRu(titleRu: String?): ReleaseHistoryModel_ {
        onMutation()
        this.titleRu = titleRu
        return this
    }

    fun episodesReleased(episodesReleased: Int?): ReleaseHistoryModel_ {
        onMutation()
        this.episodesReleased = episodesReleased
        return this
    }

    fun episodesTotal(episodesTotal: Int?): ReleaseHistoryModel_ {
        onMutation()
        this.episodesTotal = episodesTotal
        return this
    }

    fun grade(grade: Double?): ReleaseHistoryModel_ {
        onMutation()
        this.grade = grade
        return this
    }

    fun image(image: String?): ReleaseHistoryModel_ {
        onMutation()
        this.image = image
        return this
    }

    fun isFavorite(isFavorite: Boolean): ReleaseHistoryModel_ {
        onMutation()
        this.isFavorite = isFavorite
        return this
    }

    fun profileListStatus(profileListStatus: Int): ReleaseHistoryModel_ {
        onMutation()
        this.profileListStatus = profileListStatus
        return this
    }

    fun lastViewEpisodeName(lastViewEpisodeName: String?): ReleaseHistoryModel_ {
        onMutation()
        this.lastViewEpisodeName = lastViewEpisodeName
        return this
    }

    fun lastViewEpisodeTypeName(lastViewEpisodeTypeName: String?): ReleaseHistoryModel_ {
        onMutation()
        this.lastViewEpisodeTypeName = lastViewEpisodeTypeName
        return this
    }

    fun lastViewTimestamp(lastViewTimestamp: Long): ReleaseHistoryModel_ {
        onMutation()
        this.lastViewTimestamp = lastViewTimestamp
        return this
    }

    fun isGrade50View(isGrade50View: Boolean): ReleaseHistoryModel_ {
        onMutation()
        this.isGrade50View = isGrade50View
        return this
    }

    // The same attributes under the names the bookmarks list sets them by.
    fun releaseId(id: Long): ReleaseHistoryModel_ = id(id)

    /**
     * title(...) and titleRu(...) write the same field; the alias goes through titleRu(...), so
     * the mutation check runs once per call.
     */
    fun title(titleRu: String?): ReleaseHistoryModel_ = titleRu(titleRu)

    fun lastViewTypeName(lastViewEpisodeTypeName: String?): ReleaseHistoryModel_ = lastViewEpisodeTypeName(lastViewEpisodeTypeName)

    /**
     * hasEnoughVotes writes isGrade50View, so controllers using either name change the same value.
     */
    fun hasEnoughVotes(isGrade50View: Boolean): ReleaseHistoryModel_ = isGrade50View(isGrade50View)

    /**
     * Setting the listener initializes the lateinit field; until then listenerOrNull is null,
     * which equals counts as a difference from a model that has one.
     */
    fun listener(listener: ReleaseHistoryModel.Listener): ReleaseHistoryModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: View, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReleaseHistoryModel_) return false
        if (!super.equals(other)) return false
        if (titleRu != other.titleRu) return false
        if (episodesReleased != other.episodesReleased) return false
        if (episodesTotal != other.episodesTotal) return false
        if (grade != other.grade) return false
        if (image != other.image) return false
        if (isFavorite != other.isFavorite) return false
        if (profileListStatus != other.profileListStatus) return false
        if (lastViewEpisodeName != other.lastViewEpisodeName) return false
        if (lastViewEpisodeTypeName != other.lastViewEpisodeTypeName) return false
        if (lastViewTimestamp != other.lastViewTimestamp) return false
        if (isGrade50View != other.isGrade50View) return false
        // Compares presence only, through listenerOrNull so an unset lateinit does not throw; two
        // models holding different listener objects still count as equal.
        if ((listenerOrNull == null) != (other.listenerOrNull == null)) return false
        return true
    }

    /**
     * The listener stays out of the hash, in line with equals ignoring which listener is set;
     * swapping listeners after adding therefore leaves the hash the bind hooks compare unchanged.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (titleRu?.hashCode() ?: 0)
        // A null count and a count of 0 both add 0, so they hash alike, while equals still tells
        // them apart.
        result = 31 * result + (episodesReleased ?: 0)
        result = 31 * result + (episodesTotal ?: 0)
        result = 31 * result + (grade?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + profileListStatus
        result = 31 * result + (lastViewEpisodeName?.hashCode() ?: 0)
        result = 31 * result + (lastViewEpisodeTypeName?.hashCode() ?: 0)
        // Worked example: Long.hashCode folds the high and low 32 bits together, so a timestamp of
        // 5 adds 5 and one of 2^32 adds 1.
        result = 31 * result + lastViewTimestamp.hashCode()
        result = 31 * result + isGrade50View.hashCode()
        return result
    }

    /**
     * The listener is not printed, so the text shows only the row's data followed by the base
     * class's description.
     */
    override fun toString(): String = "ReleaseHistoryModel_{" + "titleRu=" + titleRu + ", " + "episodesReleased=" + episodesReleased + ", " + "episodesTotal=" + episodesTotal + ", " + "grade=" + grade + ", " + "image=" + image + ", " + "isFavorite=" + isFavorite + ", " + "profileListStatus=" + profileListStatus + ", " + "lastViewEpisodeName=" + lastViewEpisodeName + ", " + "lastViewEpisodeTypeName=" + lastViewEpisodeTypeName + ", " + "lastViewTimestamp=" + lastViewTimestamp + ", " + "isGrade50View=" + isGrade50View + "}" + super.toString()
}
