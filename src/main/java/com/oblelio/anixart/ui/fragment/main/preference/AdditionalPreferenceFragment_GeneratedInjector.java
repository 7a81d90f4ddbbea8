package com.oblelio.anixart.ui.fragment.main.preference;

/**
 * The fragment component implements this to inject AdditionalPreferenceFragment's members.
 */
public interface AdditionalPreferenceFragment_GeneratedInjector {
  void inject(AdditionalPreferenceFragment additionalPreferenceFragment);
}
