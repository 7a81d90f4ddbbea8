package com.oblelio.anixart.ui.fragment.main.articles;

/**
 * The fragment component implements this to inject ArticleFragment's members.
 */
public interface ArticleFragment_GeneratedInjector {
  void inject(ArticleFragment articleFragment);
}
