/*
 * Binds the fragment_tabs layout: a CoordinatorLayout root holding an app bar, a tab layout, a
 * search bar, three image buttons and a ViewPager2. inflate builds the tree and passes its root to
 * bind. bind checks the seven required children in a fixed order and throws on the first one
 * absent. Field names mostly match their layout ids, but searchButton is filled from the id
 * btnSearch.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.oblelio.anixart.R;

public final class FragmentTabsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout searchBar;

    /**
     * This field is filled from R.id.btnSearch, not from an id named searchButton. Renaming either
     * one means updating the lookup in bind.
     */
    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final ImageView settingsButton;

    @NonNull
    public final ImageView notificationsButton;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters come in the same order bind finds them. Nothing is checked here, so only bind
     * guarantees the views exist.
     */
    public FragmentTabsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull TabLayout tabLayout,
            @NonNull LinearLayout searchBar,
            @NonNull ImageView searchButton,
            @NonNull ImageView settingsButton,
            @NonNull ImageView notificationsButton,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.tabLayout = tabLayout;
        this.searchBar = searchBar;
        this.searchButton = searchButton;
        this.settingsButton = settingsButton;
        this.notificationsButton = notificationsButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false, so parent contributes layout params only; the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Lookups run from appbar through viewPager. For example, if both tabLayout and viewPager
        // are absent, the break happens at tabLayout, so only that name reaches the message.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.searchBar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            // The layout id btnSearch supplies the searchButton field.
            id = R.id.btnSearch;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.settingsButton;
            ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.notificationsButton;
            ImageView notificationsButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationsButton == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the root to be a CoordinatorLayout; any other root type throws
            // ClassCastException.
            return new FragmentTabsBinding((CoordinatorLayout) rootView, appbar, tabLayout, searchBar, searchButton, settingsButton, notificationsButton, viewPager);
        }
        // id still holds the id whose lookup returned null, which is turned into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
