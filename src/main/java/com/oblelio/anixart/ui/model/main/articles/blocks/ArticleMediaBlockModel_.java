package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.oblelio.anixart.articles.models.data.MediaFile;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model for a media block. equals and hashCode cover articleId, items, itemCount, preview and
 * apiAlt, so a change in any of them makes two instances unequal.
 */
public class ArticleMediaBlockModel_ extends ArticleMediaBlockModel implements GeneratedModel<View> {
  public ArticleMediaBlockModel_(int articleId) {
    super(articleId);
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
    if (!(o instanceof ArticleMediaBlockModel_)) {
      return false;
    }
    ArticleMediaBlockModel_ that = (ArticleMediaBlockModel_) o;
    if ((articleId != that.articleId)) {
      return false;
    }
    // A null items list equals only another null; otherwise items.equals decides, so equal
    // contents count as equal.
    if (items != null ? !items.equals(that.items) : that.items != null) {
      return false;
    }
    if ((itemCount != that.itemCount)) {
      return false;
    }
    if ((preview != that.preview)) {
      return false;
    }
    if ((apiAlt != that.apiAlt)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four empty listener slots before the first field
    int result = super.hashCode() * 923521;
    result = 31 * result + (int) (articleId ^ (articleId >>> 32));
    result = 31 * result + (items != null ? items.hashCode() : 0);
    // The int sum wraps on overflow without error, and hash collisions are allowed.
    result = 31 * result + itemCount;
    result = 31 * result + (preview ? 1 : 0);
    result = 31 * result + (apiAlt ? 1 : 0);
    return result;
  }

  @Override
  public ArticleMediaBlockModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ArticleMediaBlockModel_{"
        + "articleId=" + articleId
        + ", items=" + items
        + ", itemCount=" + itemCount
        + ", preview=" + preview
        + ", apiAlt=" + apiAlt
        + "}" + super.toString();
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
  public ArticleMediaBlockModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
