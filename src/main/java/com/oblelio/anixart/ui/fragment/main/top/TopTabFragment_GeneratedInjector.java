/*
 * Hilt_TopTabFragment casts its component here and injects a TopTabFragment through it.
 */
package com.oblelio.anixart.ui.fragment.main.top;

public interface TopTabFragment_GeneratedInjector {
  void inject(TopTabFragment topTabFragment);
}
