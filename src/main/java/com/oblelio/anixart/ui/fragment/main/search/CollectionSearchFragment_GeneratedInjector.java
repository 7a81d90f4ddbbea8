package com.oblelio.anixart.ui.fragment.main.search;

/**
 * The fragment component implements this to inject CollectionSearchFragment's members.
 */
public interface CollectionSearchFragment_GeneratedInjector {
  void inject(CollectionSearchFragment collectionSearchFragment);
}
