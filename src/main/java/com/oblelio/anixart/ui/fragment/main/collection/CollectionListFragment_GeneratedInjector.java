package com.oblelio.anixart.ui.fragment.main.collection;

/**
 * The fragment component implements this to inject CollectionListFragment's members.
 */
public interface CollectionListFragment_GeneratedInjector {
  void inject(CollectionListFragment collectionListFragment);
}
