package com.oblelio.anixart.ui.fragment.main.comments.article;

/**
 * The fragment component implements this to inject ArticleCommentVotesFragment's members.
 */
public interface ArticleCommentVotesFragment_GeneratedInjector {
  void inject(ArticleCommentVotesFragment fragment);
}
