package com.oblelio.anixart.ui.fragment.main.comments.collection;

/**
 * The fragment component implements this to inject CollectionCommentsFragment's members.
 */
public interface CollectionCommentsFragment_GeneratedInjector {
  void inject(CollectionCommentsFragment fragment);
}
