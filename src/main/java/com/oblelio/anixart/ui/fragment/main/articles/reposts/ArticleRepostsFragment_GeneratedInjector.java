package com.oblelio.anixart.ui.fragment.main.articles.reposts;

/**
 * The fragment component implements this to inject ArticleRepostsFragment's members.
 */
public interface ArticleRepostsFragment_GeneratedInjector {
  void inject(ArticleRepostsFragment articleRepostsFragment);
}
