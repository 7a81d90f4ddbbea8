/*
 * Lets the fragment component inject ArticleMoreBottomFragment's members through
 * injectArticleMoreBottomFragment.
 */
package com.oblelio.anixart.ui.bottom;

public interface ArticleMoreBottomFragment_GeneratedInjector {
  void injectArticleMoreBottomFragment(ArticleMoreBottomFragment articleMoreBottomFragment);
}
