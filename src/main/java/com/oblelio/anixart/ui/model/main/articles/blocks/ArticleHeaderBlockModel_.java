/*
 * Models a header block of an article as an Epoxy model on a layout given by the caller. It holds
 * a block id, the header text, a query string, a selectable flag and a listener. Setters are
 * chained before addTo. equals and hashCode agree field by field, and the bind hooks check that
 * nothing has changed since the model was added.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

public class ArticleHeaderBlockModel_ extends ArticleHeaderBlockModel implements GeneratedModel<View> {

   public ArticleHeaderBlockModel_(int layoutRes) {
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

   public ArticleHeaderBlockModel_ blockId(long blockId) {
      onMutation();
      this.blockId = blockId;
      return this;
   }

   /**
    * text may be null. equals then requires the other header's text to be null as well.
    */
   public ArticleHeaderBlockModel_ text(String text) {
      onMutation();
      this.text = text;
      return this;
   }

   /**
    * query is printed by toString as highlightedText. It is compared like text, with null equal
    * only to null.
    */
   public ArticleHeaderBlockModel_ query(String query) {
      onMutation();
      this.query = query;
      return this;
   }

   /**
    * selectable is a primitive, so it is always part of equality; true adds 1 to the hash and
    * false adds 0.
    */
   public ArticleHeaderBlockModel_ selectable(boolean selectable) {
      onMutation();
      this.selectable = selectable;
      return this;
   }

   public ArticleHeaderBlockModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleHeaderBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof ArticleHeaderBlockModel_) {
            ArticleHeaderBlockModel_ that = (ArticleHeaderBlockModel_) o;
            if (super.equals(o)) {
               // Compares blockId, then text and query with null-aware equals, then selectable,
               // and finally whether each side has a listener.
               if (this.blockId != that.blockId) {
                  return false;
               } else {
                  if (this.text != null) {
                     if (!this.text.equals(that.text)) {
                        return false;
                     }
                  } else if (that.text != null) {
                     return false;
                  }

                  if (this.query != null) {
                     if (!this.query.equals(that.query)) {
                        return false;
                     }
                  } else if (that.query != null) {
                     return false;
                  }

                  if (this.selectable != that.selectable) {
                     return false;
                  } else {
                     // Replacing one non-null listener with another leaves two headers equal.
                     return (this.listener == null) == (that.listener == null);
                  }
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
      // For example, with base hash h, blockId 3, null text and query, selectable true and a
      // listener present, the steps give ((h·28629151+3)·29791+1)·31+1, where 28629151 is 31 to
      // the fifth power and 29791 is 31 cubed.
      result = result * 28629151 + (int)(this.blockId ^ this.blockId >>> 32);
      result = result * 31 + (this.text != null ? this.text.hashCode() : 0);
      result = result * 31 + (this.query != null ? this.query.hashCode() : 0);
      result = result * 31 + (this.selectable ? 1 : 0);
      return result * 31 + (this.listener != null ? 1 : 0);
   }

   @Override
   public final ArticleHeaderBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      // blockId is printed as articleId, query as highlightedText and selectable as
      // textSelectable.
      return "ArticleHeaderBlockModel_{articleId=" + this.blockId + ", text=" + this.text + ", highlightedText=" + this.query + ", textSelectable=" + this.selectable + ", listener=" + this.listener + "}" + super.toString();
   }

   @Override
   public final void unbind(View view) {
      // Only delegates to the superclass unbind.
      super.unbind(view);
   }
}
