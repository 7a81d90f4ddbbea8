/*
 * Hilt_ReleaseSearchFragment casts its component to this to inject a ReleaseSearchFragment.
 */
package com.oblelio.anixart.ui.fragment.main.search;

public interface ReleaseSearchFragment_GeneratedInjector {
  void inject(ReleaseSearchFragment releaseSearchFragment);
}
