package com.oblelio.anixart.ui.model.main.articles.reposts;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostsUiController;

/**
 * Epoxy model for ExtraRepostsModel, written by hand in the generated shape from the model's attributes.
 */
public class ExtraRepostsModel_ extends ExtraRepostsModel implements GeneratedModel<View> {

   public ExtraRepostsModel_(int layoutRes) {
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

   public ExtraRepostsModel_ extraCount(int extraCount) {
      onMutation();
      super.setExtraCount(extraCount);
      return this;
   }

   public ExtraRepostsModel_ extraPosition(int extraPosition) {
      onMutation();
      super.setExtraPosition(extraPosition);
      return this;
   }

   public ExtraRepostsModel_ totalCount(long totalCount) {
      onMutation();
      super.setTotalCount(totalCount);
      return this;
   }

   public ExtraRepostsModel_ sortOption(int sortOption) {
      onMutation();
      super.setSortOption(sortOption);
      return this;
   }

   public ExtraRepostsModel_ listener(ArticleRepostsUiController.Listener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ExtraRepostsModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ExtraRepostsModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ExtraRepostsModel_)) return false;
      if (!super.equals(o)) return false;
      ExtraRepostsModel_ that = (ExtraRepostsModel_) o;
      if (getExtraCount() != that.getExtraCount()) return false;
      if (getExtraPosition() != that.getExtraPosition()) return false;
      if (getTotalCount() != that.getTotalCount()) return false;
      if (getSortOption() != that.getSortOption()) return false;
      if ((this.listener != null ? !this.listener.equals(that.listener) : that.listener != null)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + getExtraCount();
      result = 31 * result + getExtraPosition();
      result = 31 * result + (int) (getTotalCount() ^ (getTotalCount() >>> 32));
      result = 31 * result + getSortOption();
      result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ExtraRepostsModel_{" + "extraCount=" + getExtraCount() + ", " + "extraPosition=" + getExtraPosition() + ", " + "totalCount=" + getTotalCount() + ", " + "sortOption=" + getSortOption() + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
