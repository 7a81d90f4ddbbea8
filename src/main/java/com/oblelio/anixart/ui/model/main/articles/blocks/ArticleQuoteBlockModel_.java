package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.articles.models.data.QuoteAlignment;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

/**
 * Epoxy model for ArticleQuoteBlockModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleQuoteBlockModel_ extends ArticleQuoteBlockModel implements GeneratedModel<View> {

   public ArticleQuoteBlockModel_(int layoutRes) {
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

   public ArticleQuoteBlockModel_ blockId(long blockId) {
      onMutation();
      this.blockId = blockId;
      return this;
   }

   public ArticleQuoteBlockModel_ text(String text) {
      onMutation();
      this.text = text;
      return this;
   }

   public ArticleQuoteBlockModel_ caption(String caption) {
      onMutation();
      this.caption = caption;
      return this;
   }

   public ArticleQuoteBlockModel_ alignment(QuoteAlignment alignment) {
      onMutation();
      this.alignment = alignment;
      return this;
   }

   public ArticleQuoteBlockModel_ textSelectable(boolean textSelectable) {
      onMutation();
      this.textSelectable = textSelectable;
      return this;
   }

   public ArticleQuoteBlockModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleQuoteBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleQuoteBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleQuoteBlockModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleQuoteBlockModel_ that = (ArticleQuoteBlockModel_) o;
      if (this.blockId != that.blockId) return false;
      if ((this.text != null ? !this.text.equals(that.text) : that.text != null)) return false;
      if ((this.caption != null ? !this.caption.equals(that.caption) : that.caption != null)) return false;
      if ((this.alignment != null ? !this.alignment.equals(that.alignment) : that.alignment != null)) return false;
      if (this.textSelectable != that.textSelectable) return false;
      if ((this.listener != null ? !this.listener.equals(that.listener) : that.listener != null)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (this.blockId ^ (this.blockId >>> 32));
      result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
      result = 31 * result + (this.caption != null ? this.caption.hashCode() : 0);
      result = 31 * result + (this.alignment != null ? this.alignment.hashCode() : 0);
      result = 31 * result + (this.textSelectable ? 1 : 0);
      result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleQuoteBlockModel_{" + "blockId=" + this.blockId + ", " + "text=" + this.text + ", " + "caption=" + this.caption + ", " + "alignment=" + this.alignment + ", " + "textSelectable=" + this.textSelectable + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
