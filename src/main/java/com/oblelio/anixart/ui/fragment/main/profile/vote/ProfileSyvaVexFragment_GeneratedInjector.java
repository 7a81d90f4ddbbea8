package com.oblelio.anixart.ui.fragment.main.profile.vote;

/**
 * The fragment component implements this to inject ProfileSyvaVexFragment's members.
 */
public interface ProfileSyvaVexFragment_GeneratedInjector {
  void inject(ProfileSyvaVexFragment profileSyvaVexFragment);
}
