/*
 * Carries what the article header row shows, packaged as an Epoxy model whose layout the caller
 * chooses. That content is the channel id, title and avatar, the badge fields, a lottieUrl, the
 * verified and official flags, a date, a hasAvatar toggle and a listener. The chained setters fill
 * the fields before the model is added; addTo records its hash, and the bind hooks recheck it.
 * equals and hashCode decide when Epoxy rebinds the header, with the nullable String, Long and
 * Integer fields compared null-safely. toString prints all thirteen fields set here for logging.
 */
package com.oblelio.anixart.ui.model.main.articles;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController;

/**
 * Epoxy model for the article header (written by hand in the generated shape); the layout comes from the caller.
 */
public class ArticleHeaderModel_ extends ArticleHeaderModel implements GeneratedModel<View> {

   /**
    * The layout resource comes from the caller, so the same model class can back different header
    * layouts.
    */
   public ArticleHeaderModel_(int layoutRes) {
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
      // The snapshot is taken after adding, so handlePreBind throws if a setter such as badge or
      // date is called between addTo and the first bind.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   public ArticleHeaderModel_ articleId(long articleId) {
      onMutation();
      this.articleId = articleId;
      return this;
   }

   public long articleId() {
      return this.articleId;
   }

   public ArticleHeaderModel_ channelTitle(String channelTitle) {
      onMutation();
      this.channelTitle = channelTitle;
      return this;
   }

   public String channelTitle() {
      return this.channelTitle;
   }

   public ArticleHeaderModel_ channelAvatar(String channelAvatar) {
      onMutation();
      this.channelAvatar = channelAvatar;
      return this;
   }

   public String channelAvatar() {
      return this.channelAvatar;
   }

   /**
    * badge is a boxed Long and badgeType a boxed Integer, so null can be stored. equals and
    * hashCode treat two nulls as equal and give null a hash of 0, never unboxing.
    */
   public ArticleHeaderModel_ badge(Long badge) {
      onMutation();
      this.badge = badge;
      return this;
   }

   public Long badge() {
      return this.badge;
   }

   public ArticleHeaderModel_ badgeName(String badgeName) {
      onMutation();
      this.badgeName = badgeName;
      return this;
   }

   public String badgeName() {
      return this.badgeName;
   }

   public ArticleHeaderModel_ badgeType(Integer badgeType) {
      onMutation();
      this.badgeType = badgeType;
      return this;
   }

   public Integer badgeType() {
      return this.badgeType;
   }

   public ArticleHeaderModel_ lottieUrl(String lottieUrl) {
      onMutation();
      this.lottieUrl = lottieUrl;
      return this;
   }

   public String lottieUrl() {
      return this.lottieUrl;
   }

   public ArticleHeaderModel_ verified(boolean verified) {
      onMutation();
      this.verified = verified;
      return this;
   }

   public boolean verified() {
      return this.verified;
   }

   public ArticleHeaderModel_ official(boolean official) {
      onMutation();
      this.official = official;
      return this;
   }

   public boolean official() {
      return this.official;
   }

   public ArticleHeaderModel_ date(long date) {
      onMutation();
      this.date = date;
      return this;
   }

   public long date() {
      return this.date;
   }

   /**
    * hasAvatar is stored separately from channelAvatar, so the two are set independently and each
    * takes part in equality on its own.
    */
   public ArticleHeaderModel_ hasAvatar(boolean hasAvatar) {
      onMutation();
      this.hasAvatar = hasAvatar;
      return this;
   }

   public boolean hasAvatar() {
      return this.hasAvatar;
   }

   public ArticleHeaderModel_ channelId(long channelId) {
      onMutation();
      this.channelId = channelId;
      return this;
   }

   public long channelId() {
      return this.channelId;
   }

   public ArticleHeaderModel_ listener(ArticleUiController.Listener listener) {
      onMutation();
      this.listener = listener;
      return this;
   }

   public ArticleUiController.Listener listener() {
      return this.listener;
   }

   @Override
   public ArticleHeaderModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public ArticleHeaderModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public ArticleHeaderModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ArticleHeaderModel_)) return false;
      if (!super.equals(o)) return false;
      ArticleHeaderModel_ that = (ArticleHeaderModel_) o;
      if (this.articleId != that.articleId) return false;
      // Each nullable field follows the same pattern: if this side is non-null, its equals
      // decides; if it is null, the other side must be null too. A channelTitle of null against
      // "News" is therefore unequal in both directions.
      if ((this.channelTitle != null ? !this.channelTitle.equals(that.channelTitle) : that.channelTitle != null)) return false;
      if ((this.channelAvatar != null ? !this.channelAvatar.equals(that.channelAvatar) : that.channelAvatar != null)) return false;
      if ((this.badge != null ? !this.badge.equals(that.badge) : that.badge != null)) return false;
      if ((this.badgeName != null ? !this.badgeName.equals(that.badgeName) : that.badgeName != null)) return false;
      if ((this.badgeType != null ? !this.badgeType.equals(that.badgeType) : that.badgeType != null)) return false;
      if ((this.lottieUrl != null ? !this.lottieUrl.equals(that.lottieUrl) : that.lottieUrl != null)) return false;
      if (this.verified != that.verified) return false;
      if (this.date != that.date) return false;
      if (this.hasAvatar != that.hasAvatar) return false;
      if (this.channelId != that.channelId) return false;
      // The listener is compared by nullness only, so a new non-null listener on each build does
      // not break equality.
      if (((this.listener == null) != (that.listener == null))) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (int) (this.articleId ^ (this.articleId >>> 32));
      // Fields are folded in the order equals checks them: each step multiplies the running total
      // by 31 before adding, and a null field contributes 0.
      result = 31 * result + (this.channelTitle != null ? this.channelTitle.hashCode() : 0);
      result = 31 * result + (this.channelAvatar != null ? this.channelAvatar.hashCode() : 0);
      result = 31 * result + (this.badge != null ? this.badge.hashCode() : 0);
      result = 31 * result + (this.badgeName != null ? this.badgeName.hashCode() : 0);
      result = 31 * result + (this.badgeType != null ? this.badgeType.hashCode() : 0);
      result = 31 * result + (this.lottieUrl != null ? this.lottieUrl.hashCode() : 0);
      result = 31 * result + (this.verified ? 1 : 0);
      // date is folded by xoring its two 32-bit halves. A date of 4294967298 gives (4294967298 ^
      // 1) as an int, which is 3.
      result = 31 * result + (int) (this.date ^ (this.date >>> 32));
      result = 31 * result + (this.hasAvatar ? 1 : 0);
      result = 31 * result + (int) (this.channelId ^ (this.channelId >>> 32));
      result = 31 * result + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArticleHeaderModel_{" + "articleId=" + this.articleId + ", " + "channelTitle=" + this.channelTitle + ", " + "channelAvatar=" + this.channelAvatar + ", " + "badge=" + this.badge + ", " + "badgeName=" + this.badgeName + ", " + "badgeType=" + this.badgeType + ", " + "lottieUrl=" + this.lottieUrl + ", " + "verified=" + this.verified + ", " + "official=" + this.official + ", " + "date=" + this.date + ", " + "hasAvatar=" + this.hasAvatar + ", " + "channelId=" + this.channelId + ", " + "listener=" + this.listener + "}" + super.toString();
   }
}
