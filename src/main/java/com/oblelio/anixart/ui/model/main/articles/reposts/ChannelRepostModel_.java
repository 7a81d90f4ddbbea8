package com.oblelio.anixart.ui.model.main.articles.reposts;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostUiController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for a reposted channel. All shown fields take part in equals, but the listener counts only
 * by presence.
 */
public class ChannelRepostModel_ extends ChannelRepostModel implements GeneratedModel<View> {
  public ChannelRepostModel_(int channelId) {
    super(channelId);
  }

  @Override
  public void handlePostBind(View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o)) return false;
    if (!(o instanceof ChannelRepostModel_)) {
      return false;
    }
    ChannelRepostModel_ that = (ChannelRepostModel_) o;
    if ((channelId != that.channelId)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // Null avatar equals only null; otherwise avatar.equals decides.
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
      return false;
    }
    // A change in subscriberCount alone makes the models unequal.
    if ((subscriberCount != that.subscriberCount)) {
      return false;
    }
    if ((faded != that.faded)) {
      return false;
    }
    if ((apiAlt != that.apiAlt)) {
      return false;
    }
    // Different non-null listeners still count as equal, so only adding or removing a listener is
    // seen as a change.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four empty listener slots before the first field
    int result = super.hashCode() * 923521;
    result = 31 * result + (int) (channelId ^ (channelId >>> 32));
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
    result = 31 * result + subscriberCount;
    result = 31 * result + (faded ? 1 : 0);
    result = 31 * result + (apiAlt ? 1 : 0);
    // The listener adds 1 or 0, in line with the presence-only check in equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public ChannelRepostModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ChannelRepostModel_{"
        + "channelId=" + channelId
        + ", title=" + title
        + ", avatar=" + avatar
        + ", subscriberCount=" + subscriberCount
        + ", faded=" + faded
        + ", apiAlt=" + apiAlt
        + ", listener=" + listener
        + "}" + super.toString();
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
  public ChannelRepostModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
