package com.oblelio.anixart.ui.fragment.main.release.video.appeal;

/**
 * The fragment component implements this to inject ReleaseVideoAppealFragment's members.
 */
public interface ReleaseVideoAppealFragment_GeneratedInjector {
  void inject(ReleaseVideoAppealFragment releaseVideoAppealFragment);
}
