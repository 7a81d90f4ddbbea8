package com.oblelio.anixart.ui.fragment.main.profile.friends;

/**
 * The fragment component implements this to inject ProfileFriendRequestsFragment's members.
 */
public interface ProfileFriendRequestsFragment_GeneratedInjector {
  void inject(ProfileFriendRequestsFragment profileFriendRequestsFragment);
}
