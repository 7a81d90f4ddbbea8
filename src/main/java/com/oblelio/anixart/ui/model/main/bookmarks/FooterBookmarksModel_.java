/*
 * Builds the Epoxy row bound to item_bookmarks_footer by default, holding a listener and two
 * strings, tab and innerTab. The no-argument constructor picks that layout, while the other
 * constructor accepts any layout resource, so the same model can be drawn with a different layout.
 * A controller chains the setters, then addTo records the hash that the bind hooks later compare
 * against.
 */
package com.oblelio.anixart.ui.model.main.bookmarks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.controller.main.search.SearchUiController;

public class FooterBookmarksModel_ extends FooterBookmarksModel implements GeneratedModel<View> {
  public FooterBookmarksModel_() {
    // Delegates to the layout constructor, so both constructors reach the base class through the
    // same super call.
    this(R.layout.item_bookmarks_footer);
  }

  public FooterBookmarksModel_(int layoutRes) {
    super(layoutRes);
  }

  @Override
  public final void handlePostBind(View boundObject, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, View boundObject, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public FooterBookmarksModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FooterBookmarksModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public FooterBookmarksModel_ listener(SearchUiController.Listener listener) {
    // onMutation precedes every write, so a change to the listener or either tab after the model
    // has been added to a controller is detected under debug validation.
    onMutation();
    this.listener = listener;
    return this;
  }

  public FooterBookmarksModel_ tab(String tab) {
    onMutation();
    this.tab = tab;
    return this;
  }

  public FooterBookmarksModel_ innerTab(String innerTab) {
    onMutation();
    this.innerTab = innerTab;
    return this;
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
    // The listener decides equality only by presence, while tab and innerTab compare by value,
    // with null equal only to null. A tab change therefore triggers a rebind, but a new listener
    // object alone does not.
    if ((listener == null) != (that.listener == null)) {;
      return false;
    }
    if (tab != null ? !tab.equals(that.tab) : that.tab != null) {;
      return false;
    }
    if (innerTab != null ? !innerTab.equals(that.innerTab) : that.innerTab != null) {;
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: the base hash is scaled by 31^5 overall before the first field is added
    int result = super.hashCode() * 923521;
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (tab != null ? tab.hashCode() : 0);
    result = 31 * result + (innerTab != null ? innerTab.hashCode() : 0);
    return result;
  }

  @Override
  public final FooterBookmarksModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // selectedTab and selectedInnerTab in the output are the tab and innerTab fields.
    return "FooterBookmarksModel_{"
        + "listener=" + listener
        + ", selectedTab=" + tab
        + ", selectedInnerTab=" + innerTab
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(View object) {
    super.unbind((View) object);
  }
}
