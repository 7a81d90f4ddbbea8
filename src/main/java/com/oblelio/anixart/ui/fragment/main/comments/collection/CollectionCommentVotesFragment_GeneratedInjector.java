package com.oblelio.anixart.ui.fragment.main.comments.collection;

/**
 * The fragment component implements this to inject CollectionCommentVotesFragment's members.
 */
public interface CollectionCommentVotesFragment_GeneratedInjector {
  void inject(CollectionCommentVotesFragment fragment);
}
