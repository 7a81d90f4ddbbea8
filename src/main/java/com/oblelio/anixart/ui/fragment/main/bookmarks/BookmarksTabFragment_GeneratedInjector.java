/*
 * Injection entry point that Hilt_BookmarksTabFragment's generated component implements.
 */
package com.oblelio.anixart.ui.fragment.main.bookmarks;

public interface BookmarksTabFragment_GeneratedInjector {
    void injectBookmarksTabFragment(BookmarksTabFragment fragment);
}
