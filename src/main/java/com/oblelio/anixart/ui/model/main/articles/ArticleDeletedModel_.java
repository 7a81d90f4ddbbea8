/*
 * Builds the placeholder row for a deleted article as an Epoxy model bound to the
 * item_article_deleted layout, with the listener as its one settable field. The caller sets the
 * listener and an id, then adds the model. addTo records a hash of the model at that moment. The
 * pre- and post-bind hooks compare the current hash against that snapshot, so a change made after
 * adding makes them throw while Epoxy's debug validation is active.
 */
package com.oblelio.anixart.ui.model.main.articles;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

/**
 * Epoxy model for a deleted article's placeholder row (written by hand in the generated shape).
 */
public class ArticleDeletedModel_ extends ArticleDeletedModel implements GeneratedModel<View> {

   public ArticleDeletedModel_() {
      super(R.layout.item_article_deleted);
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
      // Adding first and only then taking the snapshot means the recorded hash covers every setter
      // applied before this call; handlePreBind and handlePostBind compare against this baseline.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   /**
    * Only whether the listener is null feeds equals and hashCode, so passing a different non-null
    * listener on each rebuild does not count as a change for Epoxy's diffing.
    */
   public ArticleDeletedModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   public ArticleBlockModelsListener listener() {
      return this.listener;
   }

   @Override
   public ArticleDeletedModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleDeletedModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public ArticleDeletedModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleDeletedModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleDeletedModel_ that = (ArticleDeletedModel_) o;
      // Listeners are compared by nullness only: two models holding distinct non-null listeners
      // are equal.
      if (((this.listener == null) != (that.listener == null))) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleDeletedModel_{" + "listener=" + this.listener + "}" + super.toString();
   }
}
