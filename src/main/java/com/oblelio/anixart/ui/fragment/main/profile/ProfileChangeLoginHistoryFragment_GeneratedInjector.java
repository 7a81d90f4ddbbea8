package com.oblelio.anixart.ui.fragment.main.profile;

/**
 * The fragment component implements this to inject ProfileChangeLoginHistoryFragment's members.
 */
public interface ProfileChangeLoginHistoryFragment_GeneratedInjector {
  void inject(ProfileChangeLoginHistoryFragment profileChangeLoginHistoryFragment);
}
