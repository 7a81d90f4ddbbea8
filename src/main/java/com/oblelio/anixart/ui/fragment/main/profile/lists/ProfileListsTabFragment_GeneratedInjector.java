/*
 * Hilt_ProfileListsTabFragment casts its component to this to inject ProfileListsTabFragment.
 */
package com.oblelio.anixart.ui.fragment.main.profile.lists;

public interface ProfileListsTabFragment_GeneratedInjector {
    void injectProfileListsTabFragment(ProfileListsTabFragment fragment);
}
