package com.oblelio.anixart.ui.bottom;

/**
 * This declares no inject method, so the attach code only casts the component to it.
 */
public interface BookmarkFilterBottomFragment_GeneratedInjector {
}
