package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

/**
 * Epoxy model for ArticleParagraphBlockModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleParagraphBlockModel_ extends ArticleParagraphBlockModel implements GeneratedModel<View> {

   public ArticleParagraphBlockModel_(int layoutRes) {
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

   public ArticleParagraphBlockModel_ blockId(long blockId) {
      onMutation();
      this.blockId = blockId;
      return this;
   }

   public ArticleParagraphBlockModel_ text(String text) {
      onMutation();
      this.text = text;
      return this;
   }

   public ArticleParagraphBlockModel_ highlightQuery(String highlightQuery) {
      onMutation();
      this.highlightQuery = highlightQuery;
      return this;
   }

   public ArticleParagraphBlockModel_ textSelectable(boolean textSelectable) {
      onMutation();
      this.textSelectable = textSelectable;
      return this;
   }

   public ArticleParagraphBlockModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleParagraphBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleParagraphBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleParagraphBlockModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleParagraphBlockModel_ that = (ArticleParagraphBlockModel_) o;
      if (this.blockId != that.blockId) return false;
      if ((this.text != null ? !this.text.equals(that.text) : that.text != null)) return false;
      if ((this.highlightQuery != null ? !this.highlightQuery.equals(that.highlightQuery) : that.highlightQuery != null)) return false;
      if (this.textSelectable != that.textSelectable) return false;
      if ((this.listener != null ? !this.listener.equals(that.listener) : that.listener != null)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (this.blockId ^ (this.blockId >>> 32));
      result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
      result = 31 * result + (this.highlightQuery != null ? this.highlightQuery.hashCode() : 0);
      result = 31 * result + (this.textSelectable ? 1 : 0);
      result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleParagraphBlockModel_{" + "blockId=" + this.blockId + ", " + "text=" + this.text + ", " + "highlightQuery=" + this.highlightQuery + ", " + "textSelectable=" + this.textSelectable + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
