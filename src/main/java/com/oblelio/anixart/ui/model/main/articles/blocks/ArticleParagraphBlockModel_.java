/*
 * Carries the settings of an article paragraph block as an Epoxy model: its text, an optional
 * highlight query, whether the text is selectable, and a listener. Callers chain the setters
 * before adding the model to a controller. The bind hooks then fail if any hashed field changed
 * after the add. equals and hashCode see only whether a listener is present, not which one it is.
 */
package com.oblelio.anixart.ui.model.main.articles.blocks;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

public class ArticleParagraphBlockModel_ extends ArticleParagraphBlockModel implements GeneratedModel<View> {
  public ArticleParagraphBlockModel_(int articleId) {
    super(articleId);
  }

  @Override
  public final void handlePostBind(View object, int position) {
    View view = (View) object;
    // Fails with this message if text, highlightQuery or another hashed field changed while the
    // view was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    View view = (View) object;
    // Fails if a setter ran after addTo but before binding, so a paragraph must be fully set up
    // before it is added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo puts the model in the controller first; the debug validation then runs against
    // that same controller.
    addWithDebugValidation(controller);
  }

  public ArticleParagraphBlockModel_ blockId(long blockId) {
    // Each setter calls onMutation before writing, so Epoxy can refuse edits to a model it already
    // holds, and returns this for chaining.
    onMutation();
    this.blockId = blockId;
    return this;
  }

  public ArticleParagraphBlockModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public ArticleParagraphBlockModel_ highlightQuery(String highlightQuery) {
    onMutation();
    this.highlightQuery = highlightQuery;
    return this;
  }

  public ArticleParagraphBlockModel_ textSelectable(boolean textSelectable) {
    onMutation();
    this.textSelectable = textSelectable;
    return this;
  }

  public ArticleParagraphBlockModel_ listener(ArticleBlockModelsListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public ArticleParagraphBlockModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o)) return false;
    if (!(o instanceof ArticleParagraphBlockModel_)) {
      return false;
    }
    ArticleParagraphBlockModel_ that = (ArticleParagraphBlockModel_) o;
    if ((blockId != that.blockId)) {
      return false;
    }
    // Strings compare by content, and null matches only null; an empty text and a null text are
    // therefore different models.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (highlightQuery != null ? !highlightQuery.equals(that.highlightQuery) : that.highlightQuery != null) {
      return false;
    }
    if ((textSelectable != that.textSelectable)) {
      return false;
    }
    // Only whether a listener is set counts, so swapping one listener for another leaves the
    // models equal and does not on its own make Epoxy's diff rebind.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: four empty listener slots before the first field
    int result = super.hashCode() * 923521;
    // The long blockId is folded to an int by XOR of its two 32-bit halves, so 5 contributes 5.
    result = 31 * result + (int) (blockId ^ (blockId >>> 32));
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (highlightQuery != null ? highlightQuery.hashCode() : 0);
    result = 31 * result + (textSelectable ? 1 : 0);
    // Adds 1 when a listener is set and 0 otherwise, which keeps hashCode consistent with the
    // null-only listener check in equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final ArticleParagraphBlockModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    // Prints the field values under the labels written here, followed by the superclass's string.
    return "ArticleParagraphBlockModel_{"
        + "articleId=" + blockId
        + ", text=" + text
        + ", highlightedText=" + highlightQuery
        + ", textSelectable=" + textSelectable
        + ", listener=" + listener
        + "}" + super.toString();
  }

  @Override
  public final void unbind(View object) {
    super.unbind((View) object);
  }
}
