package com.oblelio.anixart.ui.model.main.articles.tags;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;

/**
 * Epoxy model for ArticleTagModel, written by hand in the generated shape from the model's attributes.
 */
public class ArticleTagModel_ extends ArticleTagModel implements GeneratedModel<View> {

   public ArticleTagModel_() {
      super(R.layout.item_article_tag);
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

   public ArticleTagModel_ tag(String tag) {
      onMutation();
      this.tag = tag;
      return this;
   }

   public ArticleTagModel_ listener(Listener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public ArticleTagModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleTagModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleTagModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleTagModel_ that = (ArticleTagModel_) o;
      if ((this.tag != null ? !this.tag.equals(that.tag) : that.tag != null)) return false;
      if ((this.listener != null ? !this.listener.equals(that.listener) : that.listener != null)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.tag != null ? this.tag.hashCode() : 0);
      result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleTagModel_{" + "tag=" + this.tag + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
