/*
 * Builds an Epoxy row for one article tag, with its layout fixed to item_article_tag. A controller
 * sets the tag text and listener through the chained setters and adds the model; the bind hooks
 * then check that neither has changed since.
 */
package com.oblelio.anixart.ui.model.main.articles.tags;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;

public class ArticleTagModel_ extends ArticleTagModel implements GeneratedModel<View> {
  public ArticleTagModel_() {
    super(R.layout.item_article_tag);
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

  public ArticleTagModel_ tag(String tag) {
    // Guarded by onMutation like every setter here, so with debug validation on, the tag cannot
    // change after the model is in a controller without being caught.
    onMutation();
    this.tag = tag;
    return this;
  }

  public ArticleTagModel_ listener(Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public ArticleTagModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ArticleTagModel_)) {;
      return false;
    }
    if (!super.equals(o)) {;
      return false;
    }
    ArticleTagModel_ that = (ArticleTagModel_) o;
    // The tag text decides equality by value, with null matching only null. A changed tag string
    // therefore makes Epoxy rebind the row.
    if (tag != null ? !tag.equals(that.tag) : that.tag != null) {;
      return false;
    }
    // The listener counts only by presence, so a new listener object on each controller build does
    // not cause a rebind by itself.
    if ((listener == null) != (that.listener == null)) {;
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: the base hash is scaled by 31^5 overall before the first field is added
    int result = super.hashCode() * 923521;
    result = 31 * result + (tag != null ? tag.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final ArticleTagModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ArticleTagModel_{"
        + "tag=" + tag
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(View object) {
    super.unbind((View) object);
  }
}
