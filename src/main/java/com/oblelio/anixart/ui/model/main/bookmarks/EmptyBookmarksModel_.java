package com.oblelio.anixart.ui.model.main.bookmarks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;

/**
 * Concrete model added to controllers. Each setter calls onMutation first, so Epoxy can detect
 * changes made after the model was added.
 */
public class EmptyBookmarksModel_ extends EmptyBookmarksModel implements GeneratedModel<View> {
  public EmptyBookmarksModel_() {
    super(R.layout.item_bookmarks_empty);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public EmptyBookmarksModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyBookmarksModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyBookmarksModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public EmptyBookmarksModel_ payload(Object payload) {
    onMutation();
    this.payload = payload;
    return this;
  }

  public EmptyBookmarksModel_ messageRes(int messageRes) {
    onMutation();
    this.messageRes = messageRes;
    return this;
  }

  public EmptyBookmarksModel_ secondaryMessageRes(Integer secondaryMessageRes) {
    onMutation();
    this.secondaryMessageRes = secondaryMessageRes;
    return this;
  }

  public EmptyBookmarksModel_ filtered(boolean filtered) {
    onMutation();
    this.filtered = filtered;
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
    if (!(o instanceof EmptyBookmarksModel_)) return false;
    if (!super.equals(o)) return false;
    EmptyBookmarksModel_ that = (EmptyBookmarksModel_) o;
    if (!java.util.Objects.equals(payload, that.payload)) return false;
    if (messageRes != that.messageRes) return false;
    if (!java.util.Objects.equals(secondaryMessageRes, that.secondaryMessageRes)) return false;
    if (filtered != that.filtered) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + java.util.Objects.hashCode(payload);
    result = 31 * result + java.util.Objects.hashCode(messageRes);
    result = 31 * result + java.util.Objects.hashCode(secondaryMessageRes);
    result = 31 * result + java.util.Objects.hashCode(filtered);
    return result;
  }

  @Override
  public String toString() {
    return "EmptyBookmarksModel_{" + "payload=" + payload + ", messageRes=" + messageRes + ", secondaryMessageRes=" + secondaryMessageRes + ", filtered=" + filtered + "}" + super.toString();
  }
}
