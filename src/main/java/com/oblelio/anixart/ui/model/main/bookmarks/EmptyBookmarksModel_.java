package com.oblelio.anixart.ui.model.main.bookmarks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;

public class EmptyBookmarksModel_ extends EmptyBookmarksModel implements GeneratedModel<View> {
  public EmptyBookmarksModel_() {
    super(R.layout.item_bookmarks_empty);
    // This default is set before any caller changes it, so an untouched model compares and hashes
    // with R.string.empty as its empty resource.
    this.emptyResourceId = R.string.empty;
  }

  @Override
  public final void a(int position, View boundObject) {
    v(position, "The model was changed during the bind call.");
  }

  @Override
  public final void b(int position, View boundObject) {
    v(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyBookmarksModel_)) {;
      return false;
    }
    if (!super.equals(o)) {;
      return false;
    }
    EmptyBookmarksModel_ that = (EmptyBookmarksModel_) o;
    // Only whether a listener is set is compared, so a new listener instance alone does not make
    // the model differ.
    if ((listener == null) != (that.listener == null)) {;
      return false;
    }
    if (emptyResourceId != that.emptyResourceId) {;
      return false;
    }
    // suggestionResourceId may be null. Null equals only null and hashes as 0, whereas
    // emptyResourceId is compared as a plain number.
    if (suggestionResourceId != null ? !suggestionResourceId.equals(that.suggestionResourceId) : that.suggestionResourceId != null) {;
      return false;
    }
    if (filterEnabled != that.filterEnabled) {;
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: the base hash is scaled by 31^5 overall before the first field is added
    int result = super.hashCode() * 923521;
    result = 31 * result + (listener != null ? 1 : 0);
    // The int resource id is added directly, with no folding.
    result = 31 * result + emptyResourceId;
    result = 31 * result + (suggestionResourceId != null ? suggestionResourceId.hashCode() : 0);
    result = 31 * result + (filterEnabled ? 1 : 0);
    return result;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "EmptyBookmarksModel_{"
        + "listener=" + listener
        + ", emptyResourceId=" + emptyResourceId
        + ", suggestionResourceId=" + suggestionResourceId
        + ", filterEnabled=" + filterEnabled
        + "}"
        + super.toString();
  }

  @Override
  public final void u(Object object) {
    super.z((View) object);
  }
}
