/*
 * Describes a separator row between articles as an Epoxy model on the fixed item_article_separator
 * layout, with no fields of its own. Its identity comes only from the base model state, and it
 * uses the same add-then-bind validation hooks as the other models.
 */
package com.oblelio.anixart.ui.model.main.articles;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;

public class ArticleSeparatorModel_ extends ArticleSeparatorModel implements GeneratedModel<View> {

   public ArticleSeparatorModel_() {
      super(R.layout.item_article_separator);
   }

   @Override
   public void handlePostBind(View object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   public final boolean equals(Object o) {
      // With no fields of its own, equality reduces to being the same class and passing
      // super.equals.
      if (o == this) {
         return true;
      } else if (!(o instanceof ArticleSeparatorModel_)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // 923521 is 31 to the fourth power. No field terms follow, so the hash is just the base hash
      // scaled by that constant.
      return super.hashCode() * 923521;
   }

   @Override
   public ArticleSeparatorModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      return "ArticleSeparatorModel_{}" + super.toString();
   }

  @Override
  public ArticleSeparatorModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
