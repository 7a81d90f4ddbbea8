/*
 * Builds the Epoxy list item for a release row on the item_release layout. Its setters keep the
 * card model's names but write fields of ReleaseModel with other names, such as grade into rating
 * and favorite into visible; toString prints the values under the setter names. Each setter calls
 * onMutation before writing, addTo records state with addWithDebugValidation, and the pre- and
 * post-bind hooks check that state against the current one. equals and hashCode cover the same
 * fields and compare the listener only by presence.
 */
package com.oblelio.anixart.ui.model.common;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;

public class ReleaseModel_ extends ReleaseModel implements GeneratedModel<View> {

    public ReleaseModel_() {
        // Gives the boxed and text fields non-null defaults, so an unset row compares equal to
        // another unset row; 0 is boxed into Integer and 0L into Long.
        super(R.layout.item_release);
        this.title = "";
        this.totalEpisodes = 0;
        this.episodeNumber = 0;
        this.rating = Double.valueOf(0.0d);
        this.description = "";
        this.imageUrl = "";
        this.year = "";
        this.releaseStatus = 0L;
    }

    /**
     * airedOnDate() writes airDate. As with every setter here, onMutation() is called before the write.
     */
    public final ReleaseModel_ airedOnDate(long airedOnDate) {
        onMutation();
        this.airDate = airedOnDate;
        return this;
    }

    public final ReleaseModel_ description(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    /**
     * episodesReleased writes episodeNumber and episodesTotal writes totalEpisodes; both accept
     * null.
     */
    public final ReleaseModel_ episodesReleased(Integer episodesReleased) {
        onMutation();
        this.episodeNumber = episodesReleased;
        return this;
    }

    public final ReleaseModel_ episodesTotal(Integer episodesTotal) {
        onMutation();
        this.totalEpisodes = episodesTotal;
        return this;
    }

    public final ReleaseModel_ favorite(boolean favorite) {
        onMutation();
        // Writes the field visible, which equals and hashCode compare as a plain boolean.
        this.visible = favorite;
        return this;
    }

    public final ReleaseModel_ grade(Double grade) {
        onMutation();
        this.rating = grade;
        return this;
    }

    /**
     * Narrows the return type so id can sit in a setter chain; the id itself is kept by the
     * superclass.
     */
    public final ReleaseModel_ id(long id) {
        super.id(id);
        return this;
    }

    public final ReleaseModel_ image(String image) {
        onMutation();
        this.imageUrl = image;
        return this;
    }

    public final ReleaseModel_ listener(Listener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final ReleaseModel_ profileListStatus(int profileListStatus) {
        onMutation();
        this.watchStatus = profileListStatus;
        return this;
    }

    public final ReleaseModel_ ratingAvailable(boolean ratingAvailable) {
        onMutation();
        // Writes the field pinned.
        this.pinned = ratingAvailable;
        return this;
    }

    /**
     * season is a primitive int here, so unlike the card model it cannot be null and defaults to
     * 0.
     */
    public final ReleaseModel_ season(int season) {
        onMutation();
        this.season = season;
        return this;
    }

    public final ReleaseModel_ status(Long status) {
        onMutation();
        // Boxed Long; null and the default 0L compare as different.
        this.releaseStatus = status;
        return this;
    }

    public final ReleaseModel_ titleRussian(String titleRussian) {
        onMutation();
        this.title = titleRussian;
        return this;
    }

    public final ReleaseModel_ year(String year) {
        onMutation();
        this.year = year;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Must follow super.addTo, since it records the state the later bind hooks compare
        // against.
        addWithDebugValidation(epoxyController);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(View obj) {
        // Leaves all unbinding to ReleaseModel.
        super.unbind((View) obj);
    }

    @Override
    public void handlePostBind(View obj, int i) {
        View view = (View) obj;
        // Fails if binding the view changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, View obj, int i) {
        View view = (View) obj;
        // Fails if a setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // Labels use the setter names, so "grade=" shows rating and "favorite=" shows visible.
        return "ReleaseModel_{titleRussian=" + this.title + ", episodesReleased=" + this.episodeNumber + ", episodesTotal=" + this.totalEpisodes + ", grade=" + this.rating + ", description=" + this.description + ", image=" + this.imageUrl + ", year=" + this.year + ", season=" + this.season + ", airedOnDate=" + this.airDate + ", status=" + this.releaseStatus + ", favorite=" + this.visible + ", profileListStatus=" + this.watchStatus + ", ratingAvailable=" + this.pinned + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReleaseModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReleaseModel_ model = (ReleaseModel_) obj;
        model.getClass();
        String title = this.title;
        // Null-safe comparison: two nulls are equal, but null and "" are not.
        if (title == null ? model.title != null : !title.equals(model.title)) {
            return false;
        }
        Integer episodeNumber = this.episodeNumber;
        if (episodeNumber == null ? model.episodeNumber != null : !episodeNumber.equals(model.episodeNumber)) {
            return false;
        }
        Integer totalEpisodes = this.totalEpisodes;
        if (totalEpisodes == null ? model.totalEpisodes != null : !totalEpisodes.equals(model.totalEpisodes)) {
            return false;
        }
        Double rating = this.rating;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ and NaN equals NaN.
        if (rating == null ? model.rating != null : !rating.equals(model.rating)) {
            return false;
        }
        String description = this.description;
        if (description == null ? model.description != null : !description.equals(model.description)) {
            return false;
        }
        String imageUrl = this.imageUrl;
        if (imageUrl == null ? model.imageUrl != null : !imageUrl.equals(model.imageUrl)) {
            return false;
        }
        String year = this.year;
        if (year == null ? model.year != null : !year.equals(model.year)) {
            return false;
        }
        // season and airDate are primitives and are compared by value.
        if (this.season != model.season) {
            return false;
        }
        if (this.airDate != model.airDate) {
            return false;
        }
        Long releaseStatus = this.releaseStatus;
        if (releaseStatus == null ? model.releaseStatus != null : !releaseStatus.equals(model.releaseStatus)) {
            return false;
        }
        if (this.visible != model.visible || this.watchStatus != model.watchStatus || this.pinned != model.pinned) {
            return false;
        }
        // Listeners are compared by presence only.
        return (this.listener == null) == (model.listener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Starts from the superclass hash and folds the fields in the same order equals checks
        // them, adding each and then multiplying by 31.
        int result = super.hashCode() * 28629151;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        Integer episodeNumber = this.episodeNumber;
        result = (result + (episodeNumber != null ? episodeNumber.hashCode() : 0)) * 31;
        Integer totalEpisodes = this.totalEpisodes;
        result = (result + (totalEpisodes != null ? totalEpisodes.hashCode() : 0)) * 31;
        Double rating = this.rating;
        result = (result + (rating != null ? rating.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String year = this.year;
        // season is added as is: a season of 3 adds 3 before the next multiply.
        result = (((result + (year != null ? year.hashCode() : 0)) * 31) + this.season) * 31;
        long airDate = this.airDate;
        // Folds the long by XOR of its halves: an airDate of (1L << 32) + 1 contributes 1 ^ 1 = 0.
        result = (result + ((int) (airDate ^ (airDate >>> 32)))) * 31;
        Long releaseStatus = this.releaseStatus;
        result = (result + (releaseStatus != null ? releaseStatus.hashCode() : 0)) * 31;
        result = (result + (this.visible ? 1 : 0)) * 31;
        result = (result + this.watchStatus) * 31;
        result = (result + (this.pinned ? 1 : 0)) * 31;
        // Only whether a listener is set affects the hash, so replacing one listener with another
        // does not.
        return result + (this.listener != null ? 1 : 0);
    }
}
