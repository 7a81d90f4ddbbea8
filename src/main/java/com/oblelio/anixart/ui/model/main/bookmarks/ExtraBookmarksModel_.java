/*
 * Builds the Epoxy row on item_extra_bookmarks, holding a total count, a sort mode, a tab tag and
 * a listener. The constructor gives sortMode and tabTag starting values, which a controller may
 * overwrite through the chained setters before calling addTo. After that, onMutation and the bind
 * hooks check that the state stays as it was when added.
 */
package com.oblelio.anixart.ui.model.main.bookmarks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;

public class ExtraBookmarksModel_ extends ExtraBookmarksModel implements GeneratedModel<View> {
  public ExtraBookmarksModel_() {
    super(R.layout.item_extra_bookmarks);
    // These starting values are set before any setter runs, so a model whose sortMode and tabTag
    // are never set still has a fixed state for equals and hashCode.
    this.sortMode = 1;
    this.tabTag = "";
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
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExtraBookmarksModel_)) {;
      return false;
    }
    if (!super.equals(o)) {;
      return false;
    }
    ExtraBookmarksModel_ that = (ExtraBookmarksModel_) o;
    // listener is checked only for presence. The remaining fields are compared by value, with
    // tabTag compared null-safely.
    if ((listener == null) != (that.listener == null)) {;
      return false;
    }
    if (totalCount != that.totalCount) {;
      return false;
    }
    if (sortMode != that.sortMode) {;
      return false;
    }
    if (tabTag != null ? !tabTag.equals(that.tabTag) : that.tabTag != null) {;
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: the base hash is scaled by 31^5 overall before the first field is added
    int result = super.hashCode() * 923521;
    result = 31 * result + (listener != null ? 1 : 0);
    // totalCount is folded into an int by xoring its high 32 bits into the low ones. For example,
    // 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
    result = 31 * result + (int) (totalCount ^ (totalCount >>> 32));
    result = 31 * result + sortMode;
    result = 31 * result + (tabTag != null ? tabTag.hashCode() : 0);
    return result;
  }

  @Override
  public final ExtraBookmarksModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // The printed labels differ from the fields: selectedSort shows sortMode and selectedInnerTab
    // shows tabTag.
    return "ExtraBookmarksModel_{"
        + "listener=" + listener
        + ", totalCount=" + totalCount
        + ", selectedSort=" + sortMode
        + ", selectedInnerTab=" + tabTag
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(View object) {
    super.unbind((View) object);
  }
}
