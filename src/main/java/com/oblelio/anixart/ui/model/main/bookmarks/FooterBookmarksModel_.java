package com.oblelio.anixart.ui.model.main.bookmarks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * The layout comes from the caller. Equality covers the two selected tab values and whether a
 * listener is set.
 */
public class FooterBookmarksModel_ extends FooterBookmarksModel implements GeneratedModel<View> {
  public FooterBookmarksModel_(int layoutRes) {
    super(layoutRes);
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
    if (!(o instanceof FooterBookmarksModel_)) {;
      return false;
    }
    if (!super.equals(o)) {;
      return false;
    }
    FooterBookmarksModel_ that = (FooterBookmarksModel_) o;
    // Listener identity is ignored. Only null versus non-null is compared, which matches the 1/0
    // term in hashCode.
    if ((listener == null) != (that.listener == null)) {;
      return false;
    }
    // Either tab may be null. Null matches only null and hashes as 0.
    if (selectedTab != null ? !selectedTab.equals(that.selectedTab) : that.selectedTab != null) {;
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
    result = 31 * result + (selectedTab != null ? selectedTab.hashCode() : 0);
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
    return "FooterBookmarksModel_{"
        + "listener=" + listener
        + ", selectedTab=" + selectedTab
        + ", selectedInnerTab=" + selectedInnerTab
        + "}"
        + super.toString();
  }

  @Override
  public final void u(Object object) {
    // Anything other than a View fails the cast with ClassCastException.
    super.z((View) object);
  }
}
