package com.oblelio.anixart.ui.fragment.auth;

/**
 * The fragment component implements this to inject SignUpWithVkFragment's members.
 */
public interface SignUpWithVkFragment_GeneratedInjector {
  void inject(SignUpWithVkFragment signUpWithVkFragment);
}
