package com.oblelio.anixart.ui.fragment.main.profile;

/**
 * The fragment component implements this to inject ProfileBlockListFragment's members.
 */
public interface ProfileBlockListFragment_GeneratedInjector {
  void inject(ProfileBlockListFragment profileBlockListFragment);
}
