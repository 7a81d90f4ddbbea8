/*
 * Carries the data for an embedded-content block in an article as an Epoxy model on a layout given
 * by the caller. The data is a block id, several nullable strings, an optional size and a
 * listener. Callers chain the setters before adding the model, and the bind hooks then check that
 * nothing has changed since. equals and hashCode walk the fields in the same order, so a new field
 * has to be added to both, and to toString.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

public class ArticleEmbedBlockModel_ extends ArticleEmbedBlockModel implements GeneratedModel<View> {

   public ArticleEmbedBlockModel_(int layoutRes) {
      super(layoutRes);
   }

   @Override
   public final void handlePostBind(View object, int position) {
      // Throws under debug validation if the embed's fields changed during bind.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, View object, int position) {
      // Throws under debug validation if a setter ran between addTo and bind.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      // Registration comes first, then the hash is recorded for the bind checks.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   public ArticleEmbedBlockModel_ blockId(long blockId) {
      onMutation();
      this.blockId = blockId;
      return this;
   }

   public ArticleEmbedBlockModel_ url(String url) {
      onMutation();
      this.url = url;
      return this;
   }

   public ArticleEmbedBlockModel_ service(String service) {
      onMutation();
      this.service = service;
      return this;
   }

   public ArticleEmbedBlockModel_ siteName(String siteName) {
      onMutation();
      this.siteName = siteName;
      return this;
   }

   public ArticleEmbedBlockModel_ title(String title) {
      onMutation();
      this.title = title;
      return this;
   }

   public ArticleEmbedBlockModel_ subtitle(String subtitle) {
      onMutation();
      this.subtitle = subtitle;
      return this;
   }

   /**
    * width and height are boxed Integers, so null means no size. equals uses Integer.equals, under
    * which two nulls match but null and 0 do not.
    */
   public ArticleEmbedBlockModel_ width(Integer width) {
      onMutation();
      this.width = width;
      return this;
   }

   public ArticleEmbedBlockModel_ height(Integer height) {
      onMutation();
      this.height = height;
      return this;
   }

   public ArticleEmbedBlockModel_ imageUrl(String imageUrl) {
      onMutation();
      this.imageUrl = imageUrl;
      return this;
   }

   public ArticleEmbedBlockModel_ linkUrl(String linkUrl) {
      onMutation();
      this.linkUrl = linkUrl;
      return this;
   }

   public ArticleEmbedBlockModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleEmbedBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof ArticleEmbedBlockModel_) {
            ArticleEmbedBlockModel_ that = (ArticleEmbedBlockModel_) o;
            if (super.equals(o)) {
               // After the base check and blockId, each nullable field matches only if both sides
               // are null or equals agrees. The first mismatch returns false, and the listener is
               // checked last.
               if (this.blockId != that.blockId) {
                  return false;
               } else {
                  if (this.url != null) {
                     if (!this.url.equals(that.url)) {
                        return false;
                     }
                  } else if (that.url != null) {
                     return false;
                  }

                  if (this.service != null) {
                     if (!this.service.equals(that.service)) {
                        return false;
                     }
                  } else if (that.service != null) {
                     return false;
                  }

                  if (this.siteName != null) {
                     if (!this.siteName.equals(that.siteName)) {
                        return false;
                     }
                  } else if (that.siteName != null) {
                     return false;
                  }

                  if (this.title != null) {
                     if (!this.title.equals(that.title)) {
                        return false;
                     }
                  } else if (that.title != null) {
                     return false;
                  }

                  if (this.subtitle != null) {
                     if (!this.subtitle.equals(that.subtitle)) {
                        return false;
                     }
                  } else if (that.subtitle != null) {
                     return false;
                  }

                  if (this.width != null) {
                     if (!this.width.equals(that.width)) {
                        return false;
                     }
                  } else if (that.width != null) {
                     return false;
                  }

                  if (this.height != null) {
                     if (!this.height.equals(that.height)) {
                        return false;
                     }
                  } else if (that.height != null) {
                     return false;
                  }

                  if (this.imageUrl != null) {
                     if (!this.imageUrl.equals(that.imageUrl)) {
                        return false;
                     }
                  } else if (that.imageUrl != null) {
                     return false;
                  }

                  if (this.linkUrl != null) {
                     if (!this.linkUrl.equals(that.linkUrl)) {
                        return false;
                     }
                  } else if (that.linkUrl != null) {
                     return false;
                  }

                  // Listeners match when both are null or both are non-null, whatever their
                  // identity.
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
      // 28629151 is 31 to the fifth power. A null field adds 0, and so does an Integer width of 0,
      // because Integer.hashCode returns the value itself. The hashes are equal, but equals still
      // tells the two models apart.
      result = result * 28629151 + (int)(this.blockId ^ this.blockId >>> 32);
      result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
      result = result * 31 + (this.service != null ? this.service.hashCode() : 0);
      result = result * 31 + (this.siteName != null ? this.siteName.hashCode() : 0);
      result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 31 + (this.subtitle != null ? this.subtitle.hashCode() : 0);
      result = result * 31 + (this.width != null ? this.width.hashCode() : 0);
      result = result * 31 + (this.height != null ? this.height.hashCode() : 0);
      result = result * 31 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
      result = result * 31 + (this.linkUrl != null ? this.linkUrl.hashCode() : 0);
      return result * 31 + (this.listener != null ? 1 : 0);
   }

   @Override
   public final ArticleEmbedBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      // subtitle is printed as description, imageUrl as image, linkUrl as embed and blockId as
      // articleId.
      return "ArticleEmbedBlockModel_{articleId=" + this.blockId + ", url=" + this.url + ", service=" + this.service + ", siteName=" + this.siteName + ", title=" + this.title + ", description=" + this.subtitle + ", width=" + this.width + ", height=" + this.height + ", image=" + this.imageUrl + ", embed=" + this.linkUrl + ", listener=" + this.listener + "}" + super.toString();
   }

   @Override
   public final void unbind(View view) {
      // Only passes the view to the superclass, and is final against further overriding.
      super.unbind(view);
   }
}
