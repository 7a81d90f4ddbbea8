/*
 * Hilt_ReleaseStreamingPlatformFragment casts its component to this to inject
 * ReleaseStreamingPlatformFragment.
 */
package com.oblelio.anixart.ui.fragment.main.streaming;

public interface ReleaseStreamingPlatformFragment_GeneratedInjector {
  void inject(ReleaseStreamingPlatformFragment releaseStreamingPlatformFragment);
}
