/*
 * Carries a repost-list row built from two ints, a long total, a sort option and a listener, as an
 * Epoxy model. Callers chain the setters before adding it to a controller. The bind hooks then
 * fail if any hashed field changed after the add. equals and hashCode compare the numbers by value
 * and the listener only by presence.
 */
package com.oblelio.anixart.ui.model.main.articles.reposts;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostsUiController;

public class ExtraRepostsModel_ extends ExtraRepostsModel implements GeneratedModel<View> {
  public ExtraRepostsModel_(int extraResourceId) {
    super(extraResourceId);
  }

  @Override
  public final void handlePostBind(View object, int position) {
    View view = (View) object;
    // Fails with this message if a hashed number such as totalCount changed while the view was
    // being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    View view = (View) object;
    // Fails if a setter ran between addTo and binding, so the row must be fully set before it is
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public ExtraRepostsModel_ extraCount(int extraCount) {
    // onMutation precedes each write so Epoxy can reject edits to an added model; the setter
    // returns this for chaining.
    onMutation();
    this.extraCount = extraCount;
    return this;
  }

  public ExtraRepostsModel_ extraPosition(int extraPosition) {
    onMutation();
    this.extraPosition = extraPosition;
    return this;
  }

  public ExtraRepostsModel_ totalCount(long totalCount) {
    onMutation();
    this.totalCount = totalCount;
    return this;
  }

  public ExtraRepostsModel_ sortOption(int sortOption) {
    onMutation();
    this.sortOption = sortOption;
    return this;
  }

  public ExtraRepostsModel_ listener(ArticleRepostsUiController.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public ExtraRepostsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o)) return false;
    if (!(o instanceof ExtraRepostsModel_)) {
      return false;
    }
    ExtraRepostsModel_ that = (ExtraRepostsModel_) o;
    if ((extraCount != that.extraCount)) {
      return false;
    }
    if ((extraPosition != that.extraPosition)) {
      return false;
    }
    if ((totalCount != that.totalCount)) {
      return false;
    }
    if ((sortOption != that.sortOption)) {
      return false;
    }
    // Only whether a listener is set is compared, so a new listener instance alone leaves the
    // model equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four empty listener slots before the first field
    int result = super.hashCode() * 923521;
    // The int fields enter the hash as they are; only the long totalCount needs folding.
    result = 31 * result + extraCount;
    result = 31 * result + extraPosition;
    // XOR of totalCount's high and low halves: totalCount 10 gives 10, and 2^32 gives 1.
    result = 31 * result + (int) (totalCount ^ (totalCount >>> 32));
    result = 31 * result + sortOption;
    // Adds 1 or 0 by listener presence, consistent with equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final ExtraRepostsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // Prints the field values under the labels written here, followed by the superclass's string.
    return "ExtraRepostsModel_{"
        + "extraResourceId=" + extraCount
        + ", zeroResourceId=" + extraPosition
        + ", extraCount=" + totalCount
        + ", selectedSort=" + sortOption
        + ", listener=" + listener
        + "}" + super.toString();
  }

  @Override
  public final void unbind(View object) {
    super.unbind((View) object);
  }
}
