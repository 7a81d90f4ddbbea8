/*
 * Holds the state of an article's footer row as an Epoxy model whose layout resource is passed in
 * by the caller. That state is the article and comments ids, like and dislike counts, rating, vote
 * state, saved flag and listener. Values come in through the chained setters before the model is
 * added; after that, the hash recorded by addTo is rechecked before and after each bind. Every
 * field set here except the listener takes part in equals and hashCode by value, so a change to
 * any count or flag makes Epoxy rebind the footer.
 */
package com.oblelio.anixart.ui.model.main.articles;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController;

/**
 * Epoxy model for the article footer (written by hand in the generated shape); the layout comes from the caller.
 */
public class ArticleFooterModel_ extends ArticleFooterModel implements GeneratedModel<View> {

   /**
    * There is no default layout: whoever creates the model picks the layout resource, and layout()
    * can still replace it later in the chain before adding.
    */
   public ArticleFooterModel_(int layoutRes) {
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
      // The snapshot is taken after super.addTo, so it reflects every setter already applied; any
      // setter called later is rejected by Epoxy's mutation and bind checks.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   public ArticleFooterModel_ articleId(long articleId) {
      onMutation();
      this.articleId = articleId;
      return this;
   }

   public long articleId() {
      return this.articleId;
   }

   public ArticleFooterModel_ commentsId(long commentsId) {
      onMutation();
      this.commentsId = commentsId;
      return this;
   }

   public long commentsId() {
      return this.commentsId;
   }

   public ArticleFooterModel_ likeCount(long likeCount) {
      onMutation();
      this.likeCount = likeCount;
      return this;
   }

   public long likeCount() {
      return this.likeCount;
   }

   public ArticleFooterModel_ dislikeCount(long dislikeCount) {
      onMutation();
      this.dislikeCount = dislikeCount;
      return this;
   }

   public long dislikeCount() {
      return this.dislikeCount;
   }

   public ArticleFooterModel_ rating(int rating) {
      onMutation();
      this.rating = rating;
      return this;
   }

   public int rating() {
      return this.rating;
   }

   public ArticleFooterModel_ voteState(int voteState) {
      onMutation();
      this.voteState = voteState;
      return this;
   }

   public int voteState() {
      return this.voteState;
   }

   public ArticleFooterModel_ saved(boolean saved) {
      onMutation();
      this.saved = saved;
      return this;
   }

   public boolean saved() {
      return this.saved;
   }

   public ArticleFooterModel_ listener(ArticleUiController.Listener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   public ArticleUiController.Listener listener() {
      return this.listener;
   }

   @Override
   public ArticleFooterModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleFooterModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public ArticleFooterModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleFooterModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleFooterModel_ that = (ArticleFooterModel_) o;
      if (this.articleId != that.articleId) return false;
      if (this.commentsId != that.commentsId) return false;
      if (this.likeCount != that.likeCount) return false;
      if (this.dislikeCount != that.dislikeCount) return false;
      if (this.rating != that.rating) return false;
      if (this.voteState != that.voteState) return false;
      if (this.saved != that.saved) return false;
      // Listeners are checked by nullness only: replacing one non-null listener with another keeps
      // the model equal and avoids a rebind.
      if (((this.listener == null) != (that.listener == null))) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (this.articleId ^ (this.articleId >>> 32));
      result = 31 * result + (int) (this.commentsId ^ (this.commentsId >>> 32));
      // Each long count is folded by xoring its high and low 32 bits. A likeCount of 7 contributes
      // 7, while one of 4294967296 contributes 1.
      result = 31 * result + (int) (this.likeCount ^ (this.likeCount >>> 32));
      result = 31 * result + (int) (this.dislikeCount ^ (this.dislikeCount >>> 32));
      // rating and voteState are plain ints added unchanged; for example, a rating of 3 adds 3 to
      // 31 times the running result.
      result = 31 * result + this.rating;
      result = 31 * result + this.voteState;
      result = 31 * result + (this.saved ? 1 : 0);
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleFooterModel_{" + "articleId=" + this.articleId + ", " + "commentsId=" + this.commentsId + ", " + "likeCount=" + this.likeCount + ", " + "dislikeCount=" + this.dislikeCount + ", " + "rating=" + this.rating + ", " + "voteState=" + this.voteState + ", " + "saved=" + this.saved + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
