package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.articles.models.data.MediaFile;

/**
 * Epoxy model for ArticleMediaBlockModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleMediaBlockModel_ extends ArticleMediaBlockModel implements GeneratedModel<View> {

   public ArticleMediaBlockModel_(int layoutRes) {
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

   public ArticleMediaBlockModel_ blockId(long blockId) {
      onMutation();
      super.setBlockId(blockId);
      return this;
   }

   public ArticleMediaBlockModel_ media(java.util.List<MediaFile> media) {
      onMutation();
      this.media = media;
      return this;
   }

   public ArticleMediaBlockModel_ autoPlay(boolean autoPlay) {
      onMutation();
      super.setAutoPlay(autoPlay);
      return this;
   }

   public ArticleMediaBlockModel_ muted(boolean muted) {
      onMutation();
      super.setMuted(muted);
      return this;
   }

   @Override
   public ArticleMediaBlockModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleMediaBlockModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleMediaBlockModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleMediaBlockModel_ that = (ArticleMediaBlockModel_) o;
      if (getBlockId() != that.getBlockId()) return false;
      if ((this.media != null ? !this.media.equals(that.media) : that.media != null)) return false;
      if (this.layout != that.layout) return false;
      if (getAutoPlay() != that.getAutoPlay()) return false;
      if (getMuted() != that.getMuted()) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (getBlockId() ^ (getBlockId() >>> 32));
      result = 31 * result + (this.media != null ? this.media.hashCode() : 0);
      result = 31 * result + this.layout;
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getMuted() ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleMediaBlockModel_{" + "blockId=" + getBlockId() + ", " + "media=" + this.media + ", " + "layout=" + this.layout + ", " + "autoPlay=" + getAutoPlay() + ", " + "muted=" + getMuted() + "}" + super.toString();
   }
}
