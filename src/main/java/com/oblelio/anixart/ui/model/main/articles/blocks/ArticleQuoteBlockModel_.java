/*
 * Carries an article quote block as an Epoxy model: text, caption, alignment, selectability and a
 * listener. Callers chain the setters and then add the model to a controller. The pre-bind and
 * post-bind hooks fail if any field that hashCode covers changed after that add. Epoxy's diffing
 * relies on equals and hashCode, which compare the strings and alignment by value but treat the
 * listener only as present or absent.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.articles.models.data.QuoteAlignment;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

public class ArticleQuoteBlockModel_ extends ArticleQuoteBlockModel implements GeneratedModel<View> {
  public ArticleQuoteBlockModel_(int articleId) {
    super(articleId);
  }

  @Override
  public final void handlePostBind(View object, int position) {
    View view = (View) object;
    // Fails with this message if text, caption, alignment or another hashed field changed during
    // the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    View view = (View) object;
    // Fails when a setter ran after the model was added, so all fields must be set before addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is added to the controller before addWithDebugValidation is called with it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public ArticleQuoteBlockModel_ blockId(long blockId) {
    // onMutation runs before the write so that changing a model Epoxy already holds can be caught;
    // each setter returns this for chaining.
    onMutation();
    this.blockId = blockId;
    return this;
  }

  public ArticleQuoteBlockModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public ArticleQuoteBlockModel_ caption(String caption) {
    onMutation();
    this.caption = caption;
    return this;
  }

  public ArticleQuoteBlockModel_ alignment(QuoteAlignment alignment) {
    onMutation();
    this.alignment = alignment;
    return this;
  }

  public ArticleQuoteBlockModel_ textSelectable(boolean textSelectable) {
    onMutation();
    this.textSelectable = textSelectable;
    return this;
  }

  public ArticleQuoteBlockModel_ listener(ArticleBlockModelsListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public ArticleQuoteBlockModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o)) return false;
    if (!(o instanceof ArticleQuoteBlockModel_)) {
      return false;
    }
    ArticleQuoteBlockModel_ that = (ArticleQuoteBlockModel_) o;
    if ((blockId != that.blockId)) {
      return false;
    }
    // text and caption compare by content; a null string matches only another null.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (caption != null ? !caption.equals(that.caption) : that.caption != null) {
      return false;
    }
    // alignment is compared with equals as well, so a null alignment and a set alignment make the
    // models differ.
    if (alignment != null ? !alignment.equals(that.alignment) : that.alignment != null) {
      return false;
    }
    if ((textSelectable != that.textSelectable)) {
      return false;
    }
    // Only the presence of a listener is compared, so a fresh listener instance alone never makes
    // two quotes unequal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four empty listener slots before the first field
    int result = super.hashCode() * 923521;
    // Folds blockId's high 32 bits into its low 32 by XOR: for blockId 2^32 + 3 the term is 2,
    // since 1 XOR 3 is 2.
    result = 31 * result + (int) (blockId ^ (blockId >>> 32));
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (caption != null ? caption.hashCode() : 0);
    // A null alignment adds 0, matching the null-to-null case in equals.
    result = 31 * result + (alignment != null ? alignment.hashCode() : 0);
    result = 31 * result + (textSelectable ? 1 : 0);
    // Adds 1 or 0 by listener presence, keeping equal models hashed alike.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final ArticleQuoteBlockModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // Prints the field values under the labels written here, then the superclass's string.
    return "ArticleQuoteBlockModel_{"
        + "articleId=" + blockId
        + ", text=" + text
        + ", caption=" + caption
        + ", alignment=" + alignment
        + ", textSelectable=" + textSelectable
        + ", listener=" + listener
        + "}" + super.toString();
  }

  @Override
  public final void unbind(View object) {
    super.unbind((View) object);
  }
}
