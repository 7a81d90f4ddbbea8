package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.articles.models.data.ListType;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

/**
 * Epoxy model for ArticleListBlockModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleListBlockModel_ extends ArticleListBlockModel implements GeneratedModel<View> {

   public ArticleListBlockModel_(int layoutRes) {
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

   public ArticleListBlockModel_ blockId(long blockId) {
      onMutation();
      super.setBlockId(blockId);
      return this;
   }

   public ArticleListBlockModel_ style(ListType style) {
      onMutation();
      this.style = style;
      return this;
   }

   public ArticleListBlockModel_ items(java.util.List<Object> items) {
      onMutation();
      this.items = items;
      return this;
   }

   public ArticleListBlockModel_ selectable(boolean selectable) {
      onMutation();
      super.setSelectable(selectable);
      return this;
   }

   public ArticleListBlockModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleListBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleListBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleListBlockModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleListBlockModel_ that = (ArticleListBlockModel_) o;
      if (getBlockId() != that.getBlockId()) return false;
      if ((this.style != null ? !this.style.equals(that.style) : that.style != null)) return false;
      if ((this.items != null ? !this.items.equals(that.items) : that.items != null)) return false;
      if (getSelectable() != that.getSelectable()) return false;
      if (((this.listener == null) != (that.listener == null))) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (getBlockId() ^ (getBlockId() >>> 32));
      result = 31 * result + (this.style != null ? this.style.hashCode() : 0);
      result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
      result = 31 * result + (getSelectable() ? 1 : 0);
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleListBlockModel_{" + "blockId=" + getBlockId() + ", " + "style=" + this.style + ", " + "items=" + this.items + ", " + "selectable=" + getSelectable() + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
