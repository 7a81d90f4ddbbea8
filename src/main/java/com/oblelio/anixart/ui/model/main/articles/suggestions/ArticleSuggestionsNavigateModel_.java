/*
 * Builds an Epoxy row model carrying a suggestion count and a listener, with the layout supplied
 * through the constructor. A controller chains the two setters and adds the model with addTo;
 * afterwards the bind hooks check that its hash still matches the one recorded when it was added.
 */
package com.oblelio.anixart.ui.model.main.articles.suggestions;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.ui.controller.main.channels.ChannelUiController;

public class ArticleSuggestionsNavigateModel_ extends ArticleSuggestionsNavigateModel implements GeneratedModel<View> {
  public ArticleSuggestionsNavigateModel_(int layoutRes) {
    super(layoutRes);
  }

  @Override
  public final void handlePostBind(View boundObject, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, View boundObject, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public ArticleSuggestionsNavigateModel_ suggestionCount(long suggestionCount) {
    // onMutation runs before the write, so a change to the count after the model joined a
    // controller is detected when Epoxy debug validation is on.
    onMutation();
    this.suggestionCount = suggestionCount;
    return this;
  }

  public ArticleSuggestionsNavigateModel_ listener(ChannelUiController.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public ArticleSuggestionsNavigateModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ArticleSuggestionsNavigateModel_)) {;
      return false;
    }
    if (!super.equals(o)) {;
      return false;
    }
    ArticleSuggestionsNavigateModel_ that = (ArticleSuggestionsNavigateModel_) o;
    if (suggestionCount != that.suggestionCount) {;
      return false;
    }
    // Only whether a listener is set is compared, never which one. Replacing one non-null listener
    // with another therefore does not make Epoxy rebind the row.
    if ((listener == null) != (that.listener == null)) {;
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: the base hash is scaled by 31^5 overall before the first field is added
    int result = super.hashCode() * 923521;
    result = 31 * result + (int) (suggestionCount ^ (suggestionCount >>> 32));
    // Mirrors equals: the listener adds 1 or 0 by presence alone, which keeps hashCode consistent
    // with equals.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final ArticleSuggestionsNavigateModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ArticleSuggestionsNavigateModel_{"
        + "suggestionCount=" + suggestionCount
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(View object) {
    super.unbind((View) object);
  }
}
