package com.oblelio.anixart.ui.model.main.articles;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

/**
 * Epoxy model for ArticleRepostModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleRepostModel_ extends ArticleRepostModel implements GeneratedModel<View> {

   public ArticleRepostModel_(int layoutRes) {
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
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleRepostModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleRepostModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleRepostModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleRepostModel_ that = (ArticleRepostModel_) o;
      if (this.isSubscribed != that.isSubscribed) return false;
      if (this.channelId != that.channelId) return false;
      if (this.articleId != that.articleId) return false;
      if ((this.channelTitle != null ? !this.channelTitle.equals(that.channelTitle) : that.channelTitle != null)) return false;
      if ((this.avatarUrl != null ? !this.avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null)) return false;
      if ((this.mediaId != null ? !this.mediaId.equals(that.mediaId) : that.mediaId != null)) return false;
      if ((this.description != null ? !this.description.equals(that.description) : that.description != null)) return false;
      if ((this.mediaType != null ? !this.mediaType.equals(that.mediaType) : that.mediaType != null)) return false;
      if ((this.mediaUrl != null ? !this.mediaUrl.equals(that.mediaUrl) : that.mediaUrl != null)) return false;
      if (this.showBadge != that.showBadge) return false;
      if (this.createdAt != that.createdAt) return false;
      if ((this.listener != null ? !this.listener.equals(that.listener) : that.listener != null)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.isSubscribed ? 1 : 0);
      result = 31 * result + (int) (this.channelId ^ (this.channelId >>> 32));
      result = 31 * result + (int) (this.articleId ^ (this.articleId >>> 32));
      result = 31 * result + (this.channelTitle != null ? this.channelTitle.hashCode() : 0);
      result = 31 * result + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
      result = 31 * result + (this.mediaId != null ? this.mediaId.hashCode() : 0);
      result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
      result = 31 * result + (this.mediaType != null ? this.mediaType.hashCode() : 0);
      result = 31 * result + (this.mediaUrl != null ? this.mediaUrl.hashCode() : 0);
      result = 31 * result + (this.showBadge ? 1 : 0);
      result = 31 * result + (int) (this.createdAt ^ (this.createdAt >>> 32));
      result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleRepostModel_{" + "isSubscribed=" + this.isSubscribed + ", " + "channelId=" + this.channelId + ", " + "articleId=" + this.articleId + ", " + "channelTitle=" + this.channelTitle + ", " + "avatarUrl=" + this.avatarUrl + ", " + "mediaId=" + this.mediaId + ", " + "description=" + this.description + ", " + "mediaType=" + this.mediaType + ", " + "mediaUrl=" + this.mediaUrl + ", " + "showBadge=" + this.showBadge + ", " + "createdAt=" + this.createdAt + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
