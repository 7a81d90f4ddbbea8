/*
 * Hilt_ProfileReleaseUnvotedFragment casts its component to this to inject
 * ProfileReleaseUnvotedFragment.
 */
package com.oblelio.anixart.ui.fragment.main.profile.vote;

public interface ProfileReleaseUnvotedFragment_GeneratedInjector {
    void injectProfileReleaseUnvotedFragment(ProfileReleaseUnvotedFragment fragment);
}
