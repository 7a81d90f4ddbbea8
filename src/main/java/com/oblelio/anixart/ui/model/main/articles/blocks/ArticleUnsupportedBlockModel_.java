package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for a block type with no fields of its own. Equality comes from super.equals plus the type
 * check alone.
 */
public class ArticleUnsupportedBlockModel_ extends ArticleUnsupportedBlockModel implements GeneratedModel<View> {
  public ArticleUnsupportedBlockModel_(int articleId) {
    super(articleId);
  }

  @Override
  public final void a(int position, Object object) {
    View view = (View) object;
    v(position, "The model was changed during the bind call.");
  }

  @Override
  public final void b(int position, Object object) {
    View view = (View) object;
    v(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void c(EpoxyController controller) {
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o)) return false;
    // Once super.equals passes, any two instances of this class are equal.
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
  public final EpoxyModel l(long id) {
    super.l(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ArticleUnsupportedBlockModel_{"
        + "}" + super.toString();
  }

  @Override
  public final void u(Object object) {
    super.z((View) object);
  }
}
