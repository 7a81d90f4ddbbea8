package com.oblelio.anixart.ui.fragment.main.comments.collection;

/**
 * The fragment component implements this to inject CollectionCommentRepliesFragment's members.
 */
public interface CollectionCommentRepliesFragment_GeneratedInjector {
  void inject(CollectionCommentRepliesFragment fragment);
}
