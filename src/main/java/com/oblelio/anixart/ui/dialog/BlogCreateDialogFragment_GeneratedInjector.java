/*
 * Lets the fragment component inject BlogCreateDialogFragment's members through
 * injectBlogCreateDialogFragment.
 */
package com.oblelio.anixart.ui.dialog;

public interface BlogCreateDialogFragment_GeneratedInjector {
  void injectBlogCreateDialogFragment(BlogCreateDialogFragment blogCreateDialogFragment);
}
