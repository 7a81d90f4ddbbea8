package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class FragmentChannelsBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * Bound to R.id.back.
     */
    public final ImageButton backButton;
    /**
     * Nested binding built by ErrorBinding.bind from the view under R.id.error.
     */
    public final ErrorBinding error;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout refresh;
    /**
     * Bound to R.id.search.
     */
    public final ImageButton searchButton;
    public final AppCompatTextView title;

    /**
     * Arguments are positional and must follow the field order; bind passes back for backButton
     * and search for searchButton.
     */
    public FragmentChannelsBinding(RelativeLayout root, ImageButton backButton, ErrorBinding error, ProgressBar progressBar, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refresh, ImageButton searchButton, AppCompatTextView title) {
        this.root = root;
        this.backButton = backButton;
        this.error = error;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.searchButton = searchButton;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can build layout params; attaching is done below.
        View root = inflater.inflate(R.layout.fragment_channels, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChannelsBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out to the throw below with id set to the failing view, so the
        // message names the first absent view in lookup order.
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back == null) {break missingId;}

            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {break missingId;}

            id = R.id.error;
            View error = ViewBindings.findChildViewById(rootView, R.id.error);
            if (error == null) {break missingId;}
            // Called only once error is non-null; exceptions from it leave this method, as nothing
            // here catches them.
            ErrorBinding binding_error = ErrorBinding.bind(error);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {break missingId;}

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {break missingId;}

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
            if (refresh == null) {break missingId;}

            id = R.id.search;
            ImageButton search = ViewBindings.findChildViewById(rootView, R.id.search);
            if (search == null) {break missingId;}

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {break missingId;}

            // Reached only when all lookups succeed; the root must be a RelativeLayout for the
            // cast to succeed.
            return new FragmentChannelsBinding((RelativeLayout) rootView, back, binding_error, progressBar, recyclerView, refresh, search, title);
        }
        // getResourceName gives the full package:type/entry name; for example, it names the
        // R.id.progressBar entry if back, container and error were found but progressBar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
