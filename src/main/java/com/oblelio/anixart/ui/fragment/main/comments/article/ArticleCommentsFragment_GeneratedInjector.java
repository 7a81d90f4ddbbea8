package com.oblelio.anixart.ui.fragment.main.comments.article;

/**
 * The fragment component implements this to inject ArticleCommentsFragment's members.
 */
public interface ArticleCommentsFragment_GeneratedInjector {
  void inject(ArticleCommentsFragment fragment);
}
