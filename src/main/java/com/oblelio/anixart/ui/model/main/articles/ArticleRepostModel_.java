/*
 * Holds the state of an article repost view as an Epoxy model on a layout chosen by the caller,
 * and each setter writes the field of the same name. Each setter calls onMutation and returns
 * this, so calls can be chained before addTo registers the model. The bind hooks then compare the
 * model's hash with the value recorded when it was added. equals and hashCode cover the same
 * fields in the same order, and judge the listener only by whether it is null.
 */
package com.oblelio.anixart.ui.model.main.articles;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

public class ArticleRepostModel_ extends ArticleRepostModel implements GeneratedModel<View> {

   /**
    * The layout resource comes from the caller, and no field is given a value here.
    */
   public ArticleRepostModel_(int layoutRes) {
      super(layoutRes);
   }

   @Override
   public final void handlePostBind(View object, int position) {
      // Fails under debug validation if a field was changed while the view was being bound.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, View object, int position) {
      // Fails under debug validation if a field was changed after addTo but before binding began.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      // The model must be registered with the controller before addWithDebugValidation records its
      // hash for the bind checks.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   public ArticleRepostModel_ isSubscribed(boolean isSubscribed) {
      onMutation();
      this.isSubscribed = isSubscribed;
      return this;
   }

   public ArticleRepostModel_ channelId(long channelId) {
      onMutation();
      this.channelId = channelId;
      return this;
   }

   public ArticleRepostModel_ articleId(long articleId) {
      onMutation();
      this.articleId = articleId;
      return this;
   }

   public ArticleRepostModel_ channelTitle(String channelTitle) {
      onMutation();
      this.channelTitle = channelTitle;
      return this;
   }

   public ArticleRepostModel_ avatarUrl(String avatarUrl) {
      onMutation();
      this.avatarUrl = avatarUrl;
      return this;
   }

   /**
    * mediaId is a Long and may be null. In that case equals needs the other model's mediaId to be
    * null as well.
    */
   public ArticleRepostModel_ mediaId(Long mediaId) {
      onMutation();
      this.mediaId = mediaId;
      return this;
   }

   public ArticleRepostModel_ description(String description) {
      onMutation();
      this.description = description;
      return this;
   }

   /**
    * mediaType is a boxed Integer, so null and 0 are different values to equals.
    */
   public ArticleRepostModel_ mediaType(Integer mediaType) {
      onMutation();
      this.mediaType = mediaType;
      return this;
   }

   public ArticleRepostModel_ mediaUrl(String mediaUrl) {
      onMutation();
      this.mediaUrl = mediaUrl;
      return this;
   }

   public ArticleRepostModel_ showBadge(boolean showBadge) {
      onMutation();
      this.showBadge = showBadge;
      return this;
   }

   public ArticleRepostModel_ createdAt(long createdAt) {
      onMutation();
      this.createdAt = createdAt;
      return this;
   }

   public ArticleRepostModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      // Only whether listener is null affects equals and hashCode, so replacing it with another
      // non-null listener is not seen as a change.
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleRepostModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      // After the base model check, compares channelId, isSubscribed and articleId, then the six
      // nullable references (null matches only null), then showBadge and createdAt. The first
      // mismatch returns false.
      if (o == this) {
         return true;
      } else {
         if (o instanceof ArticleRepostModel_) {
            ArticleRepostModel_ that = (ArticleRepostModel_) o;
            if (super.equals(o)) {
               if (this.channelId != that.channelId) {
                  return false;
               } else if (this.isSubscribed != that.isSubscribed) {
                  return false;
               } else if (this.articleId != that.articleId) {
                  return false;
               } else {
                  if (this.channelTitle != null) {
                     if (!this.channelTitle.equals(that.channelTitle)) {
                        return false;
                     }
                  } else if (that.channelTitle != null) {
                     return false;
                  }

                  if (this.avatarUrl != null) {
                     if (!this.avatarUrl.equals(that.avatarUrl)) {
                        return false;
                     }
                  } else if (that.avatarUrl != null) {
                     return false;
                  }

                  if (this.mediaId != null) {
                     if (!this.mediaId.equals(that.mediaId)) {
                        return false;
                     }
                  } else if (that.mediaId != null) {
                     return false;
                  }

                  if (this.description != null) {
                     if (!this.description.equals(that.description)) {
                        return false;
                     }
                  } else if (that.description != null) {
                     return false;
                  }

                  if (this.mediaType != null) {
                     if (!this.mediaType.equals(that.mediaType)) {
                        return false;
                     }
                  } else if (that.mediaType != null) {
                     return false;
                  }

                  if (this.mediaUrl != null) {
                     if (!this.mediaUrl.equals(that.mediaUrl)) {
                        return false;
                     }
                  } else if (that.mediaUrl != null) {
                     return false;
                  }

                  if (this.showBadge != that.showBadge) {
                     return false;
                  } else if (this.createdAt != that.createdAt) {
                     return false;
                  } else {
                     // A non-null listener on one side and null on the other is enough to make the
                     // models differ.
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
      // 28629151 is 31 to the fifth power. Longs are folded as x ^ (x >>> 32): createdAt 1 gives
      // 1, while -1 gives 0, because the upper all-ones half XORs away the lower one and the int
      // cast keeps only the lower half.
      result = result * 28629151 + (int)(this.channelId ^ this.channelId >>> 32);
      // isSubscribed is hashed second, matching its position in equals; true adds 1 and false adds
      // 0.
      result = result * 31 + (this.isSubscribed ? 1 : 0);
      result = result * 31 + (int)(this.articleId ^ this.articleId >>> 32);
      result = result * 31 + (this.channelTitle != null ? this.channelTitle.hashCode() : 0);
      result = result * 31 + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
      result = result * 31 + (this.mediaId != null ? this.mediaId.hashCode() : 0);
      result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
      result = result * 31 + (this.mediaType != null ? this.mediaType.hashCode() : 0);
      result = result * 31 + (this.mediaUrl != null ? this.mediaUrl.hashCode() : 0);
      result = result * 31 + (this.showBadge ? 1 : 0);
      result = result * 31 + (int)(this.createdAt ^ this.createdAt >>> 32);
      // apiAlt is always false and adds only a factor of 31 here
      return result * 961 + (this.listener != null ? 1 : 0);
   }

   @Override
   public final ArticleRepostModel_ id(long id) {
      // Returns this subclass type so that chained setters remain available after a numeric id.
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      // The value printed as blog is isSubscribed, and apiAlt is printed as a fixed false rather
      // than read from any field.
      return "ArticleRepostModel_{channelId=" + this.channelId + ", blog=" + this.isSubscribed + ", articleId=" + this.articleId + ", channelTitle=" + this.channelTitle + ", channelAvatar=" + this.avatarUrl + ", channelBadgeId=" + this.mediaId + ", channelBadgeName=" + this.description + ", channelBadgeType=" + this.mediaType + ", channelBadgeUrl=" + this.mediaUrl + ", channelVerified=" + this.showBadge + ", timestamp=" + this.createdAt + ", apiAlt=false, listener=" + this.listener + "}" + super.toString();
   }

   @Override
   public final void unbind(View view) {
      // Only delegates to the superclass; it is final so that no further subclass can override
      // unbinding.
      super.unbind(view);
   }
}
