package com.oblelio.anixart.ui.model.main.articles.reposts;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostUiController;

/**
 * Epoxy model for ChannelRepostModel, written by hand in the generated shape from the model's attributes.
 */
public class ChannelRepostModel_ extends ChannelRepostModel implements GeneratedModel<View> {

   public ChannelRepostModel_(int layoutRes) {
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

   public ChannelRepostModel_ channelId(long channelId) {
      onMutation();
      super.setChannelId(channelId);
      return this;
   }

   public ChannelRepostModel_ title(String title) {
      onMutation();
      this.title = title;
      return this;
   }

   public ChannelRepostModel_ avatarUrl(String avatarUrl) {
      onMutation();
      super.setAvatarUrl(avatarUrl);
      return this;
   }

   public ChannelRepostModel_ subscriberCount(int subscriberCount) {
      onMutation();
      super.setSubscriberCount(subscriberCount);
      return this;
   }

   public ChannelRepostModel_ dimmed(boolean dimmed) {
      onMutation();
      super.setDimmed(dimmed);
      return this;
   }

   public ChannelRepostModel_ avatarHidden(boolean avatarHidden) {
      onMutation();
      super.setAvatarHidden(avatarHidden);
      return this;
   }

   public ChannelRepostModel_ listener(ArticleRepostUiController.Listener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ChannelRepostModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ChannelRepostModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ChannelRepostModel_)) return false;
      if (!super.equals(o)) return false;
      ChannelRepostModel_ that = (ChannelRepostModel_) o;
      if (getChannelId() != that.getChannelId()) return false;
      if ((this.title != null ? !this.title.equals(that.title) : that.title != null)) return false;
      if ((getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null)) return false;
      if (getSubscriberCount() != that.getSubscriberCount()) return false;
      if (getDimmed() != that.getDimmed()) return false;
      if (getAvatarHidden() != that.getAvatarHidden()) return false;
      if ((this.listener != null ? !this.listener.equals(that.listener) : that.listener != null)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (getChannelId() ^ (getChannelId() >>> 32));
      result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
      result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
      result = 31 * result + getSubscriberCount();
      result = 31 * result + (getDimmed() ? 1 : 0);
      result = 31 * result + (getAvatarHidden() ? 1 : 0);
      result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ChannelRepostModel_{" + "channelId=" + getChannelId() + ", " + "title=" + this.title + ", " + "avatarUrl=" + getAvatarUrl() + ", " + "subscriberCount=" + getSubscriberCount() + ", " + "dimmed=" + getDimmed() + ", " + "avatarHidden=" + getAvatarHidden() + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
