package com.oblelio.anixart.ui.fragment.main.profile;

/**
 * The fragment component implements this to inject ProfileRoleListFragment's members.
 */
public interface ProfileRoleListFragment_GeneratedInjector {
  void inject(ProfileRoleListFragment profileRoleListFragment);
}
