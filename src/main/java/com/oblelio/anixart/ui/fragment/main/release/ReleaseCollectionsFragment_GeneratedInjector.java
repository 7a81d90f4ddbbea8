package com.oblelio.anixart.ui.fragment.main.release;

/**
 * The fragment component implements this to inject ReleaseCollectionsFragment's members.
 */
public interface ReleaseCollectionsFragment_GeneratedInjector {
  void inject(ReleaseCollectionsFragment releaseCollectionsFragment);
}
