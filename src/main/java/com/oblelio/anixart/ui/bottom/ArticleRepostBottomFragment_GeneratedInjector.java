/*
 * Interface through which the fragment component injects an ArticleRepostBottomFragment.
 */
package com.oblelio.anixart.ui.bottom;

public interface ArticleRepostBottomFragment_GeneratedInjector {
  void inject(ArticleRepostBottomFragment articleRepostBottomFragment);
}
