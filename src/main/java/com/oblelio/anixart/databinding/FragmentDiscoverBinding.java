/*
 * Binds the fragment_discover layout, rooted in a CoordinatorLayout, to typed fields for the
 * toolbar buttons, notification badge, scroll content, loading and error views, and ten included
 * sections. Each included section is wrapped in its own nested binding. Inflation always ends in
 * bind. bind walks the required ids in a fixed order inside a labeled block, and the first one
 * that finds no view breaks out to a NullPointerException naming that id. The app bar and toolbar
 * must be present but are not stored. The root is cast to CoordinatorLayout partway through the
 * lookups, not at the end.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;
import com.oblelio.anixart.utils.ui.snowfall.SnowfallView;

public final class FragmentDiscoverBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Holds the ImageView found under R.id.btnSearch.
     */
    @NonNull
    public final ImageView searchButton;

    /**
     * Like the other nested bindings here, this is built only after its included view has been
     * found, so the nested bind never receives null from this class.
     */
    @NonNull
    public final DiscoverCollectionsWeekBinding collectionsWeek;

    @NonNull
    public final DiscoverCommentsWeekBinding commentsWeek;

    @NonNull
    public final LinearLayout discoverContent;

    @NonNull
    public final DiscoverDiscussingBinding discussing;

    @NonNull
    public final ErrorBinding errorBinding;

    @NonNull
    public final DiscoverInterestingBinding interesting;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * TextView found under R.id.notification_count; notificationsButton is the separate ImageView
     * under R.id.notifications.
     */
    @NonNull
    public final TextView notificationCount;

    @NonNull
    public final ImageView notificationsButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final DiscoverRecommendationsBinding recommendations;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout searchBar;

    /**
     * Holds the ImageView found under R.id.settings.
     */
    @NonNull
    public final ImageView settingsButton;

    /**
     * The view under R.id.snowfall must be the app's SnowfallView type, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final SnowfallView snowfallView;

    @NonNull
    public final DiscoverSocialSuperMenuBinding socialSuperMenu;

    @NonNull
    public final DiscoverSponsorshipBinding sponsorship;

    @NonNull
    public final DiscoverSuperMenuBinding superMenu;

    @NonNull
    public final DiscoverWatchingNowBinding watchingNow;

    public FragmentDiscoverBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ImageView searchButton,
            @NonNull DiscoverCollectionsWeekBinding collectionsWeek,
            @NonNull DiscoverCommentsWeekBinding commentsWeek,
            @NonNull LinearLayout discoverContent,
            @NonNull DiscoverDiscussingBinding discussing,
            @NonNull ErrorBinding errorBinding,
            @NonNull DiscoverInterestingBinding interesting,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView notificationCount,
            @NonNull ImageView notificationsButton,
            @NonNull ProgressBar progressBar,
            @NonNull DiscoverRecommendationsBinding recommendations,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ConstraintLayout searchBar,
            @NonNull ImageView settingsButton,
            @NonNull SnowfallView snowfallView,
            @NonNull DiscoverSocialSuperMenuBinding socialSuperMenu,
            @NonNull DiscoverSponsorshipBinding sponsorship,
            @NonNull DiscoverSuperMenuBinding superMenu,
            @NonNull DiscoverWatchingNowBinding watchingNow
    ) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.collectionsWeek = collectionsWeek;
        this.commentsWeek = commentsWeek;
        this.discoverContent = discoverContent;
        this.discussing = discussing;
        this.errorBinding = errorBinding;
        this.interesting = interesting;
        this.nestedScrollView = nestedScrollView;
        this.notificationCount = notificationCount;
        this.notificationsButton = notificationsButton;
        this.progressBar = progressBar;
        this.recommendations = recommendations;
        this.refreshLayout = refreshLayout;
        this.searchBar = searchBar;
        this.settingsButton = settingsButton;
        this.snowfallView = snowfallView;
        this.socialSuperMenu = socialSuperMenu;
        this.sponsorship = sponsorship;
        this.superMenu = superMenu;
        this.watchingNow = watchingNow;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the CoordinatorLayout that bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attach set to false, parent only supplies layout params for the root; addView then
        // attaches it on request, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View rootView) {
        // Always set just before each lookup, so after a break it names the missing view.
        int id;

        missingId: {
            // The app bar is required but not kept. Like every later cast, this throws
            // ClassCastException if a view with this id has the wrong type.
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.collections_week;
            // Fetched as a plain View because the field holds a nested binding built from it after
            // the null check.
            View collectionsWeek = ViewBindings.findChildViewById(rootView, id);
            if (collectionsWeek == null) {
                break missingId;
            }
            DiscoverCollectionsWeekBinding collectionsWeekBinding = DiscoverCollectionsWeekBinding.bind(collectionsWeek);

            id = R.id.comments_week;
            View commentsWeek = ViewBindings.findChildViewById(rootView, id);
            if (commentsWeek == null) {
                break missingId;
            }
            DiscoverCommentsWeekBinding commentsWeekBinding = DiscoverCommentsWeekBinding.bind(commentsWeek);

            // The root cast sits between lookups. A root that is not a CoordinatorLayout throws
            // ClassCastException here, after appbar, btnSearch, collections_week and comments_week
            // have been found but before the rest are checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.discover_content;
            LinearLayout discoverContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (discoverContent == null) {
                break missingId;
            }

            id = R.id.discussing;
            View discussing = ViewBindings.findChildViewById(rootView, id);
            if (discussing == null) {
                break missingId;
            }
            DiscoverDiscussingBinding discussingBinding = DiscoverDiscussingBinding.bind(discussing);

            id = R.id.error;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            ErrorBinding errorBinding = ErrorBinding.bind(errorView);

            id = R.id.interesting;
            View interesting = ViewBindings.findChildViewById(rootView, id);
            if (interesting == null) {
                break missingId;
            }
            DiscoverInterestingBinding interestingBinding = DiscoverInterestingBinding.bind(interesting);

            // The scroll view is a descendant found by id, so it is a different object from
            // rootView.
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.notification_count;
            TextView notificationCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationCount == null) {
                break missingId;
            }

            id = R.id.notifications;
            ImageView notifications = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notifications == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recommendations;
            View recommendations = ViewBindings.findChildViewById(rootView, id);
            if (recommendations == null) {
                break missingId;
            }
            DiscoverRecommendationsBinding recommendationsBinding = DiscoverRecommendationsBinding.bind(recommendations);

            id = R.id.refresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search_bar;
            ConstraintLayout searchBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageView settings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.snowfall;
            SnowfallView snowfall = (SnowfallView) ViewBindings.findChildViewById(rootView, id);
            if (snowfall == null) {
                break missingId;
            }

            id = R.id.social_super_menu;
            View socialSuperMenu = ViewBindings.findChildViewById(rootView, id);
            if (socialSuperMenu == null) {
                break missingId;
            }
            DiscoverSocialSuperMenuBinding socialSuperMenuBinding = DiscoverSocialSuperMenuBinding.bind(socialSuperMenu);

            id = R.id.sponsorship;
            View sponsorship = ViewBindings.findChildViewById(rootView, id);
            if (sponsorship == null) {
                break missingId;
            }
            DiscoverSponsorshipBinding sponsorshipBinding = DiscoverSponsorshipBinding.bind(sponsorship);

            id = R.id.super_menu;
            View superMenu = ViewBindings.findChildViewById(rootView, id);
            if (superMenu == null) {
                break missingId;
            }
            DiscoverSuperMenuBinding superMenuBinding = DiscoverSuperMenuBinding.bind(superMenu);

            // The toolbar is checked for presence only; without it bind aborts even though no
            // field keeps it.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.watching_now;
            View watchingNow = ViewBindings.findChildViewById(rootView, id);
            if (watchingNow == null) {
                break missingId;
            }
            DiscoverWatchingNowBinding watchingNowBinding = DiscoverWatchingNowBinding.bind(watchingNow);

            // btnSearch, notifications and settings are all ImageViews, so swapping them here
            // would still compile; their position alone decides whether each ends up in
            // searchButton, notificationsButton or settingsButton.
            return new FragmentDiscoverBinding(
                    coordinatorLayout,
                    btnSearch,
                    collectionsWeekBinding,
                    commentsWeekBinding,
                    discoverContent,
                    discussingBinding,
                    errorBinding,
                    interestingBinding,
                    nestedScrollView,
                    notificationCount,
                    notifications,
                    progressBar,
                    recommendationsBinding,
                    refreshLayout,
                    searchBar,
                    settings,
                    snowfall,
                    socialSuperMenuBinding,
                    sponsorshipBinding,
                    superMenuBinding,
                    watchingNowBinding
            );
        }
        // For example, if only R.id.watching_now is absent, every earlier lookup passes, id is
        // still R.id.watching_now at the break, and the message ends with that id's resource name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
