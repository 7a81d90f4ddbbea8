/*
 * Holds the display state of one article preview row as an Epoxy model group, built on the
 * item_article_preview layout and a list of child models. Callers chain the setters, then add the
 * model to an EpoxyController. Each setter calls onMutation before writing a field and returns
 * this. After the model is added, the bind hooks check that its hash still matches the one
 * recorded at add time. Several setters write into fields whose names differ from the setter name.
 * equals, hashCode and toString all read those same fields, so any change to the mapping must be
 * made in all four places.
 */
package com.oblelio.anixart.ui.model.main.articles;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.oblelio.anixart.R;

import java.util.ArrayList;

public class ArticlePreviewModelGroup_ extends ArticlePreviewModelGroup implements GeneratedModel<ModelGroupHolder> {

   /**
    * The layout is fixed here, and models is passed unchanged to the superclass. avatarUrl starts
    * as an empty string rather than null, so it compares and hashes as a non-null value until
    * setChannelAvatar replaces it, possibly with null.
    */
   public ArticlePreviewModelGroup_(ArrayList models) {
      super(R.layout.item_article_preview, models);
      avatarUrl = "";
   }

   public final ArticlePreviewModelGroup_ setTimestamp(long timestamp) {
      // onMutation runs before the write. With Epoxy debug validation on, changing a model that
      // has already been added to a controller then fails at the setter rather than later, during
      // bind.
      onMutation();
      this.createdAt = timestamp;
      return this;
   }

   public final ArticlePreviewModelGroup_ setChannelTitle(String channelTitle) {
      onMutation();
      this.channelTitle = channelTitle;
      return this;
   }

   public final ArticlePreviewModelGroup_ setChannelBadgeName(String channelBadgeName) {
      onMutation();
      // The badge name is stored in description. toString prints that field as channelBadgeName,
      // while equals and hashCode treat it as description.
      this.description = channelBadgeName;
      return this;
   }

   public final ArticlePreviewModelGroup_ setChannelBadgeUrl(String channelBadgeUrl) {
      onMutation();
      // The badge URL is stored in mediaUrl, a nullable reference compared with String.equals.
      this.mediaUrl = channelBadgeUrl;
      return this;
   }

   public final ArticlePreviewModelGroup_ setVoteCount(int voteCount) {
      onMutation();
      // The vote count goes into the int field rating, which hashCode adds as it is, with no long
      // folding.
      this.rating = voteCount;
      return this;
   }

   public final ArticlePreviewModelGroup_ setChannelVerified(boolean channelVerified) {
      onMutation();
      // This flag goes to showBadge, not to the field named channelVerified; that field is written
      // by setApiAlt.
      this.showBadge = channelVerified;
      return this;
   }

   public final ArticlePreviewModelGroup_ setChannelAvatar(String channelAvatar) {
      onMutation();
      this.avatarUrl = channelAvatar;
      return this;
   }

   public final ArticlePreviewModelGroup_ setChannelBadgeId(Long channelBadgeId) {
      onMutation();
      // A null Long is accepted here. equals then counts the other model as equal only if its
      // mediaId is also null.
      this.mediaId = channelBadgeId;
      return this;
   }

   public final ArticlePreviewModelGroup_ setChannelBadgeType(Integer channelBadgeType) {
      onMutation();
      this.mediaType = channelBadgeType;
      return this;
   }

   public final ArticlePreviewModelGroup_ setVote(int vote) {
      onMutation();
      // The vote value is stored in displayMode, which toString prints as vote.
      this.displayMode = vote;
      return this;
   }

   public final ArticlePreviewModelGroup_ setCommentCount(long commentCount) {
      onMutation();
      this.commentCount = commentCount;
      return this;
   }

   public final ArticlePreviewModelGroup_ setChannelIsBlog(boolean channelIsBlog) {
      onMutation();
      // The blog flag is stored in isSubscribed, which toString prints as channelIsBlog.
      this.isSubscribed = channelIsBlog;
      return this;
   }

   public final ArticlePreviewModelGroup_ setChannelId(long channelId) {
      onMutation();
      this.channelId = channelId;
      return this;
   }

   @Override
   public void handlePostBind(ModelGroupHolder object, int position) {
      // Runs after binding. If any field changed during bind, the hash no longer matches the one
      // recorded in addTo, and with debug validation on Epoxy throws with this message and the
      // position.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder object, int position) {
      // Runs before binding, so a change made after addTo but before bind is caught here, and not
      // blamed on the bind call.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(EpoxyController controller) {
      // super.addTo must run first to register the model with the controller.
      // addWithDebugValidation then records the current hash that both bind hooks compare against.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   public final ArticlePreviewModelGroup_ setArticleId(long articleId) {
      onMutation();
      this.articleId = articleId;
      return this;
   }

   public final ArticlePreviewModelGroup_ setListener(ArticlePreviewModelGroup.Listener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   public final ArticlePreviewModelGroup_ setRepostCount(long repostCount) {
      onMutation();
      // The repost count is stored in viewCount and is folded as a long in hashCode.
      this.viewCount = repostCount;
      return this;
   }

   public final ArticlePreviewModelGroup_ setApiAlt(boolean apiAlt) {
      onMutation();
      // apiAlt is stored in the field named channelVerified. equals compares it, and toString
      // prints it as apiAlt.
      this.channelVerified = apiAlt;
      return this;
   }

   /**
    * Calls super.id and returns this as the subclass type, so setter chains can continue.
    */
   @Override
   public ArticlePreviewModelGroup_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final boolean equals(Object o) {
      // Checks the base model first, then the two long ids, then the six nullable references, then
      // the primitives. Null equals only null, and the first difference returns false.
      if (o == this) {
         return true;
      } else {
         if (o instanceof ArticlePreviewModelGroup_) {
            ArticlePreviewModelGroup_ that = (ArticlePreviewModelGroup_) o;
            if (super.equals(o)) {
               if (this.channelId != that.channelId) {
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
                  } else if (this.isSubscribed != that.isSubscribed) {
                     return false;
                  } else if (this.createdAt != that.createdAt) {
                     return false;
                  } else if (this.commentCount != that.commentCount) {
                     return false;
                  } else if (this.viewCount != that.viewCount) {
                     return false;
                  } else if (this.rating != that.rating) {
                     return false;
                  } else if (this.displayMode != that.displayMode) {
                     return false;
                  } else if (this.channelVerified != that.channelVerified) {
                     return false;
                  } else {
                     // Listeners are compared only for being present. Swapping one non-null
                     // listener for another leaves the models equal, so that swap alone does not
                     // count as a change.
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
      // 28629151 is 31 to the fifth power, so the base hash is scaled further than the later steps
      // of 31. Each long is folded as x ^ (x >>> 32): channelId 5 gives 5, while 4294967297
      // (2^32+1) XORs with 1 to 2^32, which casts to int 0.
      result = result * 28629151 + (int)(this.channelId ^ this.channelId >>> 32);
      result = result * 31 + (int)(this.articleId ^ this.articleId >>> 32);
      result = result * 31 + (this.channelTitle != null ? this.channelTitle.hashCode() : 0);
      result = result * 31 + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
      result = result * 31 + (this.mediaId != null ? this.mediaId.hashCode() : 0);
      result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
      result = result * 31 + (this.mediaType != null ? this.mediaType.hashCode() : 0);
      result = result * 31 + (this.mediaUrl != null ? this.mediaUrl.hashCode() : 0);
      result = result * 31 + (this.showBadge ? 1 : 0);
      result = result * 31 + (this.isSubscribed ? 1 : 0);
      result = result * 31 + (int)(this.createdAt ^ this.createdAt >>> 32);
      result = result * 31 + (int)(this.commentCount ^ this.commentCount >>> 32);
      result = result * 31 + (int)(this.viewCount ^ this.viewCount >>> 32);
      // rating and displayMode are ints and are added directly; overflow wraps silently.
      result = result * 31 + this.rating;
      result = result * 31 + this.displayMode;
      result = result * 31 + (this.channelVerified ? 1 : 0);
      // Only the presence of a listener contributes, matching equals, so two models that equals
      // accepts also get the same hash from these terms.
      return result * 31 + (this.listener != null ? 1 : 0);
   }

   @Override
   public ArticlePreviewModelGroup_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final String toString() {
      // Labels follow the setter names, not the field names; for example, description prints as
      // channelBadgeName and channelVerified as apiAlt. The superclass string is appended after
      // the closing brace.
      return "ArticlePreviewModelGroup_{channelId=" + this.channelId + ", articleId=" + this.articleId + ", channelTitle=" + this.channelTitle + ", channelAvatar=" + this.avatarUrl + ", channelBadgeId=" + this.mediaId + ", channelBadgeName=" + this.description + ", channelBadgeType=" + this.mediaType + ", channelBadgeUrl=" + this.mediaUrl + ", channelVerified=" + this.showBadge + ", channelIsBlog=" + this.isSubscribed + ", timestamp=" + this.createdAt + ", commentCount=" + this.commentCount + ", repostCount=" + this.viewCount + ", voteCount=" + this.rating + ", vote=" + this.displayMode + ", apiAlt=" + this.channelVerified + ", listener=" + this.listener + "}" + super.toString();
   }
}
