package com.oblelio.anixart.ui.fragment.main.profile;

/**
 * The fragment component implements this to inject ProfileFragment's members.
 */
public interface ProfileFragment_GeneratedInjector {
  void inject(ProfileFragment profileFragment);
}
