/*
 * Declares the injection entry point for ReleaseCommentRepliesFragment's component.
 */
package com.oblelio.anixart.ui.fragment.main.comments.release;

public interface ReleaseCommentRepliesFragment_GeneratedInjector {
  void inject(ReleaseCommentRepliesFragment fragment);
}
