package com.oblelio.anixart.ui.fragment.main.search;

/**
 * The fragment component implements this to inject ArticleSearchFragment's members.
 */
public interface ArticleSearchFragment_GeneratedInjector {
  void inject(ArticleSearchFragment articleSearchFragment);
}
