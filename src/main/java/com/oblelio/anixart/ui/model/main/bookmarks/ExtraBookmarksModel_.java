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
public class ExtraBookmarksModel_ extends ExtraBookmarksModel implements GeneratedModel<View> {
  public ExtraBookmarksModel_() {
    super(R.layout.item_extra_bookmarks);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ExtraBookmarksModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExtraBookmarksModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExtraBookmarksModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public ExtraBookmarksModel_ totalCount(long totalCount) {
    onMutation();
    this.totalCount = totalCount;
    return this;
  }

  public ExtraBookmarksModel_ sortMode(int sortMode) {
    onMutation();
    this.sortMode = sortMode;
    return this;
  }

  public ExtraBookmarksModel_ tabTag(String tabTag) {
    onMutation();
    this.tabTag = tabTag;
    return this;
  }

  public ExtraBookmarksModel_ listener(Listener listener) {
    onMutation();
    this.listener = listener;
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
    if (!(o instanceof ExtraBookmarksModel_)) return false;
    if (!super.equals(o)) return false;
    ExtraBookmarksModel_ that = (ExtraBookmarksModel_) o;
    if (totalCount != that.totalCount) return false;
    if (sortMode != that.sortMode) return false;
    if (!java.util.Objects.equals(tabTag, that.tabTag)) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + java.util.Objects.hashCode(totalCount);
    result = 31 * result + java.util.Objects.hashCode(sortMode);
    result = 31 * result + java.util.Objects.hashCode(tabTag);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExtraBookmarksModel_{" + "totalCount=" + totalCount + ", sortMode=" + sortMode + ", tabTag=" + tabTag + ", listener=" + listener + "}" + super.toString();
  }
}
