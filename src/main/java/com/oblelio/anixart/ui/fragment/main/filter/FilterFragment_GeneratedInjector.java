package com.oblelio.anixart.ui.fragment.main.filter;

/**
 * The fragment component implements this to inject FilterFragment's members.
 */
public interface FilterFragment_GeneratedInjector {
  void inject(FilterFragment fragment);
}
