package com.oblelio.anixart.ui.fragment.main.articles.votes;

/**
 * The fragment component implements this to inject ArticleVotesFragment's members.
 */
public interface ArticleVotesFragment_GeneratedInjector {
  void inject(ArticleVotesFragment articleVotesFragment);
}
