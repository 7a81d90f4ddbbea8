package com.oblelio.anixart.ui.fragment.main.articles.editor;

/**
 * The fragment component implements this to inject ArticleEditorFragment's members.
 */
public interface ArticleEditorFragment_GeneratedInjector {
  void inject(ArticleEditorFragment articleEditorFragment);
}
