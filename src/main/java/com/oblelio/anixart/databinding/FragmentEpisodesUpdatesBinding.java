/*
 * Gives typed access to the fragment_episodes_updates layout: a LinearLayout root with a back
 * button, a progress bar, a SwipeRefreshLayout and an Epoxy list. Both inflate overloads end in
 * bind, which locates the four children by id in order. When a child is missing, bind throws a
 * NullPointerException naming the first one, so it never returns a half-filled binding.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class FragmentEpisodesUpdatesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public FragmentEpisodesUpdatesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpisodesUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpisodesUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater only uses parent for layout params; attaching
        // happens just below if requested, and a null parent then throws NullPointerException from
        // addView.
        View root = inflater.inflate(R.layout.fragment_episodes_updates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpisodesUpdatesBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the message thrown below names the view that
        // was actually missing.
        int id;
        // A null lookup breaks out of this block, and the views after it are not searched.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another type throws ClassCastException.
            return new FragmentEpisodesUpdatesBinding((LinearLayout) rootView, backButton, progressBar, refreshLayout, recyclerView);
        }
        // For a layout without R.id.progressBar, id still holds that value here, and
        // getResourceName turns it into the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
