package com.oblelio.anixart.database.entity.comment.article;

import com.oblelio.anixart.database.entity.article.Article;
import com.oblelio.anixart.database.entity.comment.Comment;

public class ArticleComment extends Comment<Article> {

    private Article article;

    public Article getArticle() { return article; }
    public void setArticle(Article article) { this.article = article; }
}
