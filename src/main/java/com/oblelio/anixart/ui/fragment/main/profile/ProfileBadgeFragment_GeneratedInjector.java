package com.oblelio.anixart.ui.fragment.main.profile;

/**
 * The fragment component implements this to inject ProfileBadgeFragment's members.
 */
public interface ProfileBadgeFragment_GeneratedInjector {
  void inject(ProfileBadgeFragment profileBadgeFragment);
}
