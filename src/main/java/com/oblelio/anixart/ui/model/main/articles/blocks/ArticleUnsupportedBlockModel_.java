/*
 * Stands for an article block that has no fields of its own, as an Epoxy model. Equality and hash
 * come entirely from the superclass plus the exact class. The bind hooks still check that nothing
 * hashed changed after the model was added.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ArticleUnsupportedBlockModel_ extends ArticleUnsupportedBlockModel implements GeneratedModel<View> {
  public ArticleUnsupportedBlockModel_(int articleId) {
    super(articleId);
  }

  @Override
  public final void handlePostBind(View object, int position) {
    View view = (View) object;
    // Fails with this message if the superclass state that hashCode reflects changed during
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    View view = (View) object;
    // Fails if that state changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ArticleUnsupportedBlockModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    // With no fields of its own, two instances are equal whenever they pass super.equals and are
    // both of this class.
    if (this == o) return true;
    if (!super.equals(o)) return false;
    if (!(o instanceof ArticleUnsupportedBlockModel_)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four empty listener slots
    int result = super.hashCode() * 923521;
    return result;
  }

  @Override
  public final ArticleUnsupportedBlockModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ArticleUnsupportedBlockModel_{"
        + "}" + super.toString();
  }

  /**
   * Delegates unchanged to the superclass unbind.
   */
  @Override
  public final void unbind(View object) {
    super.unbind((View) object);
  }
}
