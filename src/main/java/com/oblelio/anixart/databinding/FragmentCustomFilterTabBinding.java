/*
 * Binds the fragment_custom_filter_tab layout to a loading spinner, a swipe-to-refresh container,
 * an Epoxy list and two included layouts wrapped in their own bindings. Inflation always passes
 * through bind. bind checks the five required ids in order and breaks out of a labeled block at
 * the first one missing. The id from that break is turned into a resource name in the thrown
 * NullPointerException. On success, the RelativeLayout root and the found views are passed to the
 * constructor.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class FragmentCustomFilterTabBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Nested binding that CustomTabInfoBinding.bind builds from the view with id R.id.custom_tab.
     */
    @NonNull
    public final CustomTabInfoBinding customTab;

    /**
     * Nested binding built by ErrorBinding.bind from the view with id R.id.error.
     */
    @NonNull
    public final ErrorBinding errorBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentCustomFilterTabBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CustomTabInfoBinding customTab,
            @NonNull ErrorBinding errorBinding,
            @NonNull ProgressBar progressBar,
            @NonNull EpoxyRecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.customTab = customTab;
        this.errorBinding = errorBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomFilterTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false so parent supplies only layout params; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_custom_filter_tab, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentCustomFilterTabBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up; after a break it is the missing one.
        int id;

        missingId: {
            id = R.id.custom_tab;
            // The included layout comes back as a plain View; the null check runs before
            // CustomTabInfoBinding.bind, so that method never receives null from here.
            View customTab = ViewBindings.findChildViewById(rootView, id);
            if (customTab == null) {
                break missingId;
            }
            CustomTabInfoBinding customTabBinding = CustomTabInfoBinding.bind(customTab);

            id = R.id.error;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            ErrorBinding errorBinding = ErrorBinding.bind(errorView);

            id = R.id.progress_bar;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // ProgressBar.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast, not looked up by id, so a root that is not a RelativeLayout fails
            // here with ClassCastException only after every lookup has succeeded.
            return new FragmentCustomFilterTabBinding(
                    (RelativeLayout) rootView,
                    customTabBinding,
                    errorBinding,
                    progressBar,
                    recyclerView,
                    refreshLayout
            );
        }
        // For example, if only R.id.refresh is absent, the four earlier lookups pass and the
        // message carries the resource name of refresh.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
