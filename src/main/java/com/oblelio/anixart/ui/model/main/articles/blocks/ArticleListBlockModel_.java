/*
 * Models a list block of an article as an Epoxy model on a layout given by the caller. It holds a
 * block id, a ListType style, the list's items, a selectable flag and a listener. Setters call
 * onMutation and return this for chaining before addTo. The bind hooks compare the current hash,
 * which includes the items list, with the one recorded when the model was added.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.articles.models.data.ListType;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

public class ArticleListBlockModel_ extends ArticleListBlockModel implements GeneratedModel<View> {

   public ArticleListBlockModel_(int layoutRes) {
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

   public ArticleListBlockModel_ blockId(long blockId) {
      onMutation();
      this.blockId = blockId;
      return this;
   }

   /**
    * style may be null. When it is not, equals and hashCode use the style's own equals and
    * hashCode.
    */
   public ArticleListBlockModel_ style(ListType style) {
      onMutation();
      this.style = style;
      return this;
   }

   public ArticleListBlockModel_ items(java.util.List<Object> items) {
      onMutation();
      // The setter keeps the caller's list object itself. equals and hashCode go through
      // List.equals and List.hashCode, which work element by element. Changing the list's contents
      // after addTo therefore changes the hash, and the bind hooks report it under debug
      // validation.
      this.items = items;
      return this;
   }

   public ArticleListBlockModel_ selectable(boolean selectable) {
      onMutation();
      this.selectable = selectable;
      return this;
   }

   public ArticleListBlockModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleListBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof ArticleListBlockModel_) {
            ArticleListBlockModel_ that = (ArticleListBlockModel_) o;
            if (super.equals(o)) {
               // Compares blockId, then style and items with null-aware equals, then selectable,
               // and finally whether each side has a listener.
               if (this.blockId != that.blockId) {
                  return false;
               } else {
                  if (this.style != null) {
                     if (!this.style.equals(that.style)) {
                        return false;
                     }
                  } else if (that.style != null) {
                     return false;
                  }

                  if (this.items != null) {
                     if (!this.items.equals(that.items)) {
                        return false;
                     }
                  } else if (that.items != null) {
                     return false;
                  }

                  if (this.selectable != that.selectable) {
                     return false;
                  } else {
                     // Only whether a listener is set matters, not which one.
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
      // 28629151 is 31 to the fifth power. For a null items list the term is 0, and an empty list
      // contributes List.hashCode of an empty list instead, so the two hash differently.
      result = result * 28629151 + (int)(this.blockId ^ this.blockId >>> 32);
      result = result * 31 + (this.style != null ? this.style.hashCode() : 0);
      result = result * 31 + (this.items != null ? this.items.hashCode() : 0);
      result = result * 31 + (this.selectable ? 1 : 0);
      return result * 31 + (this.listener != null ? 1 : 0);
   }

   @Override
   public final ArticleListBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      // blockId is printed as articleId and selectable as textSelectable. items is printed through
      // the list's own toString.
      return "ArticleListBlockModel_{articleId=" + this.blockId + ", style=" + this.style + ", items=" + this.items + ", textSelectable=" + this.selectable + ", listener=" + this.listener + "}" + super.toString();
   }

   @Override
   public final void unbind(View view) {
      // Only delegates to the superclass unbind, and is final so that subclasses cannot change it.
      super.unbind(view);
   }
}
