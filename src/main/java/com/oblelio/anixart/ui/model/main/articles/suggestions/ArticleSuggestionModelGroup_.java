/*
 * Builds an Epoxy RecyclerView model group for one article suggestion. A controller chains the
 * setters below to fill in the suggestion, badge, vote and row-visibility attributes, then adds
 * the model with addTo. Every setter calls onMutation before writing, and addTo records the
 * model's hash through addWithDebugValidation. The pre-bind and post-bind hooks compare against
 * that hash to detect changes made after the model was added. equals and hashCode cover all these
 * attributes on top of the base group's own state, which lets Epoxy's diffing decide whether a row
 * must be rebound.
 */
package com.oblelio.anixart.ui.model.main.articles.suggestions;

import java.util.List;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.ui.controller.main.articles.suggestion.ArticleSuggestionsUiController;

/**
 * Epoxy model group for ArticleSuggestionModelGroup, written by hand in the generated shape from the model's attributes.
 */
public class ArticleSuggestionModelGroup_ extends ArticleSuggestionModelGroup implements GeneratedModel<ModelGroupHolder> {

   /**
    * Passes the group's layout and its child models straight to the base group; no attribute is
    * given a value here.
    */
   public ArticleSuggestionModelGroup_(int layoutRes, List<? extends EpoxyModel<?>> models) {
      super(layoutRes, models);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder object, int position) {
      // Runs before the holder is bound. With Epoxy debug validation on, it throws, naming the
      // position, if the hash no longer matches the one recorded in addTo.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void handlePostBind(ModelGroupHolder object, int position) {
      // Repeats the same check after binding, which catches a bind implementation that mutates its
      // own model.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // The base addTo must run first; addWithDebugValidation then records the hash of the model
      // as added, which onMutation and the bind hooks compare against later.
      addWithDebugValidation(controller);
   }

   public ArticleSuggestionModelGroup_ suggestionId(long suggestionId) {
      // Every setter has this shape: onMutation first, so a change after the model joined a
      // controller is caught, then the write, then this for chaining.
      onMutation();
      super.setSuggestionId(suggestionId);
      return this;
   }

   public ArticleSuggestionModelGroup_ articleId(long articleId) {
      onMutation();
      super.setArticleId(articleId);
      return this;
   }

   public ArticleSuggestionModelGroup_ channelTitle(String channelTitle) {
      onMutation();
      // channelTitle and, further down, listener are written straight to the field rather than
      // through a base-class setter. They are still covered by equals, hashCode and toString.
      this.channelTitle = channelTitle;
      return this;
   }

   public ArticleSuggestionModelGroup_ articleImage(String articleImage) {
      onMutation();
      super.setArticleImage(articleImage);
      return this;
   }

   public ArticleSuggestionModelGroup_ badgeId(Long badgeId) {
      onMutation();
      super.setBadgeId(badgeId);
      return this;
   }

   public ArticleSuggestionModelGroup_ badgeName(String badgeName) {
      onMutation();
      super.setBadgeName(badgeName);
      return this;
   }

   public ArticleSuggestionModelGroup_ badgeType(Integer badgeType) {
      onMutation();
      super.setBadgeType(badgeType);
      return this;
   }

   public ArticleSuggestionModelGroup_ badgeUrl(String badgeUrl) {
      onMutation();
      super.setBadgeUrl(badgeUrl);
      return this;
   }

   public ArticleSuggestionModelGroup_ isVoted(boolean isVoted) {
      onMutation();
      super.setVoted(isVoted);
      return this;
   }

   public ArticleSuggestionModelGroup_ descriptionText(String descriptionText) {
      onMutation();
      super.setDescriptionText(descriptionText);
      return this;
   }

   public ArticleSuggestionModelGroup_ replyId(Long replyId) {
      onMutation();
      super.setReplyId(replyId);
      return this;
   }

   public ArticleSuggestionModelGroup_ timestamp(long timestamp) {
      onMutation();
      super.setTimestamp(timestamp);
      return this;
   }

   public ArticleSuggestionModelGroup_ hideAvatar(boolean hideAvatar) {
      onMutation();
      super.setHideAvatar(hideAvatar);
      return this;
   }

   public ArticleSuggestionModelGroup_ showBadge(boolean showBadge) {
      onMutation();
      super.setShowBadge(showBadge);
      return this;
   }

   public ArticleSuggestionModelGroup_ showFavoriteRow(boolean showFavoriteRow) {
      onMutation();
      super.setShowFavoriteRow(showFavoriteRow);
      return this;
   }

   public ArticleSuggestionModelGroup_ showActionRow(boolean showActionRow) {
      onMutation();
      super.setShowActionRow(showActionRow);
      return this;
   }

   public ArticleSuggestionModelGroup_ listener(ArticleSuggestionsUiController.Listener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   /**
    * Both id overrides only narrow the return type, so a chain such as id(5).suggestionId(7) keeps
    * the subtype; super.id stores the id.
    */
   @Override
   public ArticleSuggestionModelGroup_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleSuggestionModelGroup_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleSuggestionModelGroup_)) return false;
      // The base group's equals runs before any attribute here, so any difference in base state
      // makes the groups unequal before the attributes are read.
      if (!super.equals(o)) return false;
      ArticleSuggestionModelGroup_ that = (ArticleSuggestionModelGroup_) o;
      if (getSuggestionId() != that.getSuggestionId()) return false;
      if (getArticleId() != that.getArticleId()) return false;
      // Reference attributes use a null-safe pattern: two nulls are equal, null and non-null are
      // not, and otherwise the value's equals decides. For example, badgeId 5L matches 5L even as
      // separate Long objects.
      if ((this.channelTitle != null ? !this.channelTitle.equals(that.channelTitle) : that.channelTitle != null)) return false;
      if ((getArticleImage() != null ? !getArticleImage().equals(that.getArticleImage()) : that.getArticleImage() != null)) return false;
      if ((getBadgeId() != null ? !getBadgeId().equals(that.getBadgeId()) : that.getBadgeId() != null)) return false;
      if ((getBadgeName() != null ? !getBadgeName().equals(that.getBadgeName()) : that.getBadgeName() != null)) return false;
      if ((getBadgeType() != null ? !getBadgeType().equals(that.getBadgeType()) : that.getBadgeType() != null)) return false;
      if ((getBadgeUrl() != null ? !getBadgeUrl().equals(that.getBadgeUrl()) : that.getBadgeUrl() != null)) return false;
      if (isVoted() != that.isVoted()) return false;
      if ((getDescriptionText() != null ? !getDescriptionText().equals(that.getDescriptionText()) : that.getDescriptionText() != null)) return false;
      if ((getReplyId() != null ? !getReplyId().equals(that.getReplyId()) : that.getReplyId() != null)) return false;
      if (getTimestamp() != that.getTimestamp()) return false;
      if (getHideAvatar() != that.getHideAvatar()) return false;
      if (getShowBadge() != that.getShowBadge()) return false;
      if (getShowFavoriteRow() != that.getShowFavoriteRow()) return false;
      if (getShowActionRow() != that.getShowActionRow()) return false;
      // listener is compared with equals, not just for presence, so two different listener objects
      // make the groups unequal unless the listener's own equals says otherwise.
      if ((this.listener != null ? !this.listener.equals(that.listener) : that.listener != null)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // Longs are folded into an int by xoring their high and low halves. For example,
      // suggestionId 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, whose low 32 bits are 3.
      // Each step first multiplies by 31, so field order affects the hash.
      result = 31 * result + (int) (getSuggestionId() ^ (getSuggestionId() >>> 32));
      result = 31 * result + (int) (getArticleId() ^ (getArticleId() >>> 32));
      result = 31 * result + (this.channelTitle != null ? this.channelTitle.hashCode() : 0);
      result = 31 * result + (getArticleImage() != null ? getArticleImage().hashCode() : 0);
      result = 31 * result + (getBadgeId() != null ? getBadgeId().hashCode() : 0);
      result = 31 * result + (getBadgeName() != null ? getBadgeName().hashCode() : 0);
      result = 31 * result + (getBadgeType() != null ? getBadgeType().hashCode() : 0);
      result = 31 * result + (getBadgeUrl() != null ? getBadgeUrl().hashCode() : 0);
      // Booleans add 1 or 0.
      result = 31 * result + (isVoted() ? 1 : 0);
      result = 31 * result + (getDescriptionText() != null ? getDescriptionText().hashCode() : 0);
      result = 31 * result + (getReplyId() != null ? getReplyId().hashCode() : 0);
      result = 31 * result + (int) (getTimestamp() ^ (getTimestamp() >>> 32));
      result = 31 * result + (getHideAvatar() ? 1 : 0);
      result = 31 * result + (getShowBadge() ? 1 : 0);
      result = 31 * result + (getShowFavoriteRow() ? 1 : 0);
      result = 31 * result + (getShowActionRow() ? 1 : 0);
      result = 31 * result + (this.listener != null ? this.listener.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      // Lists every attribute under its setter name, then appends the base model's toString.
      return "ArticleSuggestionModelGroup_{" + "suggestionId=" + getSuggestionId() + ", " + "articleId=" + getArticleId() + ", " + "channelTitle=" + this.channelTitle + ", " + "articleImage=" + getArticleImage() + ", " + "badgeId=" + getBadgeId() + ", " + "badgeName=" + getBadgeName() + ", " + "badgeType=" + getBadgeType() + ", " + "badgeUrl=" + getBadgeUrl() + ", " + "isVoted=" + isVoted() + ", " + "descriptionText=" + getDescriptionText() + ", " + "replyId=" + getReplyId() + ", " + "timestamp=" + getTimestamp() + ", " + "hideAvatar=" + getHideAvatar() + ", " + "showBadge=" + getShowBadge() + ", " + "showFavoriteRow=" + getShowFavoriteRow() + ", " + "showActionRow=" + getShowActionRow() + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
