package com.oblelio.anixart.ui.fragment.main.release.video;

/**
 * The fragment component implements this to inject ReleaseVideosFragment's members.
 */
public interface ReleaseVideosFragment_GeneratedInjector {
  void inject(ReleaseVideosFragment releaseVideosFragment);
}
