package com.oblelio.anixart.ui.fragment.main.profile.videos;

/**
 * The fragment component implements this to inject ProfileReleaseVideosAllFragment's members.
 */
public interface ProfileReleaseVideosAllFragment_GeneratedInjector {
  void inject(ProfileReleaseVideosAllFragment profileReleaseVideosAllFragment);
}
