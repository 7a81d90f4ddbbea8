/*
 * Carries the settings of one article media block as an Epoxy model. Callers chain the setters
 * below and then add the model to a controller. After that, the pre-bind and post-bind hooks check
 * that its state has not moved since it was added. equals and hashCode cover blockId, media,
 * layout, autoPlay and muted, so Epoxy's diffing sees the model as changed whenever any of these
 * differ.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.articles.models.data.MediaFile;

public class ArticleMediaBlockModel_ extends ArticleMediaBlockModel implements GeneratedModel<View> {
  public ArticleMediaBlockModel_(int articleId) {
    super(articleId);
  }

  @Override
  public final void handlePostBind(View object, int position) {
    View view = (View) object;
    // Fails with this message if a field that hashCode counts was altered while the view was being
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    View view = (View) object;
    // Runs before binding and fails if a hashed field changed after addTo, so every setter call
    // must come before the model is added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is added to the controller first, and only then is the same controller passed to
    // addWithDebugValidation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public ArticleMediaBlockModel_ blockId(long blockId) {
    // onMutation comes before the write so Epoxy can reject changes to a model already added; like
    // every setter here, it returns this for chaining.
    onMutation();
    this.blockId = blockId;
    return this;
  }

  public ArticleMediaBlockModel_ media(java.util.List<MediaFile> media) {
    onMutation();
    this.media = media;
    return this;
  }

  public ArticleMediaBlockModel_ autoPlay(boolean autoPlay) {
    onMutation();
    this.autoPlay = autoPlay;
    return this;
  }

  public ArticleMediaBlockModel_ muted(boolean muted) {
    onMutation();
    this.muted = muted;
    return this;
  }

  @Override
  public ArticleMediaBlockModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o)) return false;
    if (!(o instanceof ArticleMediaBlockModel_)) {
      return false;
    }
    ArticleMediaBlockModel_ that = (ArticleMediaBlockModel_) o;
    if ((blockId != that.blockId)) {
      return false;
    }
    // A null media list equals only another null; otherwise media.equals decides, so equal
    // contents count as equal.
    if (media != null ? !media.equals(that.media) : that.media != null) {
      return false;
    }
    // layout is compared too, though no setter here sets it, so models that differ only in the
    // inherited layout are not equal.
    if ((layout != that.layout)) {
      return false;
    }
    if ((autoPlay != that.autoPlay)) {
      return false;
    }
    if ((muted != that.muted)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four empty listener slots before the first field
    int result = super.hashCode() * 923521;
    // Folds the 64-bit blockId into an int by XOR of its high and low halves: blockId 5 gives 5,
    // and 2^32 gives 1.
    result = 31 * result + (int) (blockId ^ (blockId >>> 32));
    result = 31 * result + (media != null ? media.hashCode() : 0);
    result = 31 * result + layout;
    result = 31 * result + (autoPlay ? 1 : 0);
    result = 31 * result + (muted ? 1 : 0);
    return result;
  }

  @Override
  public final ArticleMediaBlockModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // Prints this model's field values under the labels written here, then appends the
    // superclass's string.
    return "ArticleMediaBlockModel_{"
        + "articleId=" + blockId
        + ", items=" + media
        + ", itemCount=" + layout
        + ", preview=" + autoPlay
        + ", apiAlt=" + muted
        + "}" + super.toString();
  }

  @Override
  public final void unbind(View object) {
    // Only delegates to the superclass, so unbind behaves as in the parent but cannot be
    // overridden further.
    super.unbind((View) object);
  }
}
