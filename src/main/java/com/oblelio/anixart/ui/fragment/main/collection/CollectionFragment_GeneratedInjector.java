package com.oblelio.anixart.ui.fragment.main.collection;

/**
 * The fragment component implements this to inject CollectionFragment's members.
 */
public interface CollectionFragment_GeneratedInjector {
  void inject(CollectionFragment collectionFragment);
}
