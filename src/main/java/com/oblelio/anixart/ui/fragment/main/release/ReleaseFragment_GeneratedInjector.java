package com.oblelio.anixart.ui.fragment.main.release;

/**
 * The fragment component implements this to inject ReleaseFragment's members.
 */
public interface ReleaseFragment_GeneratedInjector {
  void inject(ReleaseFragment releaseFragment);
}
