/*
 * Hilt_ProfileReleaseVideoAppealsFragment casts its component to this to inject
 * ProfileReleaseVideoAppealsFragment.
 */
package com.oblelio.anixart.ui.fragment.main.profile.videos;

public interface ProfileReleaseVideoAppealsFragment_GeneratedInjector {
    void injectProfileReleaseVideoAppealsFragment(ProfileReleaseVideoAppealsFragment fragment);
}
