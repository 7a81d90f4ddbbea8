package com.oblelio.anixart.ui.model.main.articles.reposts;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostsUiController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for extra reposts. Both resource ids, extraCount and selectedSort are compared, and the
 * listener only by presence.
 */
public class ExtraRepostsModel_ extends ExtraRepostsModel implements GeneratedModel<View> {
  public ExtraRepostsModel_(int extraResourceId) {
    super(extraResourceId);
  }

  @Override
  public void handlePostBind(View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o)) return false;
    if (!(o instanceof ExtraRepostsModel_)) {
      return false;
    }
    ExtraRepostsModel_ that = (ExtraRepostsModel_) o;
    if ((extraResourceId != that.extraResourceId)) {
      return false;
    }
    if ((zeroResourceId != that.zeroResourceId)) {
      return false;
    }
    if ((extraCount != that.extraCount)) {
      return false;
    }
    if ((selectedSort != that.selectedSort)) {
      return false;
    }
    // A listener replaced by another non-null one is not seen as a change.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four empty listener slots before the first field
    int result = super.hashCode() * 923521;
    // Resource ids are added as raw ints. For example, a prior result of 1 and an id of 5 gives 31
    // + 5 = 36.
    result = 31 * result + extraResourceId;
    result = 31 * result + zeroResourceId;
    result = 31 * result + (int) (extraCount ^ (extraCount >>> 32));
    result = 31 * result + selectedSort;
    // The listener adds 1 or 0, matching the presence check in equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public ExtraRepostsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ExtraRepostsModel_{"
        + "extraResourceId=" + extraResourceId
        + ", zeroResourceId=" + zeroResourceId
        + ", extraCount=" + extraCount
        + ", selectedSort=" + selectedSort
        + ", listener=" + listener
        + "}" + super.toString();
  }

  public ExtraRepostsModel_ extraCount(int extraCount) {
    onMutation();
    super.setExtraCount(extraCount);
    return this;
  }

  public ExtraRepostsModel_ extraPosition(int extraPosition) {
    onMutation();
    super.setExtraPosition(extraPosition);
    return this;
  }

  public ExtraRepostsModel_ totalCount(long totalCount) {
    onMutation();
    super.setTotalCount(totalCount);
    return this;
  }

  public ExtraRepostsModel_ sortOption(int sortOption) {
    onMutation();
    super.setSortOption(sortOption);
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
}
