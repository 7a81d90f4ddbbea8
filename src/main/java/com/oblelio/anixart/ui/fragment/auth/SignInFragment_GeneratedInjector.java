package com.oblelio.anixart.ui.fragment.auth;

/**
 * The fragment component implements this to inject SignInFragment's members.
 */
public interface SignInFragment_GeneratedInjector {
  void inject(SignInFragment signInFragment);
}
