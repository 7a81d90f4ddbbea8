package com.oblelio.anixart.ui.fragment.main.comments.article;

/**
 * The fragment component implements this to inject ArticleCommentRepliesFragment's members.
 */
public interface ArticleCommentRepliesFragment_GeneratedInjector {
  void inject(ArticleCommentRepliesFragment fragment);
}
