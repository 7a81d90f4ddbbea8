/*
 * Represents a delimiter block inside an article as an Epoxy model on a layout given by the
 * caller, carrying only a block id and a listener. Setters call onMutation and return this. addTo
 * registers the model and records its hash, so that the hooks before and after bind can detect
 * changes made after adding.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

public class ArticleDelimiterBlockModel_ extends ArticleDelimiterBlockModel implements GeneratedModel<View> {

   public ArticleDelimiterBlockModel_(int layoutRes) {
      super(layoutRes);
   }

   @Override
   public final void handlePostBind(View object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, View object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   /**
    * blockId is the only value that separates two delimiters beyond the base model state, and it
    * is the first field compared and hashed.
    */
   public ArticleDelimiterBlockModel_ blockId(long blockId) {
      onMutation();
      this.blockId = blockId;
      return this;
   }

   public ArticleDelimiterBlockModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleDelimiterBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof ArticleDelimiterBlockModel_) {
            ArticleDelimiterBlockModel_ that = (ArticleDelimiterBlockModel_) o;
            if (super.equals(o)) {
               if (this.blockId != that.blockId) {
                  return false;
               } else {
                  // The listener only has to be null on both sides or non-null on both sides;
                  // which listener it is does not matter.
                  return (this.listener == null) == (that.listener == null);
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode();
      // 28629151 is 31 to the fifth power. blockId is folded as blockId ^ (blockId >>> 32), so 7
      // stays 7, and only the listener's presence adds a further 1 or 0.
      result = result * 28629151 + (int)(this.blockId ^ this.blockId >>> 32);
      return result * 31 + (this.listener != null ? 1 : 0);
   }

   @Override
   public final ArticleDelimiterBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      // blockId is printed under the label articleId.
      return "ArticleDelimiterBlockModel_{articleId=" + this.blockId + ", listener=" + this.listener + "}" + super.toString();
   }

   @Override
   public final void unbind(View view) {
      super.unbind(view);
   }
}
