package com.oblelio.anixart.ui.fragment.main.profile;

/**
 * The fragment component implements this to inject ProfileSocialFragment's members.
 */
public interface ProfileSocialFragment_GeneratedInjector {
  void inject(ProfileSocialFragment profileSocialFragment);
}
