package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for ArticleUnsupportedBlockModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleUnsupportedBlockModel_ extends ArticleUnsupportedBlockModel implements GeneratedModel<View> {

   public ArticleUnsupportedBlockModel_(int layoutRes) {
      super(layoutRes);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(View object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   public ArticleUnsupportedBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleUnsupportedBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleUnsupportedBlockModel_)) return false;
      if (!super.equals(o)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "ArticleUnsupportedBlockModel_{" + "" + "}" + super.toString();
   }
}
