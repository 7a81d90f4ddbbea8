package com.oblelio.anixart.ui.fragment.main.profile.vote;

/**
 * The fragment component implements this to inject ProfileReleaseUnvotedFragment's members.
 */
public interface ProfileReleaseUnvotedFragment_GeneratedInjector {
  void inject(ProfileReleaseUnvotedFragment profileReleaseUnvotedFragment);
}
