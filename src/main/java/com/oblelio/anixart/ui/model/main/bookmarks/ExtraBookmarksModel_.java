package com.oblelio.anixart.ui.model.main.bookmarks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;

public class ExtraBookmarksModel_ extends ExtraBookmarksModel implements GeneratedModel<View> {
  public ExtraBookmarksModel_() {
    super(R.layout.item_extra_bookmarks);
    // Defaults count in equals and hashCode. A model left at selectedSort 1 and an empty inner tab
    // differs from one set to 0 or null.
    this.selectedSort = 1;
    // Starting from "" rather than null means equals uses String.equals unless a caller stores
    // null.
    this.selectedInnerTab = "";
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
    if (!(o instanceof ExtraBookmarksModel_)) {;
      return false;
    }
    if (!super.equals(o)) {;
      return false;
    }
    ExtraBookmarksModel_ that = (ExtraBookmarksModel_) o;
    // Only presence of a listener is compared, so a different non-null listener keeps the model
    // equal.
    if ((listener == null) != (that.listener == null)) {;
      return false;
    }
    if (totalCount != that.totalCount) {;
      return false;
    }
    if (selectedSort != that.selectedSort) {;
      return false;
    }
    if (selectedInnerTab != null ? !selectedInnerTab.equals(that.selectedInnerTab) : that.selectedInnerTab != null) {;
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: the base hash is scaled by 31^5 overall before the first field is added
    int result = super.hashCode() * 923521;
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (int) (totalCount ^ (totalCount >>> 32));
    result = 31 * result + selectedSort;
    result = 31 * result + (selectedInnerTab != null ? selectedInnerTab.hashCode() : 0);
    return result;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ExtraBookmarksModel_{"
        + "listener=" + listener
        + ", totalCount=" + totalCount
        + ", selectedSort=" + selectedSort
        + ", selectedInnerTab=" + selectedInnerTab
        + "}"
        + super.toString();
  }

  @Override
  public final void u(Object object) {
    super.z((View) object);
  }
}
