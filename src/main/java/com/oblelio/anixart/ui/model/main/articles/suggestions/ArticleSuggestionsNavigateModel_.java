package com.oblelio.anixart.ui.model.main.articles.suggestions;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.ui.controller.main.channels.ChannelUiController;

/**
 * Epoxy model for ArticleSuggestionsNavigateModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleSuggestionsNavigateModel_ extends ArticleSuggestionsNavigateModel implements GeneratedModel<View> {

   public ArticleSuggestionsNavigateModel_(int layoutRes) {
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

   public ArticleSuggestionsNavigateModel_ suggestionCount(long suggestionCount) {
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
   public ArticleSuggestionsNavigateModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleSuggestionsNavigateModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleSuggestionsNavigateModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleSuggestionsNavigateModel_ that = (ArticleSuggestionsNavigateModel_) o;
      if (this.suggestionCount != that.suggestionCount) return false;
      if ((this.listener != null ? !this.listener.equals(that.listener) : that.listener != null)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (this.suggestionCount ^ (this.suggestionCount >>> 32));
      result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleSuggestionsNavigateModel_{" + "suggestionCount=" + this.suggestionCount + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
