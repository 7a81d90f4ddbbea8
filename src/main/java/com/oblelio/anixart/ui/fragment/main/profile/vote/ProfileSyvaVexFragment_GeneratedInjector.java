package com.oblelio.anixart.ui.fragment.main.profile.vote;

public interface ProfileSyvaVexFragment_GeneratedInjector {
    /**
     * Called from onAttach at most once per fragment instance.
     */
    void injectProfileSyvaVexFragment(ProfileSyvaVexFragment fragment);
}
