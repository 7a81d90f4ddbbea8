/*
 * Declares the hook a Hilt component implements to inject ProfileCommentsTabFragment.
 */
package com.oblelio.anixart.ui.fragment.main.profile.comments;

public interface ProfileCommentsTabFragment_GeneratedInjector {
    void injectProfileCommentsTabFragment(ProfileCommentsTabFragment fragment);
}
