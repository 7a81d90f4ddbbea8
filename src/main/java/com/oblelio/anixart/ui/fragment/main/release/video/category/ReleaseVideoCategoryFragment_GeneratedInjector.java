package com.oblelio.anixart.ui.fragment.main.release.video.category;

/**
 * The fragment component implements this to inject ReleaseVideoCategoryFragment's members.
 */
public interface ReleaseVideoCategoryFragment_GeneratedInjector {
  void inject(ReleaseVideoCategoryFragment releaseVideoCategoryFragment);
}
