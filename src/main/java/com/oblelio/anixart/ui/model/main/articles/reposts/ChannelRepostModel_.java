/*
 * Carries one channel entry in a repost list as an Epoxy model: channel id, title, avatar URL,
 * subscriber count, two display flags and a listener. Callers chain the setters before adding the
 * model to a controller. After the add, the pre-bind and post-bind hooks fail if any hashed field
 * changed. equals and hashCode compare every field by value except the listener, which counts only
 * as present or absent.
 */
package com.oblelio.anixart.ui.model.main.articles.reposts;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostUiController;

public class ChannelRepostModel_ extends ChannelRepostModel implements GeneratedModel<View> {
  public ChannelRepostModel_(int channelId) {
    super(channelId);
  }

  @Override
  public final void handlePostBind(View object, int position) {
    View view = (View) object;
    // Fails with this message if a hashed field such as title or dimmed was changed while the view
    // was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    View view = (View) object;
    // Fails if a setter ran after addTo, so set every field before adding the model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is placed in the controller by super.addTo before the debug validation is run
    // against it.
    addWithDebugValidation(controller);
  }

  public ChannelRepostModel_ channelId(long channelId) {
    // onMutation precedes the write so Epoxy can reject edits to a model already added; each
    // setter returns this so calls can be chained.
    onMutation();
    this.channelId = channelId;
    return this;
  }

  public ChannelRepostModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public ChannelRepostModel_ avatarUrl(String avatarUrl) {
    onMutation();
    this.avatarUrl = avatarUrl;
    return this;
  }

  public ChannelRepostModel_ subscriberCount(int subscriberCount) {
    onMutation();
    this.subscriberCount = subscriberCount;
    return this;
  }

  public ChannelRepostModel_ dimmed(boolean dimmed) {
    onMutation();
    this.dimmed = dimmed;
    return this;
  }

  public ChannelRepostModel_ avatarHidden(boolean avatarHidden) {
    onMutation();
    this.avatarHidden = avatarHidden;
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
    // title and avatarUrl compare by content, and a null value equals only null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if ((subscriberCount != that.subscriberCount)) {
      return false;
    }
    if ((dimmed != that.dimmed)) {
      return false;
    }
    if ((avatarHidden != that.avatarHidden)) {
      return false;
    }
    // Comparing only whether a listener is set means replacing the listener alone does not make
    // the model differ for Epoxy's diff.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four empty listener slots before the first field
    int result = super.hashCode() * 923521;
    // Folds the long channelId to an int by XOR of its halves; for channelId 7 the term is 7.
    result = 31 * result + (int) (channelId ^ (channelId >>> 32));
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    // subscriberCount is an int and enters the hash directly, with no folding.
    result = 31 * result + subscriberCount;
    result = 31 * result + (dimmed ? 1 : 0);
    result = 31 * result + (avatarHidden ? 1 : 0);
    // Adds 1 for a set listener and 0 for none, in step with equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final ChannelRepostModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // Prints the field values under the labels written here, then the superclass's string.
    return "ChannelRepostModel_{"
        + "channelId=" + channelId
        + ", title=" + title
        + ", avatar=" + avatarUrl
        + ", subscriberCount=" + subscriberCount
        + ", faded=" + dimmed
        + ", apiAlt=" + avatarHidden
        + ", listener=" + listener
        + "}" + super.toString();
  }

  @Override
  public final void unbind(View object) {
    super.unbind((View) object);
  }
}
