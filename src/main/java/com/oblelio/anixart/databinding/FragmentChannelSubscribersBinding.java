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

public final class FragmentChannelSubscribersBinding implements ViewBinding {
    /**
     * The only field; the looked-up views are discarded after their presence check, so any inner
     * view must be found again from root.
     */
    public final RelativeLayout root;

    /**
     * Stores root without checks; bind is what enforces the layout's contents.
     */
    public FragmentChannelSubscribersBinding(RelativeLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChannelSubscribersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChannelSubscribersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_channel_subscribers, parent, false);
        // addView on parent needs parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChannelSubscribersBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup exits this block on null, and id then names the view that failed.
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
            // ErrorBinding.bind still runs on the error view although its result is not stored, so
            // any exception it raises still ends this bind.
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

            // Reached only when all eight lookups succeed; the cast fails if the root is not a
            // RelativeLayout.
            return new FragmentChannelSubscribersBinding((RelativeLayout) rootView);
        }
        // For example, if every view up to search exists but title does not, id holds R.id.title
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
