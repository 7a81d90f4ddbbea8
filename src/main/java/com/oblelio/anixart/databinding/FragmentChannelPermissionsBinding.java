package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class FragmentChannelPermissionsBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageButton backButton;
    /**
     * Produced by ErrorBinding.bind on the view found under R.id.error, not the raw view itself.
     */
    public final ErrorBinding error;
    /**
     * Bound to R.id.info; backButton likewise comes from R.id.back.
     */
    public final ImageButton infoButton;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout refresh;

    /**
     * Arguments are positional and must follow the field order, as bind passes them.
     */
    public FragmentChannelPermissionsBinding(RelativeLayout root, ImageButton backButton, ErrorBinding error, ImageButton infoButton, ProgressBar progressBar, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refresh) {
        this.root = root;
        this.backButton = backButton;
        this.error = error;
        this.infoButton = infoButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChannelPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChannelPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_channel_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChannelPermissionsBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw, with id left at the view that was
        // missing.
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back == null) {break missingId;}

            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            // The container must exist, yet it is not kept in the binding.
            if (container == null) {break missingId;}

            id = R.id.error;
            View error = ViewBindings.findChildViewById(rootView, R.id.error);
            if (error == null) {break missingId;}
            // Runs only after the error view is known to be non-null; any exception from it leaves
            // this method, since nothing here catches it.
            ErrorBinding binding_error = ErrorBinding.bind(error);

            id = R.id.info;
            ImageButton info = ViewBindings.findChildViewById(rootView, R.id.info);
            if (info == null) {break missingId;}

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {break missingId;}

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {break missingId;}

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
            if (refresh == null) {break missingId;}

            // The cast requires the layout root to be a RelativeLayout.
            return new FragmentChannelPermissionsBinding((RelativeLayout) rootView, back, binding_error, info, progressBar, recyclerView, refresh);
        }
        // Converts the recorded id to its resource name; for example, it names R.id.info if back,
        // container and error were found but info was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
