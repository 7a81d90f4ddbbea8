/*
 * Describes the expand/collapse row placed under a shortened article as an Epoxy model on the
 * item_article_expand layout, carrying the article id, the expanded flag and a listener.
 * Controllers set these fields through the chained setters and then add the model. The id and
 * layout overrides return this subclass, so chained calls can still reach the setters after them.
 * The hash recorded on add is checked again around each bind.
 */
package com.oblelio.anixart.ui.model.main.articles;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;
import com.oblelio.anixart.utils.ArticleBlockModelsListener;

/**
 * Epoxy model for the expand/collapse row under a shortened article (written by hand in the generated shape).
 */
public class ArticleExpandModel_ extends ArticleExpandModel implements GeneratedModel<View> {

   public ArticleExpandModel_() {
      super(R.layout.item_article_expand);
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

   public ArticleExpandModel_ articleId(long articleId) {
      onMutation();
      this.articleId = articleId;
      return this;
   }

   public long articleId() {
      return this.articleId;
   }

   /**
    * Flipping expanded changes both equals and hashCode, so a rebuild with the toggled value makes
    * Epoxy rebind this row; like every setter, it has to be called before the model is added.
    */
   public ArticleExpandModel_ expanded(boolean expanded) {
      onMutation();
      this.expanded = expanded;
      return this;
   }

   public boolean expanded() {
      return this.expanded;
   }

   public ArticleExpandModel_ listener(ArticleBlockModelsListener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   public ArticleBlockModelsListener listener() {
      return this.listener;
   }

   @Override
   public ArticleExpandModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleExpandModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public ArticleExpandModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleExpandModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleExpandModel_ that = (ArticleExpandModel_) o;
      if (this.articleId != that.articleId) return false;
      if (this.expanded != that.expanded) return false;
      // Listeners are compared by nullness only, so a fresh listener instance on each build leaves
      // the model equal.
      if (((this.listener == null) != (that.listener == null))) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // The 64-bit id is folded into an int by xoring its two halves. An articleId of 4294967297
      // gives (4294967297 ^ 1) cast to int, which is 0, the same hash as an id of 0; equals still
      // tells the two apart.
      result = 31 * result + (int) (this.articleId ^ (this.articleId >>> 32));
      result = 31 * result + (this.expanded ? 1 : 0);
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleExpandModel_{" + "articleId=" + this.articleId + ", " + "expanded=" + this.expanded + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
