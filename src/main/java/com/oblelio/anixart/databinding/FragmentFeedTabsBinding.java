/*
 * Holds the views of the fragment_feed_tabs layout: a CoordinatorLayout root with an AppBarLayout,
 * a TabLayout, two ImageView buttons and a ViewPager2. inflate builds the layout and passes it to
 * bind. bind finds the five children by id in order and throws a NullPointerException naming the
 * first id it cannot find, so it returns only fully populated bindings. There is no nested error
 * binding or refresh container here.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.oblelio.anixart.R;

public final class FragmentFeedTabsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Found by its own id among all descendants of the root, so it resolves wherever it sits in
     * the tree, including inside appbar.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentFeedTabsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull TabLayout tabs,
            @NonNull ImageView searchButton,
            @NonNull ImageView moreButton,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.tabs = tabs;
        this.searchButton = searchButton;
        this.moreButton = moreButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; attaching is a separate addView step below, which throws
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_feed_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedTabsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Any missing view breaks out of this block, so later ids are never searched.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.searchButton;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // viewPager is checked last, so a layout missing only this view reports
            // R.id.viewPager.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; any other type throws ClassCastException at
            // this cast.
            return new FragmentFeedTabsBinding((CoordinatorLayout) rootView, appbar, tabs, searchButton, moreButton, viewPager);
        }
        // getResourceName converts the int id held at the break into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
