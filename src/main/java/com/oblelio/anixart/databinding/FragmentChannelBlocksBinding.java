/*
 * Binds the channel-blocks screen layout to typed references for its back button, error block,
 * progress bar, list and refresh container. inflate inflates the layout and calls bind, which
 * checks each required child in order and constructs the binding only when all are present. An
 * absent child raises a NullPointerException naming its ID, and the root must be a RelativeLayout.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class FragmentChannelBlocksBinding implements ViewBinding {

    /**
     * Outermost view of the layout, cast to RelativeLayout in bind.
     */
    public final RelativeLayout root;

    public final ImageButton back;

    public final ErrorBinding error;

    public final ProgressBar progressBar;

    public final EpoxyRecyclerView recyclerView;

    public final SwipeRefreshLayout refresh;

    public FragmentChannelBlocksBinding(RelativeLayout rootView, ImageButton back, ErrorBinding error, ProgressBar progressBar, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refresh) {
        this.root = rootView;
        this.back = back;
        this.error = error;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentChannelBlocksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then attaches manually when asked; parent must be non-null in
     * that case.
     */
    public static FragmentChannelBlocksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_channel_blocks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the change-login bindings, the chain starts at back and has no app bar or search
     * layout checks; container must still exist. The id variable tracks the current lookup, so a
     * missing progressBar leaves id at R.id.progressBar for the message.
     */
    public static FragmentChannelBlocksBinding bind(View rootView) {
        int id = R.id.back;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.container;
            CoordinatorLayout container = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.error;
                View error = ViewBindings.findChildViewById(rootView, id);
                if (error != null) {
                    // The error child is an included layout, so it gets its own binding.
                    ErrorBinding errorBinding = ErrorBinding.bind(error);
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.recyclerView;
                        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.refresh;
                            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                            if (refresh != null) {
                                return new FragmentChannelBlocksBinding((RelativeLayout) rootView, back, errorBinding, progressBar, recyclerView, refresh);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; the last assigned id becomes the resource name in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
