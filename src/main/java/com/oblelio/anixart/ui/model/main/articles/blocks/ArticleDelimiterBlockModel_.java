package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

/**
 * Epoxy model for ArticleDelimiterBlockModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleDelimiterBlockModel_ extends ArticleDelimiterBlockModel implements GeneratedModel<View> {

   public ArticleDelimiterBlockModel_(int layoutRes) {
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

   public ArticleDelimiterBlockModel_ blockId(long blockId) {
      onMutation();
      super.setBlockId(blockId);
      return this;
   }

   public ArticleDelimiterBlockModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleDelimiterBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleDelimiterBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleDelimiterBlockModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleDelimiterBlockModel_ that = (ArticleDelimiterBlockModel_) o;
      if (getBlockId() != that.getBlockId()) return false;
      if (((this.listener == null) != (that.listener == null))) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (getBlockId() ^ (getBlockId() >>> 32));
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleDelimiterBlockModel_{" + "blockId=" + getBlockId() + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
