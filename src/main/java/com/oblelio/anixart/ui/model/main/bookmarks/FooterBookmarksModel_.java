package com.oblelio.anixart.ui.model.main.bookmarks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.controller.main.search.SearchUiController;

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
public class FooterBookmarksModel_ extends FooterBookmarksModel implements GeneratedModel<View> {
  public FooterBookmarksModel_() {
    super(R.layout.item_bookmarks_footer);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public FooterBookmarksModel_ id(long id) {
    super.id(id);
    return this;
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
  public void handlePreBind(EpoxyViewHolder holder, View objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(View objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FooterBookmarksModel_)) return false;
    if (!super.equals(o)) return false;
    FooterBookmarksModel_ that = (FooterBookmarksModel_) o;
    if ((listener == null) != (that.listener == null)) return false;
    if (!java.util.Objects.equals(tab, that.tab)) return false;
    if (!java.util.Objects.equals(innerTab, that.innerTab)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + java.util.Objects.hashCode(tab);
    result = 31 * result + java.util.Objects.hashCode(innerTab);
    return result;
  }

  @Override
  public String toString() {
    return "FooterBookmarksModel_{" + "listener=" + listener + ", tab=" + tab + ", innerTab=" + innerTab + "}" + super.toString();
  }
}
