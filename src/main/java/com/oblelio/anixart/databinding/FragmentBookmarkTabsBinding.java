/*
 * Binds the bookmarks tab screen, whose LinearLayout root holds a search bar with hint,
 * notification and settings buttons, a snowfall view, and a TabLayout alongside a ViewPager2.
 * inflate builds the tree from the layout and passes it to bind, which can also wrap an existing
 * tree. bind requires twelve IDs and exposes eight of the views. The app bar, container,
 * notification count and toolbar are checked but not stored. Nothing here links the tabs to the
 * pager, so callers must connect them.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.oblelio.anixart.R;
import com.oblelio.anixart.utils.ui.snowfall.SnowfallView;

public final class FragmentBookmarkTabsBinding implements ViewBinding {
    /**
     * Top element of the layout; it is obtained in bind by casting the passed view, so the layout
     * root must be a LinearLayout.
     */
    public final LinearLayout rootView;

    /**
     * Found at R.id.btnSearch and typed as a plain ImageView, unlike the ImageButton fields for
     * notifications and settings.
     */
    public final ImageView searchButton;
    public final ImageButton notificationsButton;
    public final ConstraintLayout searchBar;
    public final TextView searchHint;
    public final ImageButton settingsButton;
    public final SnowfallView snowfallView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentBookmarkTabsBinding(LinearLayout rootView,
            ImageView searchButton,
            ImageButton notificationsButton,
            ConstraintLayout searchBar,
            TextView searchHint,
            ImageButton settingsButton,
            SnowfallView snowfallView,
            TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.notificationsButton = notificationsButton;
        this.searchBar = searchBar;
        this.searchHint = searchHint;
        this.settingsButton = settingsButton;
        this.snowfallView = snowfallView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentBookmarkTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the root; when attachToParent is true it is added with addView,
     * which requires a non-null parent.
     */
    public static FragmentBookmarkTabsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmark_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBookmarkTabsBinding bind(View rootView) {
        int id;
        // Each step writes its ID to id first, so a break leaves id on the first missing view and
        // the code after the block names that view in the exception.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The notification count text view must be present, but the binding keeps no field for
            // it, so callers cannot reach it through this binding.
            id = R.id.notification_count;
            TextView notificationsCount = ViewBindings.findChildViewById(rootView, id);
            if (notificationsCount == null) {
                break missingId;
            }

            id = R.id.notifications;
            ImageButton notificationsButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationsButton == null) {
                break missingId;
            }

            id = R.id.search_bar;
            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.searchHint;
            TextView searchHint = ViewBindings.findChildViewById(rootView, id);
            if (searchHint == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            // Required like the others; a layout without R.id.snowfall fails here with the
            // missing-view error.
            id = R.id.snowfall;
            SnowfallView snowfallView = ViewBindings.findChildViewById(rootView, id);
            if (snowfallView == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The toolbar is checked for presence only and is not stored.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast runs last; a tree with all twelve IDs but a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new FragmentBookmarkTabsBinding((LinearLayout) rootView, searchButton, notificationsButton,
                    searchBar,
                    searchHint, settingsButton, snowfallView, tabLayout, viewPager);
        }
        // Produces a message ending with the full package:type/entry name; for example, if
        // R.id.tabs is the first ID not found, the message names tabs even when view_pager is also
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
