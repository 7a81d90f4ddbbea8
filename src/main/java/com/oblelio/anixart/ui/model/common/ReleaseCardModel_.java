/*
 * Builds the Epoxy list item for a release card on the item_release_card layout. Controllers chain
 * its setters, many of them aliases of one another, then call addTo. Epoxy then binds the model to
 * a view. Each state-changing setter calls onMutation, addTo records the model's state with
 * addWithDebugValidation, and the pre- and post-bind hooks check that state has not changed since.
 * equals and hashCode decide whether Epoxy treats two builds of a card as the same item, and
 * toString lists the same values for debugging.
 */
package com.oblelio.anixart.ui.model.common;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;

/**
 * Declares no fields of its own; every value it sets, compares and prints is a field inherited
 * from ReleaseCardModel.
 */
public class ReleaseCardModel_ extends ReleaseCardModel implements GeneratedModel<View> {

    public ReleaseCardModel_() {
        // Gives the text and number fields non-null defaults, so a card built without them shows
        // an empty string or zero and compares equal to another such card; season, listener and
        // the primitive fields are not set here.
        super(R.layout.item_release_card);
        this.titleRussian = "";
        this.episodesTotal = Integer.valueOf(0);
        this.episodesReleased = Integer.valueOf(0);
        this.grade = Double.valueOf(0.0d);
        this.description = "";
        this.image = "";
        this.year = "";
        this.status = 0L;
    }

    /**
     * Every setter calls onMutation() before writing its field. Keep that order in new setters, and add any
     * new field to equals, hashCode and toString as well.
     */
    public final ReleaseCardModel_ airedOnDate(long airedOnDate) {
        onMutation();
        this.airedOnDate = airedOnDate;
        return this;
    }

    public final ReleaseCardModel_ cardHeight(int cardHeight) {
        onMutation();
        this.cardHeight = cardHeight;
        return this;
    }

    public final ReleaseCardModel_ description(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    /**
     * Boxed Integer, so null is accepted and equals then treats it as differing from the default
     * 0.
     */
    public final ReleaseCardModel_ episodesReleased(Integer episodesReleased) {
        onMutation();
        this.episodesReleased = episodesReleased;
        return this;
    }

    public final ReleaseCardModel_ episodesTotal(Integer episodesTotal) {
        onMutation();
        this.episodesTotal = episodesTotal;
        return this;
    }

    public final ReleaseCardModel_ favorite(boolean favorite) {
        onMutation();
        this.favorite = favorite;
        return this;
    }

    public final ReleaseCardModel_ grade(Double grade) {
        onMutation();
        this.grade = grade;
        return this;
    }

    @Override
    public ReleaseCardModel_ id(long id) {
        // The superclass stores the id; the override only narrows the return type so a chain such
        // as id(5).title("x") keeps returning ReleaseCardModel_.
        super.id(id);
        return this;
    }

    public final ReleaseCardModel_ image(String image) {
        onMutation();
        this.image = image;
        return this;
    }

    public final ReleaseCardModel_ listener(ReleaseModel.Listener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final ReleaseCardModel_ profileListStatus(int profileListStatus) {
        onMutation();
        this.profileListStatus = profileListStatus;
        return this;
    }

    public final ReleaseCardModel_ ratingAvailable(boolean ratingAvailable) {
        onMutation();
        this.ratingAvailable = ratingAvailable;
        return this;
    }

    public final ReleaseCardModel_ season(Integer season) {
        onMutation();
        this.season = season;
        return this;
    }

    /**
     * Boxed Long, so null is accepted; null and the default 0L compare as different.
     */
    public final ReleaseCardModel_ status(Long status) {
        onMutation();
        this.status = status;
        return this;
    }

    public final ReleaseCardModel_ titleRussian(String titleRussian) {
        onMutation();
        this.titleRussian = titleRussian;
        return this;
    }

    public final ReleaseCardModel_ year(String year) {
        onMutation();
        this.year = year;
        return this;
    }

    // The same attributes under the names the controllers set them by.
    public final ReleaseCardModel_ releaseId(long id) {
        // Has no onMutation call of its own and goes through id, so it follows id's rules.
        return id(id);
    }

    public final ReleaseCardModel_ posterCardHeight(int cardHeight) {
        return cardHeight(cardHeight);
    }

    /**
     * Unlike the methods around it, this is not an alias but writes its own field, columns.
     */
    public final ReleaseCardModel_ columns(int columns) {
        onMutation();
        this.columns = columns;
        return this;
    }

    public final ReleaseCardModel_ title(String titleRussian) {
        // title and nameRu both end in titleRussian, so on the same model the last of them called
        // wins.
        return titleRussian(titleRussian);
    }

    public final ReleaseCardModel_ nameRu(String titleRussian) {
        return titleRussian(titleRussian);
    }

    public final ReleaseCardModel_ averageRating(Double grade) {
        return grade(grade);
    }

    public final ReleaseCardModel_ poster(String image) {
        return image(image);
    }

    public final ReleaseCardModel_ date(long airedOnDate) {
        return airedOnDate(airedOnDate);
    }

    public final ReleaseCardModel_ statusId(Long status) {
        return status(status);
    }

    public final ReleaseCardModel_ isFavorite(boolean favorite) {
        return favorite(favorite);
    }

    public final ReleaseCardModel_ userRating(int profileListStatus) {
        return profileListStatus(profileListStatus);
    }

    public final ReleaseCardModel_ popular(boolean ratingAvailable) {
        // popular, hasEnoughVotes and isGrade50View all write ratingAvailable:
        // popular(true).hasEnoughVotes(false) leaves it false.
        return ratingAvailable(ratingAvailable);
    }

    public final ReleaseCardModel_ hasEnoughVotes(boolean ratingAvailable) {
        return ratingAvailable(ratingAvailable);
    }

    public final ReleaseCardModel_ isGrade50View(boolean ratingAvailable) {
        return ratingAvailable(ratingAvailable);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo and records the state the bind hooks later compare against.
        // Setter calls made after addTo are therefore the changes those hooks report.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(View view, int position) {
        // Runs after the bind and fails if binding the view itself changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, View view, int position) {
        // Fails if a setter ran between addTo and this bind, for example a controller changing the
        // model after adding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // Prints every field, including columns and the listener's own toString, followed by the
        // superclass's text.
        return "ReleaseCardModel_{cardHeight=" + this.cardHeight + ", columns=" + this.columns + ", titleRussian=" + this.titleRussian + ", episodesReleased=" + this.episodesReleased + ", episodesTotal=" + this.episodesTotal + ", grade=" + this.grade + ", description=" + this.description + ", image=" + this.image + ", year=" + this.year + ", season=" + this.season + ", airedOnDate=" + this.airedOnDate + ", status=" + this.status + ", favorite=" + this.favorite + ", profileListStatus=" + this.profileListStatus + ", ratingAvailable=" + this.ratingAvailable + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReleaseCardModel_)) {
            return false;
        }
        // Leaves the base model's state to the superclass before any card field is compared, so a
        // mismatch there ends the check early.
        if (!super.equals(obj)) {
            return false;
        }
        ReleaseCardModel_ model = (ReleaseCardModel_) obj;
        model.getClass();
        if (this.cardHeight != model.cardHeight) {
            return false;
        }
        String titleRussian = this.titleRussian;
        // Null-safe comparison: two nulls are equal, but null and "" are not, which is why the
        // constructor's "" defaults matter.
        if (titleRussian == null ? model.titleRussian != null : !titleRussian.equals(model.titleRussian)) {
            return false;
        }
        Integer episodesReleased = this.episodesReleased;
        if (episodesReleased == null ? model.episodesReleased != null : !episodesReleased.equals(model.episodesReleased)) {
            return false;
        }
        Integer episodesTotal = this.episodesTotal;
        if (episodesTotal == null ? model.episodesTotal != null : !episodesTotal.equals(model.episodesTotal)) {
            return false;
        }
        Double grade = this.grade;
        // Double.equals compares bit patterns, so 0.0 and -0.0 count as different and NaN equals
        // NaN.
        if (grade == null ? model.grade != null : !grade.equals(model.grade)) {
            return false;
        }
        String description = this.description;
        if (description == null ? model.description != null : !description.equals(model.description)) {
            return false;
        }
        String image = this.image;
        if (image == null ? model.image != null : !image.equals(model.image)) {
            return false;
        }
        String year = this.year;
        if (year == null ? model.year != null : !year.equals(model.year)) {
            return false;
        }
        if (this.columns != model.columns) {
            return false;
        }
        if (this.season == null ? model.season != null : !this.season.equals(model.season)) {
            return false;
        }
        // airedOnDate, cardHeight and columns are primitives and are compared by value.
        if (this.airedOnDate != model.airedOnDate) {
            return false;
        }
        Long status = this.status;
        if (status == null ? model.status != null : !status.equals(model.status)) {
            return false;
        }
        // The three primitive flags are checked together; any one differing makes the models
        // unequal.
        if (this.favorite != model.favorite || this.profileListStatus != model.profileListStatus || this.ratingAvailable != model.ratingAvailable) {
            return false;
        }
        // Listeners are compared by presence only.
        return (this.listener == null) == (model.listener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Starts from the superclass hash and folds in one field at a time, adding it and then
        // multiplying by 31. Because the bind checks compare hash codes, a change is only caught
        // if its field feeds this sum.
        int result = ((super.hashCode() * 28629151) + this.cardHeight) * 31;
        String titleRussian = this.titleRussian;
        result = (result + (titleRussian != null ? titleRussian.hashCode() : 0)) * 31;
        Integer episodesReleased = this.episodesReleased;
        result = (result + (episodesReleased != null ? episodesReleased.hashCode() : 0)) * 31;
        Integer episodesTotal = this.episodesTotal;
        result = (result + (episodesTotal != null ? episodesTotal.hashCode() : 0)) * 31;
        Double grade = this.grade;
        result = (result + (grade != null ? grade.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        String image = this.image;
        result = (result + (image != null ? image.hashCode() : 0)) * 31;
        String year = this.year;
        // A null season adds 0, so null and 0 give the same hash even though equals tells them
        // apart.
        result = (((result + (year != null ? year.hashCode() : 0)) * 31) + (this.season != null ? this.season : 0)) * 31;
        long airedOnDate = this.airedOnDate;
        // Folds the long into an int by XOR of its two halves: airedOnDate = (1L << 32) + 1 gives
        // 1 ^ 1 = 0.
        result = (result + ((int) (airedOnDate ^ (airedOnDate >>> 32)))) * 31;
        Long status = this.status;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        result = (result + (this.favorite ? 1 : 0)) * 31;
        result = (result + this.profileListStatus) * 31;
        result = (result + (this.ratingAvailable ? 1 : 0)) * 31;
        // Only the listener's presence adds to the hash, so swapping one non-null listener for
        // another changes neither hashCode nor equals.
        return result + (this.listener != null ? 1 : 0);
    }
}
