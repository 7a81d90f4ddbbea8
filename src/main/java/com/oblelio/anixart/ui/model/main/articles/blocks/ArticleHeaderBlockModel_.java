package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

/**
 * Epoxy model for ArticleHeaderBlockModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleHeaderBlockModel_ extends ArticleHeaderBlockModel implements GeneratedModel<View> {

   public ArticleHeaderBlockModel_(int layoutRes) {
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

   public ArticleHeaderBlockModel_ blockId(long blockId) {
      onMutation();
      super.setBlockId(blockId);
      return this;
   }

   public ArticleHeaderBlockModel_ text(String text) {
      onMutation();
      this.text = text;
      return this;
   }

   public ArticleHeaderBlockModel_ query(String query) {
      onMutation();
      super.setQuery(query);
      return this;
   }

   public ArticleHeaderBlockModel_ selectable(boolean selectable) {
      onMutation();
      super.setSelectable(selectable);
      return this;
   }

   public ArticleHeaderBlockModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleHeaderBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleHeaderBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleHeaderBlockModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleHeaderBlockModel_ that = (ArticleHeaderBlockModel_) o;
      if (getBlockId() != that.getBlockId()) return false;
      if ((this.text != null ? !this.text.equals(that.text) : that.text != null)) return false;
      if ((getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null)) return false;
      if (getSelectable() != that.getSelectable()) return false;
      if (((this.listener == null) != (that.listener == null))) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (getBlockId() ^ (getBlockId() >>> 32));
      result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
      result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
      result = 31 * result + (getSelectable() ? 1 : 0);
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleHeaderBlockModel_{" + "blockId=" + getBlockId() + ", " + "text=" + this.text + ", " + "query=" + getQuery() + ", " + "selectable=" + getSelectable() + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
