/*
 * Comment on an article. It carries the article itself and narrows its author's type to
 * ChannelProfile.
 */
package com.oblelio.anixart.database.entity.comment.article;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblelio.anixart.database.entity.article.Article;
import com.oblelio.anixart.database.entity.comment.Comment;
import com.oblelio.anixart.database.entity.profile.ChannelProfile;

public class ArticleComment extends Comment<Article> {

    private Article article;

    public Article getArticle() { return article; }
    public void setArticle(Article article) { this.article = article; }

    // An article comment's author comes with its permission and block in the article's channel
    @Override
    public ChannelProfile getProfile() { return (ChannelProfile) super.getProfile(); }

    /**
     * Jackson binds the profile key through this overload, so the author is read as a
     * ChannelProfile. Only a ChannelProfile may be stored, otherwise the cast in getProfile throws
     * ClassCastException.
     */
    @JsonProperty("profile")
    public void setProfile(ChannelProfile profile) { super.setProfile(profile); }
}
