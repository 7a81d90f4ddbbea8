package com.oblelio.anixart.ui.fragment.main.profile.friends;

/**
 * The fragment component implements this to inject ProfileFriendsFragment's members.
 */
public interface ProfileFriendsFragment_GeneratedInjector {
  void inject(ProfileFriendsFragment profileFriendsFragment);
}
