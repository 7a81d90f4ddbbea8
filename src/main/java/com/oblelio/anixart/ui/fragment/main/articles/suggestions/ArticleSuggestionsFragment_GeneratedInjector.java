package com.oblelio.anixart.ui.fragment.main.articles.suggestions;

/**
 * The fragment component implements this to inject ArticleSuggestionsFragment's members.
 */
public interface ArticleSuggestionsFragment_GeneratedInjector {
  void inject(ArticleSuggestionsFragment articleSuggestionsFragment);
}
