package com.oblelio.anixart.ui.fragment.main.profile.videos;

/**
 * The fragment component implements this to inject ProfileReleaseVideoAppealsFragment's members.
 */
public interface ProfileReleaseVideoAppealsFragment_GeneratedInjector {
  void inject(ProfileReleaseVideoAppealsFragment profileReleaseVideoAppealsFragment);
}
