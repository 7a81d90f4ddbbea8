/*
 * Builds the Epoxy row bound to item_bookmarks_empty, with a main message resource, an optional
 * secondary message resource, a filtered flag and a payload. The constructor sets the main message
 * to R.string.empty, so a controller that never calls messageRes still supplies a resource. Each
 * setter guards its write with onMutation, and the bind hooks check the state against the hash
 * recorded by addTo.
 */
package com.oblelio.anixart.ui.model.main.bookmarks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;

public class EmptyBookmarksModel_ extends EmptyBookmarksModel implements GeneratedModel<View> {
  public EmptyBookmarksModel_() {
    super(R.layout.item_bookmarks_empty);
    this.messageRes = R.string.empty;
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
    // Boxed, so null is a possible value. equals and hashCode treat null as distinct from any
    // resource id.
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
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyBookmarksModel_)) {;
      return false;
    }
    if (!super.equals(o)) {;
      return false;
    }
    EmptyBookmarksModel_ that = (EmptyBookmarksModel_) o;
    // payload is compared only by presence. Swapping one non-null payload for another leaves the
    // models equal, and the row is not rebound.
    if ((payload == null) != (that.payload == null)) {;
      return false;
    }
    if (messageRes != that.messageRes) {;
      return false;
    }
    if (secondaryMessageRes != null ? !secondaryMessageRes.equals(that.secondaryMessageRes) : that.secondaryMessageRes != null) {;
      return false;
    }
    if (filtered != that.filtered) {;
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: the base hash is scaled by 31^5 overall before the first field is added
    int result = super.hashCode() * 923521;
    result = 31 * result + (payload != null ? 1 : 0);
    // messageRes is already an int, so it is added to the hash without conversion.
    result = 31 * result + messageRes;
    result = 31 * result + (secondaryMessageRes != null ? secondaryMessageRes.hashCode() : 0);
    result = 31 * result + (filtered ? 1 : 0);
    return result;
  }

  @Override
  public final EmptyBookmarksModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // The printed labels differ from the field names: listener shows payload, emptyResourceId
    // shows messageRes, suggestionResourceId shows secondaryMessageRes, and filterEnabled shows
    // filtered.
    return "EmptyBookmarksModel_{"
        + "listener=" + payload
        + ", emptyResourceId=" + messageRes
        + ", suggestionResourceId=" + secondaryMessageRes
        + ", filterEnabled=" + filtered
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(View object) {
    super.unbind((View) object);
  }
}
