/*
 * Declares the injection entry point for DiscoverFragment's fragment component.
 */
package com.oblelio.anixart.ui.fragment.main.discover;

public interface DiscoverFragment_GeneratedInjector {
  void inject(DiscoverFragment fragment);
}
