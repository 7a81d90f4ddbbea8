/*
 * Hilt_ProfileReleaseVideosAllFragment casts its component to this to inject
 * ProfileReleaseVideosAllFragment.
 */
package com.oblelio.anixart.ui.fragment.main.profile.videos;

public interface ProfileReleaseVideosAllFragment_GeneratedInjector {
    void injectProfileReleaseVideosAllFragment(ProfileReleaseVideosAllFragment fragment);
}
