/*
 * Declares the one inject method, which takes a ProfileSearchFragment instance.
 */
package com.oblelio.anixart.ui.fragment.main.search;

public interface ProfileSearchFragment_GeneratedInjector {
  void inject(ProfileSearchFragment profileSearchFragment);
}
