package com.oblelio.anixart.ui.fragment.main.collection;

/**
 * The fragment component implements this to inject CollectionEditorFragment's members.
 */
public interface CollectionEditorFragment_GeneratedInjector {
  void inject(CollectionEditorFragment collectionEditorFragment);
}
