/*
 * Declares the injection entry point for ReleaseCommentsFragment's component.
 */
package com.oblelio.anixart.ui.fragment.main.comments.release;

public interface ReleaseCommentsFragment_GeneratedInjector {
  void inject(ReleaseCommentsFragment fragment);
}
