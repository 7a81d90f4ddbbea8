/*
 * Makes ArticleCreateModel concrete with item_article_create as its default layout, with a
 * chainable setter and a getter for each field. A controller sets the avatar, title resource,
 * avatar shape and listener, then adds the model. The pre- and post-bind hooks check that the
 * state seen by hashCode is unchanged since adding. equals and hashCode take avatar, titleRes and
 * whether a listener is present, while toString prints all four fields.
 */
package com.oblelio.anixart.ui.model.main.articles;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.model.main.articles.ArticleCreateModel.Listener;

/**
 * Epoxy model for the "create an article" row (written by hand in the generated shape).
 */
public class ArticleCreateModel_ extends ArticleCreateModel implements GeneratedModel<View> {

   public ArticleCreateModel_() {
      super(R.layout.item_article_create);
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

   public ArticleCreateModel_ avatar(String avatar) {
      onMutation();
      this.avatar = avatar;
      return this;
   }

   public String avatar() {
      return this.avatar;
   }

   public ArticleCreateModel_ titleRes(int titleRes) {
      onMutation();
      this.titleRes = titleRes;
      return this;
   }

   public int titleRes() {
      return this.titleRes;
   }

   /**
    * circularAvatar enters neither equals nor hashCode, so changing only it neither makes Epoxy
    * rebind the row nor trips the bind checks.
    */
   public ArticleCreateModel_ circularAvatar(boolean circularAvatar) {
      onMutation();
      this.circularAvatar = circularAvatar;
      return this;
   }

   public boolean circularAvatar() {
      return this.circularAvatar;
   }

   public ArticleCreateModel_ listener(Listener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   public Listener listener() {
      return this.listener;
   }

   @Override
   public ArticleCreateModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleCreateModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   /**
    * Lets a caller replace the default layout while keeping the chain typed as
    * ArticleCreateModel_.
    */
   @Override
   public ArticleCreateModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleCreateModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleCreateModel_ that = (ArticleCreateModel_) o;
      // A null-safe comparison: two null avatars are equal, and a null one against a set one is
      // not.
      if ((this.avatar != null ? !this.avatar.equals(that.avatar) : that.avatar != null)) return false;
      if (this.titleRes != that.titleRes) return false;
      if (((this.listener == null) != (that.listener == null))) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.avatar != null ? this.avatar.hashCode() : 0);
      result = 31 * result + this.titleRes;
      // Adds 1 when a listener is set and 0 when not, matching the presence test in equals.
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleCreateModel_{" + "avatar=" + this.avatar + ", " + "titleRes=" + this.titleRes + ", " + "circularAvatar=" + this.circularAvatar + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
