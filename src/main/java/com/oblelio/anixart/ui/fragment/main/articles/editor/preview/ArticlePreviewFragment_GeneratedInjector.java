package com.oblelio.anixart.ui.fragment.main.articles.editor.preview;

/**
 * The fragment component implements this to inject ArticlePreviewFragment's members.
 */
public interface ArticlePreviewFragment_GeneratedInjector {
  void inject(ArticlePreviewFragment articlePreviewFragment);
}
