package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

/**
 * Epoxy model for ArticleEmbedBlockModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleEmbedBlockModel_ extends ArticleEmbedBlockModel implements GeneratedModel<View> {

   public ArticleEmbedBlockModel_(int layoutRes) {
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

   public ArticleEmbedBlockModel_ blockId(long blockId) {
      onMutation();
      super.setBlockId(blockId);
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
      super.setTitle(title);
      return this;
   }

   public ArticleEmbedBlockModel_ subtitle(String subtitle) {
      onMutation();
      super.setSubtitle(subtitle);
      return this;
   }

   public ArticleEmbedBlockModel_ width(Integer width) {
      onMutation();
      super.setWidth(width);
      return this;
   }

   public ArticleEmbedBlockModel_ height(Integer height) {
      onMutation();
      super.setHeight(height);
      return this;
   }

   public ArticleEmbedBlockModel_ imageUrl(String imageUrl) {
      onMutation();
      super.setImageUrl(imageUrl);
      return this;
   }

   public ArticleEmbedBlockModel_ linkUrl(String linkUrl) {
      onMutation();
      super.setLinkUrl(linkUrl);
      return this;
   }

   public ArticleEmbedBlockModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleEmbedBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleEmbedBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleEmbedBlockModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleEmbedBlockModel_ that = (ArticleEmbedBlockModel_) o;
      if (getBlockId() != that.getBlockId()) return false;
      if ((this.url != null ? !this.url.equals(that.url) : that.url != null)) return false;
      if ((this.service != null ? !this.service.equals(that.service) : that.service != null)) return false;
      if ((this.siteName != null ? !this.siteName.equals(that.siteName) : that.siteName != null)) return false;
      if ((getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)) return false;
      if ((getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null)) return false;
      if ((getWidth() != null ? !getWidth().equals(that.getWidth()) : that.getWidth() != null)) return false;
      if ((getHeight() != null ? !getHeight().equals(that.getHeight()) : that.getHeight() != null)) return false;
      if ((getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null)) return false;
      if ((getLinkUrl() != null ? !getLinkUrl().equals(that.getLinkUrl()) : that.getLinkUrl() != null)) return false;
      if (((this.listener == null) != (that.listener == null))) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (getBlockId() ^ (getBlockId() >>> 32));
      result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
      result = 31 * result + (this.service != null ? this.service.hashCode() : 0);
      result = 31 * result + (this.siteName != null ? this.siteName.hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
      result = 31 * result + (getWidth() != null ? getWidth().hashCode() : 0);
      result = 31 * result + (getHeight() != null ? getHeight().hashCode() : 0);
      result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
      result = 31 * result + (getLinkUrl() != null ? getLinkUrl().hashCode() : 0);
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleEmbedBlockModel_{" + "blockId=" + getBlockId() + ", " + "url=" + this.url + ", " + "service=" + this.service + ", " + "siteName=" + this.siteName + ", " + "title=" + getTitle() + ", " + "subtitle=" + getSubtitle() + ", " + "width=" + getWidth() + ", " + "height=" + getHeight() + ", " + "imageUrl=" + getImageUrl() + ", " + "linkUrl=" + getLinkUrl() + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
