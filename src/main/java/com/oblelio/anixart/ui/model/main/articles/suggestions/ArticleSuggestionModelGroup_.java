package com.oblelio.anixart.ui.model.main.articles.suggestions;

import com.airbnb.epoxy.EpoxyController;
import com.oblelio.anixart.ui.controller.main.articles.suggestion.ArticleSuggestionsUiController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;

import java.util.List;

/**
 * Group over the given child models. Equality and hash cover the channel, badge, author, timestamp
 * and action fields below, so changing any one of them marks the group as changed.
 */
public class ArticleSuggestionModelGroup_ extends ArticleSuggestionModelGroup implements GeneratedModel<ModelGroupHolder> {
  public ArticleSuggestionModelGroup_(int layoutRes, List<? extends EpoxyModel<?>> models) {
    super(layoutRes, models);
  }

  @Override
  public void handlePostBind(ModelGroupHolder boundObject, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder boundObject, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is registered with the controller before the debug validation step runs on it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ArticleSuggestionModelGroup_)) {;
      return false;
    }
    if (!super.equals(o)) {;
      return false;
    }
    ArticleSuggestionModelGroup_ that = (ArticleSuggestionModelGroup_) o;
    if ((channelId != that.channelId)) {;
      return false;
    }
    if ((articleId != that.articleId)) {;
      return false;
    }
    if (channelTitle != null ? !channelTitle.equals(that.channelTitle) : that.channelTitle != null) {;
      return false;
    }
    if (channelAvatar != null ? !channelAvatar.equals(that.channelAvatar) : that.channelAvatar != null) {;
      return false;
    }
    if (channelBadgeId != null ? !channelBadgeId.equals(that.channelBadgeId) : that.channelBadgeId != null) {;
      return false;
    }
    if (channelBadgeName != null ? !channelBadgeName.equals(that.channelBadgeName) : that.channelBadgeName != null) {;
      return false;
    }
    if (channelBadgeType != null ? !channelBadgeType.equals(that.channelBadgeType) : that.channelBadgeType != null) {;
      return false;
    }
    if (channelBadgeUrl != null ? !channelBadgeUrl.equals(that.channelBadgeUrl) : that.channelBadgeUrl != null) {;
      return false;
    }
    if (channelVerified != that.channelVerified) {;
      return false;
    }
    if (channelIsBlog != that.channelIsBlog) {;
      return false;
    }
    if (authorLogin != null ? !authorLogin.equals(that.authorLogin) : that.authorLogin != null) {;
      return false;
    }
    if (authorId != null ? !authorId.equals(that.authorId) : that.authorId != null) {;
      return false;
    }
    if ((timestamp != that.timestamp)) {;
      return false;
    }
    if (acceptAvailable != that.acceptAvailable) {;
      return false;
    }
    if (denyAvailable != that.denyAvailable) {;
      return false;
    }
    if (apiAlt != that.apiAlt) {;
      return false;
    }
    // Only whether a listener is set counts. Two groups with different non-null listeners are
    // equal, so replacing one listener with another is not seen as a change.
    if ((listener == null) != (that.listener == null)) {;
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31^4: the base hash is scaled by 31^5 overall before the first field is added
    int result = super.hashCode() * 923521;
    // A long is folded into an int by XOR of its high and low halves. For example, 4294967301
    // (2^32 + 5) gives 5 ^ 1 = 4.
    result = 31 * result + (int) (channelId ^ (channelId >>> 32));
    result = 31 * result + (int) (articleId ^ (articleId >>> 32));
    result = 31 * result + (channelTitle != null ? channelTitle.hashCode() : 0);
    result = 31 * result + (channelAvatar != null ? channelAvatar.hashCode() : 0);
    result = 31 * result + (channelBadgeId != null ? channelBadgeId.hashCode() : 0);
    result = 31 * result + (channelBadgeName != null ? channelBadgeName.hashCode() : 0);
    result = 31 * result + (channelBadgeType != null ? channelBadgeType.hashCode() : 0);
    result = 31 * result + (channelBadgeUrl != null ? channelBadgeUrl.hashCode() : 0);
    // Booleans add 1 or 0. Fields are mixed in the same order equals checks them, and a field
    // added to one method must also be added to the other.
    result = 31 * result + (channelVerified ? 1 : 0);
    result = 31 * result + (channelIsBlog ? 1 : 0);
    result = 31 * result + (authorLogin != null ? authorLogin.hashCode() : 0);
    result = 31 * result + (authorId != null ? authorId.hashCode() : 0);
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + (acceptAvailable ? 1 : 0);
    result = 31 * result + (denyAvailable ? 1 : 0);
    result = 31 * result + (apiAlt ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public ArticleSuggestionModelGroup_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ArticleSuggestionModelGroup_{"
        + "channelId=" + channelId
        + ", articleId=" + articleId
        + ", channelTitle=" + channelTitle
        + ", channelAvatar=" + channelAvatar
        + ", channelBadgeId=" + channelBadgeId
        + ", channelBadgeName=" + channelBadgeName
        + ", channelBadgeType=" + channelBadgeType
        + ", channelBadgeUrl=" + channelBadgeUrl
        + ", channelVerified=" + channelVerified
        + ", channelIsBlog=" + channelIsBlog
        + ", authorLogin=" + authorLogin
        + ", authorId=" + authorId
        + ", timestamp=" + timestamp
        + ", acceptAvailable=" + acceptAvailable
        + ", denyAvailable=" + denyAvailable
        + ", apiAlt=" + apiAlt
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  public ArticleSuggestionModelGroup_ suggestionId(long suggestionId) {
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

  public ArticleSuggestionModelGroup_ showAvatar(boolean showAvatar) {
    onMutation();
    super.setShowAvatar(showAvatar);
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

  @Override
  public ArticleSuggestionModelGroup_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
