package com.oblelio.anixart.ui.fragment.main.collection;

/**
 * The fragment component implements this to inject CollectionProfileListFragment's members.
 */
public interface CollectionProfileListFragment_GeneratedInjector {
  void inject(CollectionProfileListFragment collectionProfileListFragment);
}
