package com.oblelio.anixart.ui.fragment.main.filtered;

/**
 * The fragment component implements this to inject FilteredFragment's members.
 */
public interface FilteredFragment_GeneratedInjector {
  void inject(FilteredFragment fragment);
}
